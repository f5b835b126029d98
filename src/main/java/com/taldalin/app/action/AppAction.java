/*
 * Builds and sends the merchant app's server requests, one public method per operation, through a
 * single shared instance returned by getInstance. Each method passes an endpoint key constant to
 * BaseAction.getRequestUrl. In its onSuccess callback it fills a Base64Params with the request
 * fields and posts them to the resolved URL with BaseHttpUtil.post, passing the caller's
 * HttpResponseHandler along so the response reaches the caller. Failure to get the URL goes to
 * handler.onResponeseFail, and onFinish goes to handler.onResponesefinish. Password fields are
 * MD5-digested with DigestUtils before they are placed in the parameters.
 */
package com.taldalin.app.action;

import android.content.Context;

import cn.trinea.android.common.util.DigestUtils;

import com.obveria.network.action.Base64Params;
import com.obveria.network.action.BaseAction;
import com.obveria.network.action.HttpResponseHandler;
import com.obveria.network.action.OnGetRequestUrl;
import com.obveria.network.utils.BaseHttpUtil;

import java.io.File;
import java.io.FileNotFoundException;

public class AppAction {
    /**
     * The holder class is initialized only when getInstance first touches it, so the instance is
     * created lazily, and JVM class initialization runs once even with concurrent first callers.
     */
    private static class ConnActionActionHolder {
        private static final AppAction INSTANCE = new AppAction();
    }

    public static AppAction getInstance() {
        return ConnActionActionHolder.INSTANCE;
    }

    public static final String WEB = "";

    // Auth
    public static final String AUTH_LOGIN = "auth_login";
    /**
     * Shares the auth group with login but is used by setShopPassword, so the password change goes
     * through the auth endpoint rather than a shop one.
     */
    public static final String AUTH_CHANGE_PASSWORD = "auth_change_password";
    // Basic
    public static final String BASE_CHECK = "base_check";
    // Shop
    public static final String SHOP_INFO = "shop_info";
    /**
     * Used by getShopInfo2, which looks a shop up by its store number string instead of the
     * integer shop id used by SHOP_INFO.
     */
    public static final String SHOP_INFO2 = "shop_info2";
    public static final String SHOP_SET_TIME = "shop_set_business_time";
    public static final String SHOP_SET_STATUS = "shop_set_business_status";
    public static final String SHOP_SET_DELIVER_STATUS = "shop_set_deliver_fee_status";
    public static final String SHOP_SET_DELIVER_FEE = "shop_set_deliver_fee";
    public static final String SHOP_SET_PRICE_DELIVER = "shop_set_lowest_price_deliver";
    public static final String SHOP_SET_NOTICE = "shop_set_notice";
    public static final String SHOP_SET_MOBILE = "shop_set_mobile";
    public static final String SHOP_SET_ICON = "shop_set_icon";
    // finance
    public static final String FINANCE_SUMMARY = "finance_summary";
    public static final String FINANCE_BALANCE_LOG = "finance_balance_log";
    public static final String FINANCE_DAILY_BILL = "finance_daily_bill";

    /**
     * Backs asksAdd and getAsksList, which submit and page through settlement questions.
     */
    public static final String FINANCE_ASKS_ADD = "finance_asks_add";
    public static final String FINANCE_ASKS_LIST = "finance_asks_list";

    public static final String FINANCE_DAILY_INCOME = "finance_daily_income";
    public static final String FINANCE_DAILY_VIEW = "finance_daily_view";
    // Order
    public static final String ORDER_LIST = "order_list";
    public static final String ORDER_DETAIL = "order_detail";
    public static final String ORDER_ACCEPT = "order_accept";
    public static final String ORDER_REJECT = "order_reject";
    public static final String ORDER_REFUND_PROCESS = "order_refund_process";
    public static final String ORDER_CONFIRM_RECEIPT = "order_confirm_receipt";// 确认收货

    /**
     * 登录
     */
    public void login(Context context, final String accaount, final String password, final HttpResponseHandler handler) {
        // The request cannot be sent until the URL for AUTH_LOGIN is resolved, so all work happens
        // inside the callback below.
        BaseAction.getInstance().getRequestUrl(context, AUTH_LOGIN, new OnGetRequestUrl() {

            @Override
            public void onSuccess(String urlString) {
                // A fresh parameter set is built for each resolved URL, so repeated logins never
                // share fields.
                Base64Params params = new Base64Params();
                params.put("account", accaount);
                // Only the MD5 digest of the password is sent; the account is sent as given.
                params.put("password", DigestUtils.md5(password));
                // The caller's handler is passed straight to the post, so the server's reply goes
                // to the caller and not to this class.
                BaseHttpUtil.post(urlString, params, handler);
            }

            // Reached when the URL cannot be resolved; no request is sent, and the caller learns
            // of it only through onResponeseFail.
            @Override
            public void onFail(Throwable reason, String e) {
                handler.onResponeseFail(reason, e);
            }

            // Relays BaseAction's finish notice so the caller can end loading state whether URL
            // resolution succeeded or failed.
            @Override
            public void onFinish() {
                handler.onResponesefinish();
            }
        });
    }

    /**
     * 获取店铺详情
     */
    public void getShopInfo(Context context, final int shop_id, final HttpResponseHandler handler) {
        // Same resolve-then-post flow as login, with the integer shop id as the only field.
        BaseAction.getInstance().getRequestUrl(context, SHOP_INFO, new OnGetRequestUrl() {

            @Override
            public void onSuccess(String urlString) {
                Base64Params params = new Base64Params();
                params.put("shop_id", shop_id);
                BaseHttpUtil.post(urlString, params, handler);
            }

            @Override
            public void onFail(Throwable reason, String e) {
                handler.onResponeseFail(reason, e);
            }

            @Override
            public void onFinish() {
                handler.onResponesefinish();
            }
        });
    }

    /**
     * Unlike getShopInfo, identifies the shop by a string number, sent under the key store_num
     * rather than shop_num.
     */
    public void getShopInfo2(Context context, final String shop_num, final HttpResponseHandler handler) {
        BaseAction.getInstance().getRequestUrl(context, SHOP_INFO2, new OnGetRequestUrl() {

            @Override
            public void onSuccess(String urlString) {
                Base64Params params = new Base64Params();
                params.put("store_num", shop_num);
                BaseHttpUtil.post(urlString, params, handler);
            }

            @Override
            public void onFail(Throwable reason, String e) {
                handler.onResponeseFail(reason, e);
            }

            @Override
            public void onFinish() {
                handler.onResponesefinish();
            }
        });
    }


    /**
     * 获取订单列表
     */
    public void getOrderList(Context context, final int page, final int shop_id, final String order_mobile, final String goods_name, final long from_search_time, final long to_search_time,
                             final String order_status, final String order_from, final HttpResponseHandler handler) {
        // Every filter is sent even when empty or zero, so the server, not this method, decides
        // which filters apply.
        BaseAction.getInstance().getRequestUrl(context, ORDER_LIST, new OnGetRequestUrl() {

            @Override
            public void onSuccess(String urlString) {
                Base64Params params = new Base64Params();
                params.put("shop_id", shop_id);//店铺id
                params.put("page", page);//页码
                params.put("order_mobile", order_mobile);//手机号
                params.put("goods_name", goods_name);//商品名称
                // The search window is sent as two long values; this method does not check that
                // the start comes before the end.
                params.put("from_search_time", from_search_time);//时间段(开始时间)
                params.put("to_search_time", to_search_time);//时间段(结束时间)
                // Source and status are passed through as strings exactly as the caller gives
                // them.
                params.put("order_from", order_from);//订单来源
                params.put("order_status", order_status);//订单状态
                BaseHttpUtil.post(urlString, params, handler);
            }

            @Override
            public void onFail(Throwable reason, String e) {
                handler.onResponeseFail(reason, e);
            }

            @Override
            public void onFinish() {
                handler.onResponesefinish();
            }
        });
    }

    /**
     * 获取订单详情
     */
    public void getOrderDetail(Context context, final int order_id, final HttpResponseHandler handler) {
        // Fetches one order by id; the response body is handled entirely by the caller's handler.
        BaseAction.getInstance().getRequestUrl(context, ORDER_DETAIL, new OnGetRequestUrl() {

            @Override
            public void onSuccess(String urlString) {
                Base64Params params = new Base64Params();
                params.put("order_id", order_id);//订单id
                BaseHttpUtil.post(urlString, params, handler);
            }

            @Override
            public void onFail(Throwable reason, String e) {
                handler.onResponeseFail(reason, e);
            }

            @Override
            public void onFinish() {
                handler.onResponesefinish();
            }
        });
    }

    /**
     * 接单
     */
    public void orderAccept(Context context, final int order_id, final HttpResponseHandler handler) {
        // Accepting needs only the order id; no shop id is sent with it.
        BaseAction.getInstance().getRequestUrl(context, ORDER_ACCEPT, new OnGetRequestUrl() {

            @Override
            public void onSuccess(String urlString) {
                Base64Params params = new Base64Params();
                params.put("order_id", order_id);
                BaseHttpUtil.post(urlString, params, handler);
            }

            @Override
            public void onFail(Throwable reason, String e) {
                handler.onResponeseFail(reason, e);
            }

            @Override
            public void onFinish() {
                handler.onResponesefinish();
            }
        });
    }

    /**
     * 拒单
     */
    public void orderReject(Context context, final int order_id, final String reject_reason, final HttpResponseHandler handler) {
        // Rejecting sends the order id together with the reason text.
        BaseAction.getInstance().getRequestUrl(context, ORDER_REJECT, new OnGetRequestUrl() {

            @Override
            public void onSuccess(String urlString) {
                Base64Params params = new Base64Params();
                params.put("order_id", order_id);
                // The reason is sent as given, with no length or emptiness check.
                params.put("reject_reason", reject_reason);
                BaseHttpUtil.post(urlString, params, handler);
            }

            @Override
            public void onFail(Throwable reason, String e) {
                handler.onResponeseFail(reason, e);
            }

            @Override
            public void onFinish() {
                handler.onResponesefinish();
            }
        });
    }

    /**
     * 处理退单
     */
    public void orderRefundProcess(Context context, final int order_id, final int refund_response, final HttpResponseHandler handler) {
        // Answers a refund request for one order.
        BaseAction.getInstance().getRequestUrl(context, ORDER_REFUND_PROCESS, new OnGetRequestUrl() {

            @Override
            public void onSuccess(String urlString) {
                Base64Params params = new Base64Params();
                params.put("order_id", order_id);
                // The caller's decision is sent as an integer code; this method gives the value no
                // meaning and does not check its range.
                params.put("refund_response", refund_response);
                BaseHttpUtil.post(urlString, params, handler);
            }

            @Override
            public void onFail(Throwable reason, String e) {
                handler.onResponeseFail(reason, e);
            }

            @Override
            public void onFinish() {
                handler.onResponesefinish();
            }
        });
    }

    /**
     * 设置营业时间
     */
    public void setShopTime(Context context, final int shop_id, final String business_start, final String business_end, final HttpResponseHandler handler) {
        // Opening and closing times go as two strings in whatever format the caller supplies; they
        // are not parsed or compared here.
        BaseAction.getInstance().getRequestUrl(context, SHOP_SET_TIME, new OnGetRequestUrl() {

            @Override
            public void onSuccess(String urlString) {
                Base64Params params = new Base64Params();
                params.put("shop_id", shop_id);
                params.put("business_start", business_start);
                params.put("business_end", business_end);
                BaseHttpUtil.post(urlString, params, handler);
            }

            @Override
            public void onFail(Throwable reason, String e) {
                handler.onResponeseFail(reason, e);
            }

            @Override
            public void onFinish() {
                handler.onResponesefinish();
            }
        });
    }

    /**
     * 设置营业状态
     */
    public void setShopStatus(Context context, final int shop_id, final int business_status, final HttpResponseHandler handler) {
        // The business status is an integer flag forwarded unchanged with the shop id.
        BaseAction.getInstance().getRequestUrl(context, SHOP_SET_STATUS, new OnGetRequestUrl() {

            @Override
            public void onSuccess(String urlString) {
                Base64Params params = new Base64Params();
                params.put("shop_id", shop_id);//店铺id
                params.put("business_status", business_status);//营业状态
                BaseHttpUtil.post(urlString, params, handler);
            }

            @Override
            public void onFail(Throwable reason, String e) {
                handler.onResponeseFail(reason, e);
            }

            @Override
            public void onFinish() {
                handler.onResponesefinish();
            }
        });
    }

    /**
     * 设置配送费状态
     */
    public void setShopDeliverStatus(Context context, final int shop_id, final int deliver_fee_status, final HttpResponseHandler handler) {
        // Sends the shop's delivery fee status flag as an integer, unchanged.
        BaseAction.getInstance().getRequestUrl(context, SHOP_SET_DELIVER_STATUS, new OnGetRequestUrl() {

            @Override
            public void onSuccess(String urlString) {
                Base64Params params = new Base64Params();
                params.put("shop_id", shop_id);//店铺id
                params.put("deliver_fee_status", deliver_fee_status);//配送费状态
                BaseHttpUtil.post(urlString, params, handler);
            }

            @Override
            public void onFail(Throwable reason, String e) {
                handler.onResponeseFail(reason, e);
            }

            @Override
            public void onFinish() {
                handler.onResponesefinish();
            }
        });
    }

    /**
     * 配送费
     */
    public void setShopDeliverFee(Context context, final int shop_id, final double deliver_fee, final HttpResponseHandler handler) {
        // The fee is a double, so decimal amounts such as 3.5 are passed as given with no rounding
        // here.
        BaseAction.getInstance().getRequestUrl(context, SHOP_SET_DELIVER_FEE, new OnGetRequestUrl() {

            @Override
            public void onSuccess(String urlString) {
                Base64Params params = new Base64Params();
                params.put("shop_id", shop_id);//店铺id
                params.put("deliver_fee", deliver_fee);//配送费
                BaseHttpUtil.post(urlString, params, handler);
            }

            @Override
            public void onFail(Throwable reason, String e) {
                handler.onResponeseFail(reason, e);
            }

            @Override
            public void onFinish() {
                handler.onResponesefinish();
            }
        });
    }

    /**
     * 最低配送价格
     */
    public void setShopPriceDeliver(Context context, final int shop_id, final double lowest_price_deliver, final HttpResponseHandler handler) {
        // Sets the minimum order amount for delivery, also sent as an unrounded double.
        BaseAction.getInstance().getRequestUrl(context, SHOP_SET_PRICE_DELIVER, new OnGetRequestUrl() {

            @Override
            public void onSuccess(String urlString) {
                Base64Params params = new Base64Params();
                params.put("shop_id", shop_id);//店铺id
                params.put("lowest_price_deliver", lowest_price_deliver);//最低配送价格
                BaseHttpUtil.post(urlString, params, handler);
            }

            @Override
            public void onFail(Throwable reason, String e) {
                handler.onResponeseFail(reason, e);
            }

            @Override
            public void onFinish() {
                handler.onResponesefinish();
            }
        });
    }

    /**
     * 修改密码
     */
    public void setShopPassword(Context context, final int shop_id, final String old_password, final String new_password, final HttpResponseHandler handler) {
        // Resolves the AUTH_CHANGE_PASSWORD key even though the method is named after the shop.
        BaseAction.getInstance().getRequestUrl(context, AUTH_CHANGE_PASSWORD, new OnGetRequestUrl() {

            @Override
            public void onSuccess(String urlString) {
                Base64Params params = new Base64Params();
                params.put("shop_id", shop_id);//店铺id
                // Old and new passwords are both MD5-digested, matching what login sends.
                params.put("old_password", DigestUtils.md5(old_password));//老密码
                params.put("new_password", DigestUtils.md5(new_password));//新密码
                BaseHttpUtil.post(urlString, params, handler);
            }

            @Override
            public void onFail(Throwable reason, String e) {
                handler.onResponeseFail(reason, e);
            }

            @Override
            public void onFinish() {
                handler.onResponesefinish();
            }
        });
    }

    /**
     * 商家公告
     */
    public void setShopNotice(Context context, final int shop_id, final String shop_notice, final HttpResponseHandler handler) {
        // The notice text is sent as given alongside the shop id.
        BaseAction.getInstance().getRequestUrl(context, SHOP_SET_NOTICE, new OnGetRequestUrl() {

            @Override
            public void onSuccess(String urlString) {
                Base64Params params = new Base64Params();
                params.put("shop_id", shop_id);//店铺id
                params.put("shop_notice", shop_notice);//店铺公告
                BaseHttpUtil.post(urlString, params, handler);
            }

            @Override
            public void onFail(Throwable reason, String e) {
                handler.onResponeseFail(reason, e);
            }

            @Override
            public void onFinish() {
                handler.onResponesefinish();
            }
        });
    }

    /**
     * 商家热线
     */
    public void setShopMobile(Context context, final int shop_id, final String shop_mobile, final HttpResponseHandler handler) {
        // The hotline number is a string, so formatting and any leading zeros survive unchanged.
        BaseAction.getInstance().getRequestUrl(context, SHOP_SET_MOBILE, new OnGetRequestUrl() {

            @Override
            public void onSuccess(String urlString) {
                Base64Params params = new Base64Params();
                params.put("shop_id", shop_id);//店铺id
                params.put("shop_mobile", shop_mobile);//商家热线
                BaseHttpUtil.post(urlString, params, handler);
            }

            @Override
            public void onFail(Throwable reason, String e) {
                handler.onResponeseFail(reason, e);
            }

            @Override
            public void onFinish() {
                handler.onResponesefinish();
            }
        });
    }

    /**
     * 设置头像
     */
    public void setShopHeadImage(Context context, final int shop_id, final String shop_icon, final HttpResponseHandler handler) {
        // Uploads the icon as a file read from a local path, unlike the other setters, which send
        // plain values.
        BaseAction.getInstance().getRequestUrl(context, SHOP_SET_ICON, new OnGetRequestUrl() {

            @Override
            public void onSuccess(String url) {
                // The path is only wrapped in a File here; the file is opened when it is added to
                // the parameters below.
                File file = new File(shop_icon);
                Base64Params params = new Base64Params();
                params.put("shop_id", shop_id);//店铺id
                // Adding the file throws FileNotFoundException when the path does not point to a
                // readable file.
                try {
                    params.put("shop_icon", file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // On a missing file the error is reported through the handler and the method
                    // returns, so no request is posted.
                    handler.onResponeseFail(e, e.getMessage());
                    handler.onFinish();
                    return;
                }
                BaseHttpUtil.post(url, params, handler);
            }

            @Override
            public void onFail(Throwable reason, String e) {
                handler.onResponeseFail(reason, e);
            }

            @Override
            public void onFinish() {
                handler.onResponesefinish();
            }
        });
    }

    /**
     * 获取店铺收益
     */
    public void getShopIncome(Context context, final int shop_id, final HttpResponseHandler handler) {
        // Uses the FINANCE_SUMMARY key, so this income request gets the shop's overall finance
        // summary.
        BaseAction.getInstance().getRequestUrl(context, FINANCE_SUMMARY, new OnGetRequestUrl() {

            @Override
            public void onSuccess(String urlString) {
                Base64Params params = new Base64Params();
                params.put("shop_id", shop_id);
                BaseHttpUtil.post(urlString, params, handler);
            }

            @Override
            public void onFail(Throwable reason, String e) {
                handler.onResponeseFail(reason, e);
            }

            @Override
            public void onFinish() {
                handler.onResponesefinish();
            }
        });
    }

    /**
     * 获取账户明细
     */
    public void getBalanceLog(Context context, final int shop_id, final int page, final int perpage, final HttpResponseHandler handler) {
        // Pages through the balance log; page and perpage are sent as the caller gives them, with
        // no bounds check.
        BaseAction.getInstance().getRequestUrl(context, FINANCE_BALANCE_LOG, new OnGetRequestUrl() {

            @Override
            public void onSuccess(String urlString) {
                Base64Params params = new Base64Params();
                params.put("shop_id", shop_id);
                params.put("page", page);
                params.put("perpage", perpage);
                BaseHttpUtil.post(urlString, params, handler);
            }

            @Override
            public void onFail(Throwable reason, String e) {
                handler.onResponeseFail(reason, e);
            }

            @Override
            public void onFinish() {
                handler.onResponesefinish();
            }
        });
    }

    /**
     * 获取日账单(结算信息)
     */
    public void getDailyBill(Context context, final int shop_id, final int status, final int page, final int perpage, final HttpResponseHandler handler) {
        // Like getBalanceLog, but adds a status value that filters the daily bills.
        BaseAction.getInstance().getRequestUrl(context, FINANCE_DAILY_BILL, new OnGetRequestUrl() {

            @Override
            public void onSuccess(String urlString) {
                Base64Params params = new Base64Params();
                params.put("shop_id", shop_id);
                // The status code is forwarded as is; its values are defined by the server.
                params.put("status", status);
                params.put("page", page);
                params.put("perpage", perpage);
                BaseHttpUtil.post(urlString, params, handler);
            }

            @Override
            public void onFail(Throwable reason, String e) {
                handler.onResponeseFail(reason, e);
            }

            @Override
            public void onFinish() {
                handler.onResponesefinish();
            }
        });
    }

    /**
     * 提交结算提问
     */
    public void asksAdd(Context context, final int shop_id, final String question, final HttpResponseHandler handler) {
        // Posts one settlement question as free text for the shop.
        BaseAction.getInstance().getRequestUrl(context, FINANCE_ASKS_ADD, new OnGetRequestUrl() {

            @Override
            public void onSuccess(String urlString) {
                Base64Params params = new Base64Params();
                params.put("shop_id", shop_id);
                params.put("question", question);
                BaseHttpUtil.post(urlString, params, handler);
            }

            @Override
            public void onFail(Throwable reason, String e) {
                handler.onResponeseFail(reason, e);
            }

            @Override
            public void onFinish() {
                handler.onResponesefinish();
            }
        });
    }

    /**
     * 结算提问列表
     */
    public void getAsksList(Context context, final int shop_id, final int page, final int perpage, final HttpResponseHandler handler) {
        // Pages through earlier settlement questions with the same page and perpage pair as the
        // other list calls.
        BaseAction.getInstance().getRequestUrl(context, FINANCE_ASKS_LIST, new OnGetRequestUrl() {

            @Override
            public void onSuccess(String urlString) {
                Base64Params params = new Base64Params();
                params.put("shop_id", shop_id);
                params.put("page", page);
                params.put("perpage", perpage);
                BaseHttpUtil.post(urlString, params, handler);
            }

            @Override
            public void onFail(Throwable reason, String e) {
                handler.onResponeseFail(reason, e);
            }

            @Override
            public void onFinish() {
                handler.onResponesefinish();
            }
        });
    }


    /**
     * 获取每日收益列表
     */
    public void getDailyIncomeList(Context context, final int shop_id, final int page, final int perpage, final HttpResponseHandler handler) {
        // Lists daily income one page at a time.
        BaseAction.getInstance().getRequestUrl(context, FINANCE_DAILY_INCOME, new OnGetRequestUrl() {

            @Override
            public void onSuccess(String urlString) {
                Base64Params params = new Base64Params();
                params.put("shop_id", shop_id);
                params.put("page", page);
                params.put("perpage", perpage);
                BaseHttpUtil.post(urlString, params, handler);
            }

            @Override
            public void onFail(Throwable reason, String e) {
                handler.onResponeseFail(reason, e);
            }

            @Override
            public void onFinish() {
                handler.onResponesefinish();
            }
        });
    }

    /**
     * 获取指定日期的账单明细
     */
    public void getDailyViewList(Context context, final int shop_id, final String date, final int page, final int perpage, final HttpResponseHandler handler) {
        // Pages through the bill entries of one day.
        BaseAction.getInstance().getRequestUrl(context, FINANCE_DAILY_VIEW, new OnGetRequestUrl() {

            @Override
            public void onSuccess(String urlString) {
                Base64Params params = new Base64Params();
                params.put("shop_id", shop_id);
                // The date is a string, so its format must match what the server expects; it is
                // not parsed here.
                params.put("date", date);
                params.put("page", page);
                params.put("perpage", perpage);
                BaseHttpUtil.post(urlString, params, handler);
            }

            @Override
            public void onFail(Throwable reason, String e) {
                handler.onResponeseFail(reason, e);
            }

            @Override
            public void onFinish() {
                handler.onResponesefinish();
            }
        });
    }


    /**
     * 获取新版本信息
     */
    public void BaseCheckNewAPPVersion(Context context, final HttpResponseHandler handler) {
        // Asks the BASE_CHECK endpoint for new version information.
        BaseAction.getInstance().getRequestUrl(context, BASE_CHECK, new OnGetRequestUrl() {

            @Override
            public void onSuccess(String urlString) {
                Base64Params params = new Base64Params();
                // Uses the post overload without parameters, so the request carries no fields.
                BaseHttpUtil.post(urlString, handler);
            }

            @Override
            public void onFail(Throwable reason, String e) {
                handler.onResponeseFail(reason, e);
            }

            @Override
            public void onFinish() {
                handler.onResponesefinish();
            }
        });
    }

    /**
     * 确认收货
     */
    public void JDGetGoodsSure(Context context, final int order_id, final HttpResponseHandler handler) {
        // Confirms receipt of an order through ORDER_CONFIRM_RECEIPT, sending only the order id.
        BaseAction.getInstance().getRequestUrl(context, ORDER_CONFIRM_RECEIPT, new OnGetRequestUrl() {

            @Override
            public void onSuccess(String urlString) {
                Base64Params params = new Base64Params();
                params.put("order_id", order_id);
                // As in every method, the reply and any network error reach the caller through the
                // handler passed to the post.
                BaseHttpUtil.post(urlString, params, handler);
            }

            @Override
            public void onFail(Throwable reason, String e) {
                handler.onResponeseFail(reason, e);
            }

            @Override
            public void onFinish() {
                handler.onResponesefinish();
            }
        });
    }
}
