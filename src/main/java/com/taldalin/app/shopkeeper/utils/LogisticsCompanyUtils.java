/*
 * Maps a logistics company code string to its Chinese display name with one switch. Any code not
 * listed gives an empty string.
 */
package com.taldalin.app.shopkeeper.utils;

/**
 * 物流公司编码-名称
 */
public class LogisticsCompanyUtils {

    public static String getLogisticsCompanyName(String LogisticsCompanyCode){

        String bean = "";
        // A switch on a String calls hashCode on it, so a null code throws NullPointerException
        // instead of returning an empty string.
        switch (LogisticsCompanyCode) {

            // Codes are compared as exact strings, so leading zeros matter: "0005" matches but "5"
            // does not.
            case "9076":
                bean = "时捷物流";
                break;
            case "9086":
                bean = "时捷物流(茶山)";
                break;
            case "9096":
                bean = "华雪物流";
                break;
            case "9097":
                bean = "华雪物流(佛山)";
                break;
            case "0005":
                bean = "彩运物流";
                break;

            // Some codes share a company name and differ by the region in brackets, for example
            // "9076" and "9086". Each code still maps to exactly one name.
            case "0003":
                bean = "大亚湾(代收付)";
                break;

            case "0007":
                bean = "彩华物流(佛山)";
                break;

            case "0006":
                bean = "福建物流";
                break;
            case "5688":
                bean = "福建华雪物流";
                break;
            case "1009":
                bean = "湖南物流";
                break;

            case "0027":
                bean = "湖北物流";
                break;

            case "0791":
                bean = "江西物流";
                break;

            case "1010":
                bean = "广西物流";
                break;

            case "1011":
                bean = "河南物流";
                break;

            case "1012":
                bean = "重庆物流";
                break;
            case "1013":
                bean = "安徽物流";
                break;

            case "1014":
                bean = "海南物流";

                break;

            case "1015":
                bean = "贵州物流";
                break;

            case "1016":
                bean = "华东物流";
                break;

            default:
                break;
        }



        return bean;
    }
}
