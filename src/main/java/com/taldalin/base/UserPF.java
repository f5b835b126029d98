/*
 * Keeps the signed-in user's profile, login and push-binding flags, city choice, default address
 * and app version in one private SharedPreferences file, with one key per value. init must run
 * first, because it is the only place sharedPreferences is assigned, so any read or save before it
 * throws a NullPointerException. Every save goes through edit() and then commit(), which writes to
 * disk on the calling thread before it returns. Every read returns a fixed default for a key that
 * was never saved, and that default varies from key to key.
 */
package com.taldalin.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用户信息保存类
 */
public class UserPF {

    /**
     * Name of the preferences file; every key below lives in this one file, so renaming it makes
     * all values saved earlier unreachable.
     */
    private static final String DATABASE_NAME = "USER";
    /**
     * Each constant below is the key its value is stored under; the string, not the constant name,
     * is what sits on disk, so changing a string loses the value already saved for it.
     */
    private static final String APP_VERSION = "APP_VERSION";
    private static final String IS_LOGIN = "IS_LOGIN";
    private static final String REGISTRATION_ID = "REGISTRATION_ID";
    /**
     * The stored key differs from the constant name; code reading this flag must go through
     * hasBind and setBind to hit the same key.
     */
    private static final String HAS_BIND_PUSH = "IS_BIND_JG_PUSH";
    private static final String IS_AUTO_LOGIN = "IS_AUTO_LOGIN";
    private static final String USER_SEX = "sex";
    private static final String USER_BACKGROUND = "USER_BACKGROUND";
    private static final String USER_LIKE = "USER_LIKE";
    private static final String USER_SIGN = "USER_SIGN";
    private static final String USER_POINT = "USER_POINT";
    private static final String USER_ID = "USER_ID";
    private static final String USER_CITY = "USER_CITY";
    private static final String USER_CITY_ID = "USER_CITY_ID";
    private static final String USER_CHOOSE_CITY = "USER_CHOOSE_CITY";
    private static final String REMEMNER_PWD = "REMEMBER_PWD";
    private static final String PASSWORD = "PASSWORD";
    private static final String USERNAME = "USERNAME";
    private static final String USERRESLNAME = "USERRESLNAME";
    private static final String USER_NICK_NAME = "NICK_NAME";
    private static final String HEAD_IMG = "headImg";
    private static final String USER_PHONE = "phone";
    /**
     * A separate key from DEFAULT_ADDRESS, so saveUserAddress and saveAddress keep two independent
     * values and neither overwrites the other.
     */
    private static final String USER_ADDRESS = "assress";
    private static final String SESSION_KEY = "SESSION_KEY";
    private static final String DEFAULT_ADDRESS = "DEFAULT_ADDRESS";
    private static final String DEFAULT_ADDRESS_NAME = "DEFAULT_ADDRESS_NAME";
    private static final String DEFAULT_ADDRESS_TEL = "DEFAULT_ADDRESS_TEL";
    private static final String DEFAULT_ADDRESS_SEX = "DEFAULT_ADDRESS_SEX";
    private static final String DEFAULT_ADDRESS_LAT = "DEFAULT_ADDRESS_LAT";
    private static final String DEFAULT_ADDRESS_LNG = "DEFAULT_ADDRESS_LNG";
    /**
     * Kept apart from USER_PHONE, so savePhone and saveUserPhone each keep their own number.
     */
    private static final String DEFAULT_PHONE = "DEFAULT_PHONE";
    private static final String CARD_ID = "card";
    /**
     * Null until init runs; every other method dereferences it.
     */
    private SharedPreferences sharedPreferences;

    /**
     * MODE_PRIVATE limits the file to this app; calling init again only fetches the same named
     * file, so saved values are kept.
     */
    public void init(Context context) {
        sharedPreferences = context.getSharedPreferences(DATABASE_NAME,
                Context.MODE_PRIVATE);

    }

    /**
     * Returns null rather than an empty string when nothing was saved, unlike most string reads
     * here, so callers must null-check it.
     */
    public String readAddress() {
        return sharedPreferences.getString(DEFAULT_ADDRESS, null);
    }

    /**
     * Passing null to putString removes the key, so readAddress returns null again afterwards.
     */
    public void saveAddress(String address) {
        sharedPreferences.edit().putString(DEFAULT_ADDRESS, address).commit();
    }

    /**
     * Also defaults to null when never saved, not to an empty string.
     */
    public String readPhone() {
        return sharedPreferences.getString(DEFAULT_PHONE, null);
    }

    public void savePhone(String phone) {
        sharedPreferences.edit().putString(DEFAULT_PHONE, phone).commit();
    }


    public boolean hasBind() {
        return sharedPreferences.getBoolean(HAS_BIND_PUSH, false);
    }

    public void setBind(boolean hasBind) {
        sharedPreferences.edit().putBoolean(HAS_BIND_PUSH, hasBind).commit();
    }

    public void savePushRegistrationId(String id) {
        sharedPreferences.edit().putString(REGISTRATION_ID, id).commit();
    }

    public String readPushRegistrationId() {
        // Defaults to an empty string until savePushRegistrationId is called.
        return sharedPreferences.getString(REGISTRATION_ID, "");
    }

    public void saveIsLogin(boolean isLogin) {
        sharedPreferences.edit().putBoolean(IS_LOGIN, isLogin).commit();
    }

    /**
     * Reads false both before any save and after saveIsLogin(false), so the two cases cannot be
     * told apart.
     */
    public boolean readIsLogin() {
        return sharedPreferences.getBoolean(IS_LOGIN, false);
    }

    /**
     * 保存背景
     *
     * @param url
     */
    public void saveBackground(String url) {
        sharedPreferences.edit().putString(USER_BACKGROUND, url).commit();
    }

    /**
     * 读取背景
     */
    public String readBackground() {
        return sharedPreferences.getString(USER_BACKGROUND, "");
    }

    public void saveSessionKey(String session_key) {
        sharedPreferences.edit().putString(SESSION_KEY, session_key).commit();
    }

    public String readSessionKey() {
        // Defaults to an empty string when no session key has been saved.
        return sharedPreferences.getString(SESSION_KEY, "");
    }

    /**
     * 保存真实姓名
     * @param realName
     */
    public void saveUserRealName(String realName) {
        sharedPreferences.edit().putString(USERRESLNAME, realName).commit();
    }

    /**
     * 真实姓名
     */
    public String readUserRealName() {
        return sharedPreferences.getString(USERRESLNAME, "");
    }

    /**
     * 保存用户名
     *
     * @param username
     */
    public void saveUserName(String username) {
        sharedPreferences.edit().putString(USERNAME, username).commit();
    }

    /**
     * 用户名
     */
    public String readUserName() {
        return sharedPreferences.getString(USERNAME, "");
    }

    /**
     * 保存昵称
     *
     * @param userNickName
     */
    public void saveUserNickName(String userNickName) {
        sharedPreferences.edit().putString(USER_NICK_NAME, userNickName).commit();
    }

    /**
     * 昵称
     */
    public String readUserNickName() {
        return sharedPreferences.getString(USER_NICK_NAME, "");
    }

    /**
     * 保存记住密码
     *
     * @param remember
     */
    public void saveRememberPwd(boolean remember) {
        sharedPreferences.edit().putBoolean(REMEMNER_PWD, remember).commit();
    }

    /**
     * 记住密码
     */
    public boolean readRememberPwd() {
        return sharedPreferences.getBoolean(REMEMNER_PWD, false);
    }

    /**
     * 保存密码
     *
     * @param password
     */
    public void savePassWord(String password) {
        sharedPreferences.edit().putString(PASSWORD, password).commit();
    }

    /**
     * 密码
     */
    public String readPassWord() {
        return sharedPreferences.getString(PASSWORD, "");
    }

    /**
     * 保存用户id
     *
     * @param userId
     */
    public void saveUserId(String userId) {
        // Saving null removes the key, so readUserId then falls back to "0".
        sharedPreferences.edit().putString(USER_ID, userId).commit();
    }

    /**
     * 用户id
     */
    public String readUserId() {
        // Defaults to "0", not an empty string, so "0" is what callers see before any user id is
        // saved.
        return sharedPreferences.getString(USER_ID, "0");
    }

    /**
     * 保存用户性别
     *
     * @param sex
     */
    public void saveUserSex(String sex) {
        sharedPreferences.edit().putString(USER_SEX, sex).commit();
    }

    /**
     * 性别
     */
    public String readUserSex() {
        // Defaults to "1" when no sex has been saved, so an unset value reads the same as a saved
        // "1".
        return sharedPreferences.getString(USER_SEX, "1");
    }

    /**
     * 保存喜欢
     *
     * @param like
     */
    public void saveUserLike(String like) {
        sharedPreferences.edit().putString(USER_LIKE, like).commit();
    }

    /**
     * 喜欢
     */
    public String readUserLike() {
        return sharedPreferences.getString(USER_LIKE, "");
    }

    /**
     * 保存签名
     *
     * @param sign
     */
    public void saveUserSign(String sign) {
        sharedPreferences.edit().putString(USER_SIGN, sign).commit();
    }

    /**
     * 签名
     */
    public String readUserSign() {
        return sharedPreferences.getString(USER_SIGN, "");
    }

    /**
     * 保存地址
     *
     * @param address
     */
    public void saveUserAddress(String address) {
        sharedPreferences.edit().putString(USER_ADDRESS, address).commit();
    }

    /**
     * 地址
     */
    public String readUserAddress() {
        return sharedPreferences.getString(USER_ADDRESS, "");
    }

    /**
     * 保存电话
     *
     * @param phone
     */
    public void saveUserPhone(String phone) {
        sharedPreferences.edit().putString(USER_PHONE, phone).commit();
    }

    /**
     * 电话
     */
    public String readUserPhone() {
        return sharedPreferences.getString(USER_PHONE, "");
    }

    /**
     * 保存身份证
     *
     * @param card
     */
    public void saveUserCard(String card) {
        sharedPreferences.edit().putString(CARD_ID, card).commit();
    }

    /**
     * 身份证
     */
    public String readUserCard() {
        return sharedPreferences.getString(CARD_ID, "");
    }

    /**
     * 保存积分
     *
     * @param point
     */
    public void savePoint(String point) {
        sharedPreferences.edit().putString(USER_POINT, point).commit();
    }

    /**
     * 积分
     */
    public String readPoint() {
        return sharedPreferences.getString(USER_POINT, "");
    }

    /**
     * 保存城市
     *
     * @param city
     */
    public void saveCity(String city) {
        sharedPreferences.edit().putString(USER_CITY, city).commit();
    }

    /**
     * 城市
     */
    public String readCity() {
        return sharedPreferences.getString(USER_CITY, "");
    }

    /**
     * 保存城市id
     *
     * @param cityId
     */
    public void saveCity_id(String cityId) {
        sharedPreferences.edit().putString(USER_CITY_ID, cityId).commit();
    }

    /**
     * 城市id
     */
    public String readCity_id() {
        return sharedPreferences.getString(USER_CITY_ID, "");
    }

    public void saveChooseCity(boolean chosen) {
        // The flag read by readChooseCity; it stays false until this is called with true.
        sharedPreferences.edit().putBoolean(USER_CHOOSE_CITY, chosen).commit();
    }

    /**
     * 是否已选择城市
     */
    public boolean readChooseCity() {
        return sharedPreferences.getBoolean(USER_CHOOSE_CITY, false);
    }

    /**
     * 保存头像
     */
    public void saveUserImg(String url) {
        sharedPreferences.edit().putString(HEAD_IMG, url).commit();
    }

    public String readUserImg() {
        return sharedPreferences.getString(HEAD_IMG, "");
    }

    public void saveAppVersion(int version) {
        // Stored as an int, unlike the string values above.
        sharedPreferences.edit().putInt(APP_VERSION, version).commit();
    }

    public int readAppVersion() {
        // Returns 0 before the first save, so any saved version above 0 differs from the first-run
        // value.
        return sharedPreferences.getInt(APP_VERSION, 0);
    }
}
