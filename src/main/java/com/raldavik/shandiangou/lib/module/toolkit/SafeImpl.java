/*
 * Builds an MD5 hex signature for a query string. It splits params on '&' and adds an "ak" entry
 * from the public key when none is present. It then drops any "sn" entry, sorts the keys
 * case-insensitively and rejoins them as k=v pairs with the private key appended. The method is
 * static and synchronized, so calls run one at a time.
 */
package com.raldavik.shandiangou.lib.module.toolkit;

import android.content.Context;

import com.raldavik.cache.base.DigestUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * @Title: SafeImpl.java
 * @Description: 安全模式
 */
public class SafeImpl {

    /**
     * 生成签名字符串，签名方式，一步到位
     *
     * @return 字符串, 如果密钥为空 返回 ""
     */
    public static synchronized String getParamSN(final Context ctx, String params, String akpublic, String akprivate) {
        String paramsSN = "";// sn
        // If either key is null, the result is the empty string. A null params value is allowed
        // and goes to the else branch.
        if (akprivate == null || akpublic == null) {
            return paramsSN;
        }
        String[] paramsItems = null;// 参数列表
        // String.split drops trailing empty strings, so "&" or "&&" gives a zero-length array and
        // also reaches the else branch. An empty params value gives [""], which takes the first
        // branch.
        if (params != null)
            paramsItems = params.split("&");
        if (paramsItems != null && paramsItems.length > 0) {
            List<String> keysList = new ArrayList<String>();// 保存参数key名字
            // The public key is added only when no well-formed "ak=value" item exists. A
            // caller-supplied ak is used as given, while the generated one is URL-encoded as
            // UTF-8.
            if (!hasAkKey(paramsItems))
                keysList.add("ak");
            HashMap<String, String> mapParams = new HashMap<String, String>();// 保存参数名字，值
            if (!hasAkKey(paramsItems)) {
                try {
                    mapParams.put("ak", URLEncoder.encode(akpublic, "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            for (int i = 0; i < paramsItems.length; i++) {// 遍历所有参数值
                String[] item = paramsItems[i].split("=");
                // Items that do not split into exactly two parts are skipped. For example, "a="
                // gives ["a"] and "a=b=c" gives three parts, so neither is signed.
                if (item != null && item.length == 2) {
                    String k = item[0];// 参数名字
                    String v = item[1];// 参数值
                    if (!k.equals("sn")) {
                        // A repeated key keeps its last value in the map but is listed twice in
                        // keysList. For "x=1&x=2" the signed text contains "x=2&x=2".
                        mapParams.put(k, v);// 保存参数名字，值
                        keysList.add(k);// 保存参数名字
                    }
                }
            }

            // 排序
            Collections.sort(keysList, new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    return o1.compareToIgnoreCase(o2);
                }
            });

            // Example: params "b=2&a=1" with public key "P" and no ak. keysList starts as [ak, b,
            // a] and sorts to [a, ak, b]. That gives "a=1&ak=P&b=2", and the private key is
            // appended before hashing.
            StringBuffer paramsAfterSort = new StringBuffer();
            // 排序后组织字符串
            for (int i = 0; i < keysList.size(); i++) {
                paramsAfterSort.append(keysList.get(i));
                paramsAfterSort.append("=");
                paramsAfterSort.append(mapParams.get(keysList.get(i)));
                paramsAfterSort.append("&");
            }

            // keysList always holds at least the "ak" key here, either added above or taken from
            // the items, so there is a trailing '&' to remove.
            if (paramsAfterSort.length() > 0)
                paramsAfterSort.delete(paramsAfterSort.length() - 1, paramsAfterSort.length());// 去掉最后的&符号
            paramsAfterSort.append(akprivate);// 参数列表连接 密码

            String final_str = paramsAfterSort.toString();// 明文
            // 根据明文生成签名
            paramsSN = DigestUtils.md5ToHex(final_str);// 密文|签名签名

        } else {

            StringBuffer paramsSB = new StringBuffer();
            // This branch appends the public key without URL encoding, unlike the generated "ak"
            // value above.
            paramsSB.append("ak=" + akpublic);// api-key写在前面
            paramsSB.append(akprivate);// 密码secret
            String final_str = paramsSB.toString();// 明文
            paramsSN = DigestUtils.md5ToHex(final_str);// 密文|签名签名
        }
        return paramsSN;
    }

    /**
     * Only an item that splits into exactly "ak" and one value counts. "ak=" does not count, so in
     * that case a generated ak is added.
     */
    private static boolean hasAkKey(String[] paramsItems) {
        for (String paramsItem : paramsItems) {
            String[] item = paramsItem.split("=");
            if (item.length == 2 && item[0].equals("ak"))
                return true;
        }
        return false;
    }
}
