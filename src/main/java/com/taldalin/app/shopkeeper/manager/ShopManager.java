/*
 * Reads and writes the user's shop selection in the private "mdj" SharedPreferences file, with
 * shops stored as Gson JSON. getShopList parses the stored list. getCurrentShop returns the saved
 * current shop, or the first entry of that list if none is saved. setCurrentShop saves the shop as
 * JSON and also under separate keys. The single instance is built on the first getInstance call,
 * so the application context must exist by then.
 */
package com.taldalin.app.shopkeeper.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taldalin.app.shopkeeper.entity.ShopInfo;
import com.obveria.o2omerchant.application.O2oApplication;

import java.util.List;

public class ShopManager {
    private SharedPreferences sharedPreferences = O2oApplication.o2oApplication.getContext().getSharedPreferences("mdj", Context.MODE_PRIVATE);
    /**
     * One editor is shared by every write; commit in setCurrentShop applies whatever has been put
     * on it.
     */
    private SharedPreferences.Editor spEditor = sharedPreferences.edit();
    private Gson gson = JsonManager.getInstance().getJson();

    public static ShopManager getInstance() {
        return Nest.instance;
    }

    public String getPhone() {
        return sharedPreferences.getString("login_phone", "");
    }

    public ShopInfo getCurrentShop() {
        ShopInfo currentShopInfo;
        String strCurrentShopInfo = sharedPreferences.getString("current_shop_info", "");
        if (!(strCurrentShopInfo.equals(""))) {
            currentShopInfo = gson.fromJson(strCurrentShopInfo, ShopInfo.class);
        } else {
            // With no saved current shop and an empty list (the default is "[]"), get(0) throws
            // IndexOutOfBoundsException.
            currentShopInfo = getShopList().get(0);
        }
        return currentShopInfo;
    }

    public List<ShopInfo> getShopList() {
        return gson.fromJson(sharedPreferences.getString("shop_info_list", "[]"), new TypeToken<List<ShopInfo>>() {

        }.getType());
    }

    public void setCurrentShop(ShopInfo shopInfo) {
        String currentShopInfo = gson.toJson(shopInfo);
        spEditor.putString("current_shop_info", currentShopInfo);
        // Besides the JSON copy, each field is written under its own key, so it can be read
        // without parsing JSON.
        spEditor.putString("storeCode", shopInfo.getShopId());
        spEditor.putString("JobName", shopInfo.getJobName());
        spEditor.putString("UserId", shopInfo.getUserId());
        spEditor.putString("ShopName", shopInfo.getShopName());
        spEditor.putString("CompanyCode", shopInfo.getCompanyId());
        spEditor.putInt("ShopGid", shopInfo.getShopGid());
        // commit writes synchronously and returns a success flag, which this method does not
        // check.
        spEditor.commit();
    }

    private static class Nest {
        static ShopManager instance = new ShopManager();
    }


}
