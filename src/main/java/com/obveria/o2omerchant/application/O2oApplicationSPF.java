/*
 * Persists the merchant's login state, user and shop ids, contact details, push-binding and alias
 * flags and several last-time strings in one private SharedPreferences file, and keeps the current
 * ShopEntity in a static in-memory field. The application creates one instance in onCreate, and
 * init must run with a context before any read or save, since each of them goes through the
 * SharedPreferences field set there. Saves commit synchronously. String reads default to "" except
 * readUserId, which defaults to "0"; boolean reads default to false and readShopId to 0. The time,
 * guide and alias save methods return this for chaining; the others return nothing.
 */
package com.obveria.o2omerchant.application;

import android.content.Context;
import android.content.SharedPreferences;

import com.taldalin.app.entity.ShopEntity;

public class O2oApplicationSPF {
    /**
     * Name of the preference file; changing it would open an empty file and lose every value saved
     * under the old name.
     */
    private static final String DATABASE_NAME = "USERPF";
    private static final String USER_ID = "USER_ID";
    /**
     * Stored under "CENTER_NAME_ONLY" because LOGIN_ACCOUNT already holds "CENTER_NAME", so the
     * center name and the login account never overwrite each other.
     */
    private static final String CENTER_NAME = "CENTER_NAME_ONLY";
    private static final String CENTER_TEL = "CENTER_TEL";
    private static final String LOGIN_ACCOUNT = "CENTER_NAME";
    private static final String SHOP_ID = "SHOP_ID";
    /**
     * The three plain, three "new_" and two "zy_" last-time keys are separate entries, and each
     * read/save pair touches only its own key, so updating one family leaves the others as they
     * were.
     */
    private static final String RECEING_LAST_TIME = "receing_last_time";
    private static final String AUTO_RECEVED_LAST_TIME = "auto_receved_last_time";
    private static final String REFUND_LAST_TIME = "refund_last_time";
    private static final String HEAD_PIC = "head_pic";
    private static final String DEFAULT_ADDRESS = "DEFAULT_ADDRESS";
    private static final String DEFAULT_PHONE = "DEFAULT_PHONE";
    private static final String BACKACTIVITY = "back_activity";
    private static final String ISFRISTLOGIN = "is_frist_login";
    private static final String ISINCOME = "isincome";
    private static final String ISSEVEN = "isseven";
    private static final String ISORDER = "isorder";
    private static final String NEWORDERJPUSH = "new_order_jpush";

    private static final String NEW_RECEING_LAST_TIME = "new_receing_last_time";
    private static final String NEW_AUTO_RECEVED_LAST_TIME = "new_auto_receved_last_time";
    private static final String NEW_REFUND_LAST_TIME = "new_refund_last_time";
    private static final String ZY_AUTO_RECEVED_LAST_TIME = "zy_auto_receved_last_time";
    private static final String ZY_REFUND_LAST_TIME = "zy_refund_last_time";

    private static final String IS_LOGIN = "IS_LOGIN";
    private static final String ISUPDATE = "is_update";
    //极光推送
    private static final String REGISTRATION_ID = "REGISTRATION_ID";
    private static final String HAS_BIND_PUSH = "IS_BIND_JG_PUSH";
    /**
     * 引导页
     */
    private static final String IS_GUIDE = "IS_GUIDE";
    /**
     * 极光推送别名
     */
    private static final String IS_ALIAS_SHOP = "is_alias_shop";
    /**
     * 极光推送别名,
     */
    private static final String IS_ALIAS = "is_alias";
    /**
     * 极光推送别名
     */
    private static final String ALIAS_SET_MESSAGE = "alias_set_message";

    /**
     * Static and never persisted, so all instances share one shop, and it is null again after a
     * process restart until setShop is called.
     */
    private static ShopEntity shop = null;

    public ShopEntity getShop() {
        return shop;
    }

    public void setShop(ShopEntity shop) {
        // Writes the static field through an instance method, so setting it on any instance
        // changes what getShop returns on all of them.
        O2oApplicationSPF.shop = shop;
    }

    /**
     * Null until init runs; any read or save before that throws NullPointerException.
     */
    private SharedPreferences sharedPreferences;

    public O2oApplicationSPF() {
    }

    public void init(Context context) {

        // MODE_PRIVATE makes the file readable only by this app.
        sharedPreferences = context.getSharedPreferences(DATABASE_NAME,
                Context.MODE_PRIVATE);
    }

    public String readReceingLastTime() {
        // Returns "" both when nothing was saved and after an empty string was saved, so the two
        // cases can't be told apart.
        return sharedPreferences.getString(RECEING_LAST_TIME, "");
    }

    public O2oApplicationSPF saveReceingLastTime(String receing_last_time) {
        // commit writes on the calling thread and returns a success flag, which is ignored here
        // and in every other save.
        sharedPreferences.edit().putString(RECEING_LAST_TIME, receing_last_time).commit();
        return this;
    }

    public String readAutoRecevedLastTime() {
        return sharedPreferences.getString(AUTO_RECEVED_LAST_TIME, "");
    }

    public O2oApplicationSPF saveAutoRecevedLastTime(String auto_receved_last_time) {
        sharedPreferences.edit().putString(AUTO_RECEVED_LAST_TIME, auto_receved_last_time).commit();
        return this;
    }


    public String readRefundLastTime() {
        return sharedPreferences.getString(REFUND_LAST_TIME, "");
    }

    public O2oApplicationSPF saveRefundLastTime(String refund_last_time) {
        sharedPreferences.edit().putString(REFUND_LAST_TIME, refund_last_time).commit();
        return this;
    }

    public String readZyAutoRecevedLastTime() {
        return sharedPreferences.getString(ZY_AUTO_RECEVED_LAST_TIME, "");
    }

    public O2oApplicationSPF saveZyAutoRecevedLastTime(String zy_last_time) {
        sharedPreferences.edit().putString(ZY_AUTO_RECEVED_LAST_TIME, zy_last_time).commit();
        return this;
    }


    public String readZyRefundLastTime() {
        return sharedPreferences.getString(ZY_REFUND_LAST_TIME, "");
    }

    public O2oApplicationSPF saveZyRefundLastTime(String zy_refund_last_time) {
        sharedPreferences.edit().putString(ZY_REFUND_LAST_TIME, zy_refund_last_time).commit();
        return this;
    }


    public String readNewReceingLastTime() {
        return sharedPreferences.getString(NEW_RECEING_LAST_TIME, "");
    }

    public O2oApplicationSPF saveNewReceingLastTime(String receing_last_time) {
        sharedPreferences.edit().putString(NEW_RECEING_LAST_TIME, receing_last_time).commit();
        return this;
    }


    public String readNewAutoRecevedLastTime() {
        return sharedPreferences.getString(NEW_AUTO_RECEVED_LAST_TIME, "");
    }

    public O2oApplicationSPF saveNewAutoRecevedLastTime(String auto_receved_last_time) {
        sharedPreferences.edit().putString(NEW_AUTO_RECEVED_LAST_TIME, auto_receved_last_time).commit();
        return this;
    }

    public String readNewRefundLastTime() {
        return sharedPreferences.getString(NEW_REFUND_LAST_TIME, "");
    }

    public O2oApplicationSPF saveNewRefundLastTime(String refund_last_time) {
        sharedPreferences.edit().putString(NEW_REFUND_LAST_TIME, refund_last_time).commit();
        return this;
    }

    public O2oApplicationSPF saveIsGuide(boolean isGuide) {
        sharedPreferences.edit().putBoolean(IS_GUIDE, isGuide).commit();
        return this;
    }

    public boolean readIsGuide() {
        // Reads false on a fresh install until saveIsGuide(true) has been called.
        return sharedPreferences.getBoolean(IS_GUIDE, false);
    }

    public O2oApplicationSPF saveIsAlias_shop(boolean isAlias) {
        sharedPreferences.edit().putBoolean(IS_ALIAS_SHOP, isAlias).commit();
        return this;
    }

    /**
     * Leaves any message saved earlier by the two-argument overload untouched.
     */
    public O2oApplicationSPF saveIsAlias(boolean isAlias) {
        sharedPreferences.edit().putBoolean(IS_ALIAS, isAlias).commit();
        return this;
    }

    /**
     * Makes two separate edits and commits, flag first and then message, so a failure between them
     * leaves the new flag stored beside the previous message. readIsAliasMsg returns "" if only
     * the one-argument overload has ever been used.
     */
    public O2oApplicationSPF saveIsAlias(boolean isAlias, String message) {
        sharedPreferences.edit().putBoolean(IS_ALIAS, isAlias).commit();
        sharedPreferences.edit().putString(ALIAS_SET_MESSAGE, message).commit();
        return this;
    }

    public boolean readIsAlias_shop() {
        return sharedPreferences.getBoolean(IS_ALIAS_SHOP, false);
    }

    /**
     * @return true-别名设置成功， false-别名设置失败
     */
    public boolean readIsAlias() {
        return sharedPreferences.getBoolean(IS_ALIAS, false);
    }

    /**
     * @return 别名设置信息
     */
    public String readIsAliasMsg() {
        return sharedPreferences.getString(ALIAS_SET_MESSAGE, "");
    }

    public void saveIsBackActivity(boolean isBackActivity) {
        sharedPreferences.edit().putBoolean(BACKACTIVITY, isBackActivity).commit();
    }

    public boolean readIsBackActivity() {
        return sharedPreferences.getBoolean(BACKACTIVITY, false);
    }

    /**
     * Defaults to false, so a fresh install reads as not a first login until
     * saveIsFristLogin(true) is called.
     */
    public void saveIsFristLogin(boolean is_frist_login) {
        sharedPreferences.edit().putBoolean(ISFRISTLOGIN, is_frist_login).commit();
    }

    public boolean readIsFristLogin() {
        return sharedPreferences.getBoolean(ISFRISTLOGIN, false);
    }

    public void saveISORDER(boolean IS_ORDER) {
        sharedPreferences.edit().putBoolean(ISORDER, IS_ORDER).commit();
    }

    public boolean readISORDER() {
        return sharedPreferences.getBoolean(ISORDER, false);
    }

    public void saveISSEVEN(boolean IS_SEVEN) {
        sharedPreferences.edit().putBoolean(ISSEVEN, IS_SEVEN).commit();
    }

    public boolean readISSEVEN() {
        return sharedPreferences.getBoolean(ISSEVEN, false);
    }

    public void saveISINCOME(boolean IS_INCOME) {
        sharedPreferences.edit().putBoolean(ISINCOME, IS_INCOME).commit();
    }

    public boolean readISINCOME() {
        return sharedPreferences.getBoolean(ISINCOME, false);
    }

    public void saveNEWORDERJPUSH(boolean NEW_ORDER_JPUSH) {
        sharedPreferences.edit().putBoolean(NEWORDERJPUSH, NEW_ORDER_JPUSH).commit();
    }

    public boolean readNEWORDERJPUSH() {
        return sharedPreferences.getBoolean(NEWORDERJPUSH, false);
    }

    /**
     * 保存是否登录
     */
    public void saveIsLogin(boolean isLogin) {
        sharedPreferences.edit().putBoolean(IS_LOGIN, isLogin).commit();
    }

    /**
     * 是否保存登录状态
     */
    public boolean readIsLogin() {
        return sharedPreferences.getBoolean(IS_LOGIN, false);
    }

    public void saveIsUpdate(boolean isUpdate) {
        sharedPreferences.edit().putBoolean(ISUPDATE, isUpdate).commit();
    }

    /**
     * 是否更新
     */
    public boolean readIsUpdate() {
        return sharedPreferences.getBoolean(ISUPDATE, false);
    }


    public void saveUserId(String userId) {
        sharedPreferences.edit().putString(USER_ID, userId).commit();
    }

    public String readUserId() {
        // An unsaved id reads as "0", not as an empty string.
        return sharedPreferences.getString(USER_ID, "0");
    }

    public void saveCenterName(String centerName) {
        sharedPreferences.edit().putString(CENTER_NAME, centerName).commit();
    }

    public String readCenterName() {
        return sharedPreferences.getString(CENTER_NAME, "");
    }

    public void saveCenterTel(String centerTel) {
        sharedPreferences.edit().putString(CENTER_TEL, centerTel).commit();
    }

    public String readCenterTel() {
        return sharedPreferences.getString(CENTER_TEL, "");
    }

    public void saveHeadPic(String pic_url) {
        sharedPreferences.edit().putString(HEAD_PIC, pic_url).commit();
    }

    public String readHeadPic() {
        return sharedPreferences.getString(HEAD_PIC, "");
    }

    /**
     * Uses the LOGIN_ACCOUNT key, "CENTER_NAME", where installs already keep the login account.
     * saveCenterName and readCenterName use a separate key.
     */
    public void saveLoginAccount(String loginAccount) {
        sharedPreferences.edit().putString(LOGIN_ACCOUNT, loginAccount).commit();
    }

    public String readLoginAccount() {
        return sharedPreferences.getString(LOGIN_ACCOUNT, "");
    }

    public void saveShopId(int shop_id) {
        sharedPreferences.edit().putInt(SHOP_ID, shop_id).commit();
    }

    /**
     * Writes 0, the same value readShopId returns when nothing is stored, so a cleared id and a
     * never-saved id read alike.
     */
    public void clearShopId() {
        sharedPreferences.edit().putInt(SHOP_ID, 0).commit();
    }

    public int readShopId() {
        // Uses getInt, so SHOP_ID must only be written as an int; a value of another type stored
        // under that key would make getInt throw ClassCastException.
        return sharedPreferences.getInt(SHOP_ID, 0);
    }

    public boolean hasBind() {
        // Reads false until setBind(true) has stored the binding flag.
        return sharedPreferences.getBoolean(HAS_BIND_PUSH, false);
    }

    /**
     * JPUSH 对应 USER
     */
    public void setBind(boolean isBind) {
        sharedPreferences.edit().putBoolean(HAS_BIND_PUSH, isBind).commit();
    }

    /**
     * 推送注册ID
     *
     */
    public void savePushRegistrationId(String id) {
        sharedPreferences.edit().putString(REGISTRATION_ID, id).commit();
    }

    /**
     * 推送注册ID
     *
     */
    public String readPushRegistrationId() {
        // Returns "" until savePushRegistrationId stores an id; nothing in this class removes it
        // afterwards.
        return sharedPreferences.getString(REGISTRATION_ID, "");
    }
}
