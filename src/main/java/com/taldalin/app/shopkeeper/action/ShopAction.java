/*
 * Sends shop-related requests to a backend through BaseAction.postAction, one public method per
 * service-name constant. Each method puts its arguments into a JSON body, posts it under the
 * matching service name, and wraps the caller's VolleyHttpCallback in an inner callback. Most
 * wrappers parse the reply and pass it on only when its Code field is "0", turning other codes or
 * unparsable replies into onFailure; getH5SettingUrl forwards every reply unchecked. The class
 * keeps no state besides its lazily created single instance, so its methods can be called in any
 * order.
 */
package com.taldalin.app.shopkeeper.action;

import android.content.Context;

import com.quavitia.frame.dept.myj.BaseAction;
import com.quavitia.frame.dept.network.VolleyHttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopAction {
    /**
     * Each service name is passed as the second argument to postAction and selects the backend
     * operation; each request method below uses exactly one of them.
     */
    public static final String GETSHOPACCOUNTINFO_SERVICE = "ShopApp.Service.GetShopAccountInfo";
    public static final String UPDATESHOPINFO_SERVICE = "ShopApp.Service.UpdateShopInfo";
    public static final String GETSHOPQRCODE_SERVICE = "ShopApp.Service.GetQRcode";
    public static final String GETSHOPRANKINGS_SERVICE = "ShopApp.Service.GetShopRankings";
    // 获取应用菜单列表
    public static final String GETAPPMENUS_SERVICE = "ShopApp.Service.GetAppMenus";
    public static final String SETAPPSORT_SERVICE = "ShopApp.Service.SetAppSort";
    public static final String SETMULTIAPPSORT_SERVICE = "ShopApp.Service.SetMultiAppSort";
    public static final String ACTIVITY_SERVICE = "ShopApp.Service.GetArticleList";

    public static final String ADD_USER_OPLOG = "ShopApp.Service.AddUserOpLogV2"; //日志上传
    /**
     * Used by getIconSort to read the ordering; setIconSort and setMultiIconSort post under the
     * two SET constants above.
     */
    public static final String GETAPPSORT_SERVICE = "ShopApp.Service.GetAppSort";
    public static final String SEARCH_SALES = "ShopApp.Service.GetSearchProduct";

    /**
     * Volatile so that a thread reading a non-null INSTANCE outside the lock also sees a fully
     * constructed object, which the double-checked locking in getInstance relies on.
     */
    private static volatile ShopAction INSTANCE = null;

    /**
     * Returns the shared instance, creating it on the first call; once it exists, later calls
     * return it without locking.
     */
    public static ShopAction getInstance() {

        if (INSTANCE == null) {
            synchronized (ShopAction.class) {
                // Checked again inside the lock because another thread may have created the
                // instance between the first check and getting the lock; without this, two
                // instances could be built.
                if (INSTANCE == null) {
                    INSTANCE = new ShopAction();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 获取分门店信息
     *
     * @param context
     * @param memberId
     * @param storeCode
     * @param handler             处理返回后的信息
     */
    public void getShopInfo(final Context context, final String memberId, final String storeCode, final VolleyHttpCallback handler) {
        // memberId and storeCode must not be null, since trim() is called on them; surrounding
        // spaces are removed before sending, so " 12 " goes out as "12".
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("memberId", memberId.trim());
            paramsJSON.put("storeCode", storeCode.trim());
        } catch (JSONException e) {
            // Only reached if put rejects a key or value; the request below is still sent,
            // carrying whatever fields were added before the failure.
            e.printStackTrace();
        }

        // The inner callback filters the reply before the caller's handler sees it:
        // handler.onResponse gets the raw reply string only on success, and every other outcome
        // goes to handler.onFailure.
        BaseAction.getInstance().postAction(context, GETSHOPACCOUNTINFO_SERVICE, paramsJSON.toString(), new VolleyHttpCallback(context) {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject responseJSONObject = new JSONObject(response);
                    // The reply must be a JSON object with a Code field: {"Code":"0",...} reaches
                    // the handler, while {"Code":"3","Msg":"x"} becomes onFailure("x").
                    if (!responseJSONObject.getString("Code").equals("0")) {
                        // If Msg is absent, getString throws before onFailure runs, so the catch
                        // below reports the fixed format-error text instead.
                        onFailure(responseJSONObject.getString("Msg"));
                    } else {
                        handler.onResponse(response);
                    }
                } catch (JSONException e) {
                    // Covers a body that is not a JSON object or lacks Code or Msg; the caller
                    // gets this fixed message rather than the raw reply.
                    onFailure("数据格式错误");
                }

            }

            @Override
            public void onFailure(String error) {
                // Failures raised by the filter above and failures reported by postAction itself
                // both end here and are handed to the caller unchanged.
                handler.onFailure(error);
            }

            @Override
            public void onFinish() {
                handler.onFinish();
            }
        });
    }

    /**
     * Unlike the other methods, the body is built by concatenation with unquoted keys. With
     * StoreCode " S01 ", MemberId 7 and AvatarImgData "abc" it becomes
     * {queryParams:"{StoreCode:\"S01\",MemberId:7,AvatarImgData:\"abc\"}"}. StoreCode is trimmed
     * and so must be non-null; AvatarImgData is inserted untrimmed.
     */
    public void updateShopInfo(final Context context, final String StoreCode, final int MemberId,final String AvatarImgData, final VolleyHttpCallback handler) {
        // 请求体为手工拼接的嵌套转义字符串
        String params = "{queryParams:\"{StoreCode:\\\"" + StoreCode.trim() + "\\\",MemberId:" + MemberId
                + ",AvatarImgData:\\\"" + AvatarImgData + "\\\"}\"}";
        // Reply handling matches getShopInfo: a Code of "0" passes the reply on, any other Code
        // reports Msg, and an unparsable reply reports the fixed format-error text.
        BaseAction.getInstance().postAction(context, UPDATESHOPINFO_SERVICE, params, new VolleyHttpCallback(context) {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject responseJSONObject = new JSONObject(response);
                    if (!responseJSONObject.getString("Code").equals("0")) {
                        onFailure(responseJSONObject.getString("Msg"));
                    } else {
                        handler.onResponse(response);
                    }
                } catch (JSONException e) {
                    onFailure("数据格式错误");
                }

            }

            @Override
            public void onFailure(String error) {
                handler.onFailure(error);
            }

            @Override
            public void onFinish() {
                handler.onFinish();
            }
        });
    }


    /**
     * 获取二维码图片
     *
     * @param context
     * @param shopcode
     * @param handler  处理返回后的信息
     */
    public void getShopQrCode(final Context context, final String shopcode, final VolleyHttpCallback handler) {
        // The key is lowercase "shopcode"; shopcode must be non-null because it is trimmed.
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("shopcode", shopcode.trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // On success the raw reply string is passed on, and any parsing of its payload is left to
        // the handler.
        BaseAction.getInstance().postAction(context, GETSHOPQRCODE_SERVICE, paramsJSON.toString(), new VolleyHttpCallback(context) {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject responseJSONObject = new JSONObject(response);
                    if (!responseJSONObject.getString("Code").equals("0")) {
                        onFailure(responseJSONObject.getString("Msg"));
                    } else {
                        handler.onResponse(response);
                    }
                } catch (JSONException e) {
                    onFailure("数据格式错误");
                }
            }


            @Override
            public void onFailure(String error) {
                handler.onFailure(error);
            }

            @Override
            public void onFinish() {
                handler.onFinish();
            }
        });
    }

    /*
     * 获取店铺排名信息
     * */
    public void getShopRanking(final Context context, final String shopcode, final VolleyHttpCallback handler) {

        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("shopcode", shopcode.trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        BaseAction.getInstance().postAction(context, GETSHOPRANKINGS_SERVICE, paramsJSON.toString(), new VolleyHttpCallback(context) {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject responseJSONObject = new JSONObject(response);
                    if (!responseJSONObject.getString("Code").equals("0")) {
                        onFailure(responseJSONObject.getString("Msg"));
                    } else {
                        handler.onResponse(response);
                    }
                } catch (JSONException e) {
                    onFailure("数据格式错误");
                }

            }

            @Override
            public void onFailure(String error) {
                handler.onFailure(error);
            }

            @Override
            public void onFinish() {
                handler.onFinish();
            }
        });
    }

    /*
    * 获取H5设置地址
    * */
    public void getH5SettingUrl(Context context, int category, final VolleyHttpCallback handler) {
        // category is an int, so nothing is trimmed and no null check applies; 2 is sent as
        // {"category":2}.
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("category", category);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This wrapper does not inspect Code: any reply that arrives, including one with a
        // non-zero Code or one that is not JSON, reaches handler.onResponse, so the caller must
        // check Code itself.
        BaseAction.getInstance().postAction(context, GETAPPMENUS_SERVICE, paramsJSON.toString(), new VolleyHttpCallback(context) {
            @Override
            public void onResponse(String response) {
                handler.onResponse(response);
            }

            @Override
            public void onFailure(String error) {
                handler.onFailure(error);
            }

            @Override
            public void onFinish() {
                handler.onFinish();
            }
        });
    }

    /*
           获取图标排序
         */
    public void getIconSort(final Context context, final String shopcode, final int role, final VolleyHttpCallback handler) {

        JSONObject paramsJSON = new JSONObject();
        try {
            // role is sent as a JSON number next to the trimmed shopcode, e.g.
            // {"shopcode":"S01","role":1}.
            paramsJSON.put("shopcode", shopcode.trim());
            paramsJSON.put("role", role);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        BaseAction.getInstance().postAction(context, GETAPPSORT_SERVICE, paramsJSON.toString(), new VolleyHttpCallback(context) {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject responseJSONObject = new JSONObject(response);
                    if (!responseJSONObject.getString("Code").equals("0")) {
                        onFailure(responseJSONObject.getString("Msg"));
                    } else {
                        handler.onResponse(response);
                    }
                } catch (JSONException e) {
                    onFailure("数据格式错误");
                }

            }

            @Override
            public void onFailure(String error) {
                handler.onFailure(error);
            }

            @Override
            public void onFinish() {
                handler.onFinish();
            }
        });
    }

    /*
    增加用户日志信息
    */
    public void addUserOpLog(final Context context, String module, String org, String creator, String opip, String appversion, final VolleyHttpCallback handler) {

        JSONObject paramsJSON = new JSONObject();
        try {
            // Only module is trimmed, so only module must be non-null at this step; org, creator,
            // opip and appversion are sent as given.
            paramsJSON.put("module", module.trim());
            paramsJSON.put("org", org);
            paramsJSON.put("creator", creator);
            paramsJSON.put("opip", opip);
            // platform and device are fixed values rather than parameters, so every entry sent by
            // this method carries the same two fields.
            paramsJSON.put("platform", "Android");
            paramsJSON.put("appversion", appversion);
            paramsJSON.put("device", "门店App");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Replies are filtered by Code like the other wrappers, so a rejected log entry surfaces
        // as handler.onFailure with the server's Msg.
        BaseAction.getInstance().postAction(context, ADD_USER_OPLOG, paramsJSON.toString(), new VolleyHttpCallback(context) {

            @Override
            public void onResponse(String response) {

                try {
                    JSONObject responseJSONObject = new JSONObject(response);
                    if (!responseJSONObject.getString("Code").equals("0")) {
                        onFailure(responseJSONObject.getString("Msg"));
                    } else {
                        handler.onResponse(response);
                    }
                } catch (JSONException e) {
                    onFailure("数据格式错误");
                }

            }

            @Override
            public void onFailure(String error) {
                handler.onFailure(error);
            }

            @Override
            public void onFinish() {
                handler.onFinish();
            }


        });
    }

    /*
      设置图标排序
    */
    public void setIconSort(Context context, final String shopcode, final int appid, final int sort, final VolleyHttpCallback handler) {

        JSONObject paramsJSON = new JSONObject();
        try {
            // appid and sort are sent as JSON numbers beside the trimmed shopcode, e.g.
            // {"shopcode":"S01","appid":5,"sort":2}.
            paramsJSON.put("shopcode", shopcode.trim());
            paramsJSON.put("appid", appid);
            paramsJSON.put("sort", sort);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        BaseAction.getInstance().postAction(context, SETAPPSORT_SERVICE, paramsJSON.toString(), new VolleyHttpCallback(context) {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject responseJSONObject = new JSONObject(response);
                    if (!responseJSONObject.getString("Code").equals("0")) {
                        onFailure(responseJSONObject.getString("Msg"));
                    } else {
                        handler.onResponse(response);
                    }
                } catch (JSONException e) {
                    onFailure("数据格式错误");
                }

            }

            @Override
            public void onFailure(String error) {
                handler.onFailure(error);
            }

            @Override
            public void onFinish() {
                handler.onFinish();
            }
        });
    }

    /*
   设置多个图标排序
    */
    public void setMultiIconSort(Context context, final String shopcode, final String appjson, final VolleyHttpCallback handler) {

        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("shopcode", shopcode.trim());
            // appjson is trimmed and sent as a JSON string value rather than parsed into an
            // object, so the body looks like {"shopcode":"S01","appjson":"[...]"} with the inner
            // text escaped.
            paramsJSON.put("appjson", appjson.trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // One request carries the whole appjson text, so a non-zero Code produces a single
        // onFailure for the whole call.
        BaseAction.getInstance().postAction(context, SETMULTIAPPSORT_SERVICE, paramsJSON.toString(), new VolleyHttpCallback(context) {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject responseJSONObject = new JSONObject(response);
                    if (!responseJSONObject.getString("Code").equals("0")) {
                        onFailure(responseJSONObject.getString("Msg"));
                    } else {
                        handler.onResponse(response);
                    }
                } catch (JSONException e) {
                    onFailure("数据格式错误");
                }

            }

            @Override
            public void onFailure(String error) {
                handler.onFailure(error);
            }

            @Override
            public void onFinish() {
                handler.onFinish();
            }
        });
    }

    /*
         获取活动信息
        */
    public void getActivityAction(final Context context, final String shopcode, final VolleyHttpCallback handler) {

        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("shopcode", shopcode.trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }


        BaseAction.getInstance().postAction(context, ACTIVITY_SERVICE, paramsJSON.toString(), new VolleyHttpCallback(context) {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject responseJSONObject = new JSONObject(response);
                    if (!responseJSONObject.getString("Code").equals("0")) {
                        onFailure(responseJSONObject.getString("Msg"));
                    } else {
                        handler.onResponse(response);
                    }
                } catch (JSONException e) {
                    onFailure("数据格式错误");
                }
            }

            @Override
            public void onFailure(String error) {
                handler.onFailure(error);
            }

            @Override
            public void onFinish() {
                handler.onFinish();
            }
        });
    }
}
