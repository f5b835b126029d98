/*
 * Sends store ticket, order and SMS requests to a backend through BaseAction.postAction, one
 * method per service-name constant. Each method builds a JSON body, posts it, and wraps the
 * caller's VolleyHttpCallback so that handler.onResponse receives the raw reply only when its Code
 * is "0". Any other Code becomes onFailure with the reply's Msg, and an unparsable reply becomes
 * onFailure with a fixed format-error text. The two list queries nest their filters as a JSON
 * string under queryParams, while the other requests send flat objects, and the class keeps no
 * state apart from its lazily created single instance.
 */
package com.taldalin.app.shopkeeper.action;

import android.content.Context;

import com.quavitia.frame.dept.myj.BaseAction;
import com.quavitia.frame.dept.network.VolleyHttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class TicketAction {

    /**
     * Service names passed to postAction; each request method below uses exactly one of them.
     */
    public static final String GETSTORETICKETORDERS_SERVICE = "ShopApp.Service.GetStoreTicketOrders";
    public static final String GETSTORETICKETCOUNT_SERVICE = "ShopApp.Service.GetStoreTicketCount";
    public static final String GETSTORETICKETPRODUCTS_SERVICE = "ShopApp.Service.GetStoreTicketProducts";
    public static final String UPDATETICKETORDERPREPARESTATUS_SERVICE = "ShopApp.Service.UpdateTicketOrderPrepareStatus";
    public static final String SENDSMS = "ShopApp.Service.SendSms";
    public static final String GETTHEJARGONOFMARKETING = "ShopApp.Service.GetMarketingWord";//获取营销短语
    /**
     * Volatile for the double-checked locking in getInstance, so a non-null INSTANCE read without
     * the lock refers to a fully built object.
     */
    private static volatile TicketAction INSTANCE = null;

    public static TicketAction getInstance() {

        if (INSTANCE == null) {
            synchronized (TicketAction.class) {
                // This second check, made under the lock, stops two threads that both passed the
                // first check from each creating an instance.
                if (INSTANCE == null) {
                    INSTANCE = new TicketAction();
                }
            }
        }
        return INSTANCE;
    }

    /*
         获取营销短信
        */
    public void getSMScontent(final Context context, final String shopcode, final int id, final VolleyHttpCallback handler) {

        JSONObject paramsJSON = new JSONObject();
        try {
            // shopcode is trimmed and must be non-null; id goes out as a number, e.g.
            // {"shopcode":"S01","id":3}.
            paramsJSON.put("shopcode", shopcode.trim());
            paramsJSON.put("id", id);
        } catch (JSONException e) {
            // If put fails, the trace is printed and the request is still sent with the fields
            // added so far.
            e.printStackTrace();
        }


        // Posted under GETTHEJARGONOFMARKETING; the inner callback passes the raw reply on only
        // for Code "0".
        BaseAction.getInstance().postAction(context, GETTHEJARGONOFMARKETING, paramsJSON.toString(), new VolleyHttpCallback(context) {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject responseJSONObject = new JSONObject(response);
                    // {"Code":"0",...} reaches the handler and {"Code":"2","Msg":"x"} becomes
                    // onFailure("x"); if Msg is missing, getString throws and the catch reports
                    // the format-error text instead.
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
       发送信息
      */
    public void sendSMS(final Context context, final String mobile, final String content, final String userIP, final VolleyHttpCallback handler) {

        JSONObject paramsJSON = new JSONObject();
        try {
            // mobile and content must be non-null because they are trimmed; userIP is sent as
            // given.
            paramsJSON.put("mobile", mobile.trim());
            paramsJSON.put("content", content.trim());
            paramsJSON.put("userIP", userIP);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // For the caller, success only means the reply had Code "0"; the raw reply is passed on
        // and no other field is read here.
        BaseAction.getInstance().postAction(context, SENDSMS, paramsJSON.toString(), new VolleyHttpCallback(context) {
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
         获取券商品信息列表
        */
    public void getStoreTicketProductsAction(final Context context, final String storeCode, final String TicketNo,final String Mobile,final String Title,final String UseDate,final  String ProductName,final String BarCode,final String OrderBy,final String OrderSort,final int pageSize ,final int pageIndex,final VolleyHttpCallback handler) {

        // Every String filter is trimmed, so none may be null; an empty string is accepted where
        // null is not.
        JSONObject paramsJSON = new JSONObject();
        JSONObject bizJSON = new JSONObject();
        try {
            paramsJSON.put("StoreCode", storeCode.trim());
            paramsJSON.put("TicketNo", TicketNo.trim());
            paramsJSON.put("Mobile", Mobile.trim());
            paramsJSON.put("Title", Title.trim());
            paramsJSON.put("UseDate", UseDate.trim());
            paramsJSON.put("ProductName",ProductName.trim());
            paramsJSON.put("BarCode",BarCode.trim());
            paramsJSON.put("OrderBy", OrderBy.trim());
            paramsJSON.put("OrderSort",OrderSort.trim());
            paramsJSON.put("PageSize",pageSize);
            paramsJSON.put("PageIndex", pageIndex);
            // The filter object is stored as a string, so the body has one field whose value is
            // escaped JSON: StoreCode "S01", PageSize 20 and PageIndex 1 give
            // {"queryParams":"{\"StoreCode\":\"S01\",...,\"PageSize\":20,\"PageIndex\":1}"}.
            bizJSON.put("queryParams", paramsJSON.toString());
        } catch (JSONException e) {
            // A failure here can happen before queryParams is set, in which case the body sent is
            // {}.
            e.printStackTrace();
        }


        // Sends bizJSON, not paramsJSON; replies pass the usual Code filter.
        BaseAction.getInstance().postAction(context, GETSTORETICKETPRODUCTS_SERVICE, bizJSON.toString(), new VolleyHttpCallback(context) {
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
         *获取券订单信息列表
        * */

    public void getStoreTicketOrdersAction(final Context context, final String storeCode, final String TicketNo,final int TicketyType,final String Telephone,final int OrderStatus,final String Name,final int PrepareStatus,final String Title,final String UseDate,final String OrderBy,final String OrderSort,final int pageSize ,final int pageIndex,final VolleyHttpCallback handler) {

        // Same nesting as getStoreTicketProductsAction. TicketyType, OrderStatus and PrepareStatus
        // are sent as JSON numbers, and the String filters are trimmed, so they must be non-null.
        JSONObject paramsJSON = new JSONObject();
        JSONObject bizJSON = new JSONObject();
        try {
            paramsJSON.put("StoreCode", storeCode.trim());
            paramsJSON.put("TicketNo", TicketNo.trim());
            // The key is spelled TicketyType, as the parameter is; changing the spelling changes
            // what the service receives.
            paramsJSON.put("TicketyType", TicketyType);
            paramsJSON.put("Telephone", Telephone.trim());
            paramsJSON.put("OrderStatus", OrderStatus);
            paramsJSON.put("Name", Name.trim());
            paramsJSON.put("PrepareStatus", PrepareStatus);
            paramsJSON.put("Title",Title.trim());
            paramsJSON.put("UseDate", UseDate.trim());
            paramsJSON.put("OrderBy", OrderBy.trim());
            paramsJSON.put("OrderSort", OrderSort.trim());
            paramsJSON.put("PageSize", pageSize);
            paramsJSON.put("PageIndex", pageIndex);
            // Adding the filters as a string nests them under queryParams, e.g.
            // {"queryParams":"{\"StoreCode\":\"S01\",\"TicketNo\":\"\",\"TicketyType\":1,...}"}.
            bizJSON.put("queryParams", paramsJSON.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // bizJSON is posted; if a put above failed, it may still be {}.
        BaseAction.getInstance().postAction(context, GETSTORETICKETORDERS_SERVICE, bizJSON.toString(), new VolleyHttpCallback(context) {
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
          *获取订单 备货 消费数量
         * */
    public void getStoreTicketCounAction(final Context context,final String storeCode,final VolleyHttpCallback handler) {

        JSONObject paramsJSON = new JSONObject();
        try {
            // Flat body with a capitalised StoreCode key, unlike the lowercase shopcode in
            // getSMScontent.
            paramsJSON.put("StoreCode", storeCode.trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The reply is passed on whole; only Code is checked before it reaches the handler.
        BaseAction.getInstance().postAction(context, GETSTORETICKETCOUNT_SERVICE, paramsJSON.toString(), new VolleyHttpCallback(context) {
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
         *修改券订单备货状态
        * */
    public void updateTicketOrderPrepareStatus(final Context context, final String ticketNo,final int prepareStatus, final VolleyHttpCallback handler) {

        JSONObject paramsJSON = new JSONObject();
        try {
            // ticketNo is trimmed and must be non-null; prepareStatus goes as a number, e.g.
            // {"ticketNo":"T1","prepareStatus":1}.
            paramsJSON.put("ticketNo", ticketNo.trim());
            paramsJSON.put("prepareStatus", prepareStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The caller sees the update as successful only when the reply's Code is "0"; otherwise
        // handler.onFailure receives Msg.
        BaseAction.getInstance().postAction(context, UPDATETICKETORDERPREPARESTATUS_SERVICE, paramsJSON.toString(), new VolleyHttpCallback(context) {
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
