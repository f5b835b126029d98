/*
 * Builds a signed set of request fields, as a map or as a form-style body, for one API method,
 * using the app id and secret held by the SDG API singleton. Arguments collect in a map and are
 * serialized to JSON as the param value. That value is then signed together with the app id, a
 * timestamp, format, method and sign method. getParams and getBody each read the timestamp once
 * and pass the same value to getSign, so the signed datetime matches the one that is sent.
 */
package com.raldavik.shandiangou.lib.network.Api;

import android.content.Context;

import com.raldavik.sdgapi.api.SDGApi;
import com.raldavik.sdgapi.api.SDGApiLog;
import com.raldavik.sdgapi.util.SDGApiUtil;
import com.raldavik.shandiangou.lib.provider.PreferenceProvider;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MYJRequest {

    private String method ;
    private String contentType;
    private boolean isPost;

    /**
     * getParam serializes this map once for the sent value and again for the signature, so the map
     * must not change between those calls.
     */
    private Map<String, Object> querys ;

    public MYJRequest () {

        querys = new HashMap<String, Object>();
        isPost = false;

    }




    /**
     * Adds the current shop id even when it is 0, because the boxed long is never null.
     */
    public MYJRequest (Context context) {
        querys = new HashMap<String, Object>();
        isPost = false;

        addArg("shopId", PreferenceProvider.instance(context).getCurrentShopId());
    }




    /**
     * 设置post 方法
     */
    public void setPost(boolean flags){
        isPost = flags;
    }



    /**
     * 获取post flags
     */
    public boolean getPostFlags(){
        return isPost;
    }


    /**
     * 设置method
     */
    public void setMethod(String method){
        this.method = method;
    }


    /***
     * 获取method
     */
    public String getMethod(){
        return method;
    }



    /**
     * add arg
     */
    public void addArgs(Map<String, Object> args){
        querys.putAll(args);
    }


    /**
     * A null key or value is ignored, and a repeated key overwrites the earlier value. addArgs, by
     * contrast, copies every entry without this check.
     */
    public void addArg(String key, Object value){
        if(null == key || null==value){
            return;
        }
        querys.put(key, value);
    }



    public String getUrl() {

        return "";

    }


    /**
     * sign是请求参数进行签名处理
     * 签名的方法是md5(appSecret + md5(appId+datetime+format+method+param+signMethod) + appSecret)
     * @return sign signature
     */
    public String getSign(){
        return getSign(SDGApiUtil.getDateString());
    }

    /**
     * Example: with appId "A", method "m" and no arguments, the string to hash is "appIdA",
     * "datetime" plus the date, then "formatjson", "methodm", "param{}" and "signMethodmd5". Its
     * md5 is wrapped as secret, hash, secret and hashed again. If any exception occurs, null is
     * returned.
     */
    private String getSign(String dateString){


        String signString = null;
        SDGApi api = SDGApi.getInstance();
        String appId = api.getAppId();
        String appSecert = api.getAppSecert();

        String signMethod = "md5";
        String format = "json";

        String param = getParam();

        StringBuilder stringBuilder = new StringBuilder();

        try{


            stringBuilder.append("appId" + appId);
            stringBuilder.append("datetime" + dateString);
            stringBuilder.append("format" + format);
            stringBuilder.append("method" + this.method);
            stringBuilder.append("param" + param);
            stringBuilder.append("signMethod" + signMethod);


            SDGApiLog.logD("sign String is: " + stringBuilder.toString());

            String stringMd5 = SDGApiUtil.md5(stringBuilder.toString());

            String stringMd52 = appSecert + stringMd5;

            stringMd52 = stringMd52 + appSecert;

            signString = SDGApiUtil.md5(stringMd52);

        }
        catch (Exception e){
            SDGApiLog.logD("error is :" + e.toString());
        }


        return signString;

    }


    /**
     * 获取param
     */
    private String getParam(){
        return new JSONObject(querys).toString();
    }



    public HashMap<String, String> getParams(){

        HashMap<String, String> params = new HashMap<String, String>();

        SDGApi api = SDGApi.getInstance();
        String appId = api.getAppId();
        api.getAppSecert();

        String dateString = SDGApiUtil.getDateString();
        String signMethod = "md5";
        String format = "json";

        // The method should be set first: encoding a null method throws, which is caught and
        // logged, and the fields from method onward are then left out of the map.
        String param = getParam();


        try{
            params.put("appId", appId);
            // The raw date, method and param go into the signature while their URL-encoded forms
            // are sent, so the receiver must decode them before it checks the sign.
            params.put("datetime", URLEncoder.encode(dateString, "UTF-8"));
            params.put("format", format);
            params.put("method", URLEncoder.encode(this.method, "UTF-8"));
            params.put("param", URLEncoder.encode(param, "UTF-8"));
            params.put("signMethod", signMethod);
            params.put("sign", getSign(dateString));
        }
        catch (Exception e){
            SDGApiLog.logD("error is : " + e.toString());
        }


        return params;
    }

    /**
     * Holds the same fields as getParams, joined with & into a single form-style string. appId,
     * format, signMethod and sign are not URL-encoded. If an exception occurs partway, the text
     * built so far is returned.
     */
    public String getBody(){

        StringBuilder result  = new StringBuilder();

        SDGApi api = SDGApi.getInstance();
        String appId = api.getAppId();
        api.getAppSecert();

        String dateString = SDGApiUtil.getDateString();
        String signMethod = "md5";
        String format = "json";

        String param = getParam();


        try{

            //need url encode here
            result.append("appId=" + appId);
            result.append("&datetime=" + URLEncoder.encode(dateString, "UTF-8"));
            result.append("&format=" + format);

            result.append("&method=" + URLEncoder.encode(this.method, "UTF-8"));
            result.append("&param=" + URLEncoder.encode(param, "UTF-8"));
            result.append("&signMethod=" + signMethod);
            result.append("&sign=" + getSign(dateString));

            SDGApiLog.logD("string is: " + result.toString());

        }
        catch (Exception e){
            SDGApiLog.logD("error is : " + e.toString());
        }

        return result.toString();
    }





    public String getContentType(){

        return contentType;
    }


    public void setContentType(String contentType){

        this.contentType = contentType;

    }


}
