/*
 * Parses a bridge URL whose query part is a JSON object into an action name and a params map. The
 * two markers are checked in order, and everything after the first occurrence of the matching
 * marker is parsed as JSON. Its "action" and "params" members become the getters' results. If the
 * url is empty, has no marker, fails JSON parsing or lacks these members, the getters return null.
 */
package com.raldavik.shandiangou.lib.toolkit;

import com.alibaba.fastjson.JSONException;
import com.company.sdk.util.JsonMapper;
import com.company.sdk.util.StringUtil;

import java.util.Map;

/**
 * Get the interface and action via the non-standard callback interface
 */
public class NonstandardUriBuilder {

    protected String action;

    protected Map<String, Object> params;

    public NonstandardUriBuilder(String url){
        if(StringUtil.isNotEmpty(url)){
            if(url.indexOf("daguanjia://operation?") != -1){
                String tmpUrl = url.substring(url.indexOf("daguanjia://operation?") + "daguanjia://operation?".length(),url.length());
                try {
                    Map<String,Object> allParams = JsonMapper.json2map(tmpUrl);
                    if (allParams != null && allParams.size() > 0) {
                        this.action = (String) allParams.get("action");
                        // This unchecked cast keeps whatever map object the JSON parser built for
                        // the nested "params" value.
                        this.params = (Map<String, Object>) allParams.get("params");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if(url.indexOf("bridge/operation?") != -1){
                String tmpUrl = url.substring(url.indexOf("bridge/operation?") + "bridge/operation?".length(),url.length());
                try {
                    Map<String,Object> allParams = JsonMapper.json2map(tmpUrl);
                    if (allParams != null && allParams.size() > 0) {
                        this.action = (String) allParams.get("action");
                        this.params = (Map<String, Object>) allParams.get("params");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    public String getAction() {
        return action;
    }

    public Map<String, Object> getParams() {
        return params;
    }


    /** Main function, temporary test use*/
    public static void main(String[] args) {
        // Sample input whose action is "save" and whose params map holds key "test" and value
        // "hello tester".
        NonstandardUriBuilder builder = new NonstandardUriBuilder("daguanjia://operation?{\"action\":\"save\",\"params\":{\"key\":\"test\",\"value\":\"hello tester\"}}");
        System.out.print(builder.getAction() + "," + builder.getParams());
    }
}
