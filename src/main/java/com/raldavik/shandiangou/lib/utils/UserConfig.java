/*
 * Reads the current shop id and shop list from the app's shared preferences. One instance comes
 * from a holder class. Call init with a context before any getter; until then each getter returns
 * null or -1. checkPreferences opens the preferences through SharedPerferenceHelper on the first
 * call that has a context, then keeps them.
 */
package com.raldavik.shandiangou.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.raldavik.shandiangou.lib.bean.Shop;
import com.raldavik.shandiangou.lib.bean.UserInfo;
import com.raldavik.shandiangou.lib.toolkit.SharedPerferenceHelper;

import java.util.List;

/**
 * 用户配置 单例
 */
public class UserConfig {

    private Context mContext;
    private SharedPreferences mPreferences;
    private UserInfo mUserInfo;

    private UserConfig() {

    }

    /**
     * @return UserConfig
     */
    public static UserConfig getInstance() {

        return UserConfigHolder.instance;
    }

    /**
     * 对象的单例 直接在单例的类内定义类实现单例
     */
    private static class UserConfigHolder {

        static UserConfig instance = new UserConfig();
    }

    /**
     * 初始化
     *
     * @param context context Object
     */
    public void init(Context context) {
        mContext = context;
    }

    public static final String KEY_SHOP_ID = "key_shop_id";
    public static final String KEY_SHOP_LIST = "key_shop_list";
    /**
     * 获取用户信息
     *
     * @return UserInfo
     */
    public UserInfo getUserInfo() {

        // Every call returns the same UserInfo object with its shop id refreshed from preferences.
        // The id is -1 when none is stored.
        if (!checkPreferences()) {
            return null;
        }
        if (mUserInfo == null) {
            mUserInfo = new UserInfo();
        }
        int shopId = mPreferences.getInt(KEY_SHOP_ID, -1);

        mUserInfo.setShopId(shopId);
        return mUserInfo;
    }

    public int getShopId() {
        // -1 is returned both when init has not run and when no shop id is stored.
        return checkPreferences() ? mPreferences.getInt(KEY_SHOP_ID, -1) : -1;
    }


    public List<Shop> getShopList(){
        if( !checkPreferences()){
            return null;
        }
        // A missing entry reads as an empty string. Any exception thrown by parsing is printed,
        // and the method then returns null.
        String shopListStr = mPreferences.getString(KEY_SHOP_LIST,"");
        List<Shop> shopList = null;
        try{
            shopList = JSON.parseArray(shopListStr,Shop.class);
        }catch (Exception e){
            e.printStackTrace();
        }

        return shopList;
    }
    /**
     * 检查 context 是否已设置，并按需初始化 SharedPreferences
     *
     * @return boolean
     */
    private boolean checkPreferences() {

        if (mContext == null) {
            return false;
        }
        if (mPreferences == null) {
            SharedPerferenceHelper spHelper = new SharedPerferenceHelper(mContext);
            mPreferences = spHelper.getJsSharedPreferences();
        }
        return true;
    }
}
