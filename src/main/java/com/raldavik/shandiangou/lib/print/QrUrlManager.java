/*
 * Fetches QR contents for orders and caches them in a map keyed by bizOrderId. The instance is a
 * holder-based singleton, and init must set a context before setQrUrl, because requests are queued
 * only when a context exists. setQrUrl removes duplicates from the list in place and joins the ids
 * with commas. It then sends a GET for a single order or a form POST for several. Responses fill
 * qrUrls asynchronously, so getQrUrls holds only entries from requests that have completed.
 */
package com.raldavik.shandiangou.lib.print;

import android.content.Context;
import android.text.TextUtils;

import com.raldavik.customnetwork.req.CommonRequest;
import com.raldavik.network.NetworkController;
import com.raldavik.network.response.NetworkResponseListener;
import com.raldavik.network.response.RaldavikNetworkError;
import com.raldavik.shandiangou.lib.bean.OrderInfo;
import com.raldavik.shandiangou.lib.bean.QrCodeRes;
import com.raldavik.shandiangou.lib.bean.QrCodeResMap;
import com.raldavik.shandiangou.lib.network.Api.MYJRequest;
import com.raldavik.shandiangou.lib.network.CommonErrorListener;
import com.raldavik.shandiangou.lib.provider.UrlProvider;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class QrUrlManager {

    /**
     * Written only from response callbacks, and a later fetch overwrites an earlier value for the
     * same id.
     */
    private Map<Long, String> qrUrls = new HashMap<>();
    private Context mContext;
    /**
     * Relative path; the single order id is appended directly after the trailing equals sign.
     */
    private static String QRCODE_URL = "member/getOrderQrUrl.do?bizOrderId=";

    /**
     * The instance is created when getInstance first loads this holder class, and class
     * initialization runs only once.
     */
    private static class QrUrlManagerHolder {
        static QrUrlManager instance = new QrUrlManager();
    }

    private QrUrlManager() {
    }

    public static QrUrlManager getInstance() {
        return QrUrlManagerHolder.instance;
    }

    public void init(Context context) {
        // The application context is stored, so the singleton does not hold onto the caller's
        // context.
        mContext = context.getApplicationContext();
    }

    /**
     * Returns the live map rather than a copy, so callers see entries added later.
     */
    public Map<Long, String> getQrUrls() {
        return qrUrls;
    }

    public void setQrUrl(final List<OrderInfo> list) {
        // An empty list sends nothing; a null list throws here.
        if (list.size() == 0) return;
        CommonRequest request = null;

        // Duplicates are removed by OrderInfo equals/hashCode, and the caller's list is rewritten
        // in place, so its order may change.
        HashSet<OrderInfo> set = new HashSet<>(list);
        list.clear();
        list.addAll(set);

        // Appends a comma only while more ids follow, so ids 101, 102 and 103 give 101,102,103
        // with no trailing comma.
        int i = 0;
        StringBuilder orderIds = new StringBuilder();
        for (OrderInfo orderInfo : list) {
            orderIds.append(orderInfo.getBizOrderId());
            i++;
            if (i < list.size())
                orderIds.append(",");
        }

        if (list.size() == 1) {
            String url = UrlProvider.getFullUrl(QRCODE_URL) + orderIds.toString();
            request = new CommonRequest<QrCodeRes>(mContext,
                    0, // GET
                    url,
                    null,
                    QrCodeRes.class,
                    new NetworkResponseListener<QrCodeRes>() {
                        @Override
                        public void onResponse(QrCodeRes response) {
                            // list.get(0) is read when the response arrives, so the caller's list
                            // must still hold that order at that time.
                            if (!TextUtils.isEmpty(response.getEntry()))
                                qrUrls.put(list.get(0).getBizOrderId(), response.getEntry());
                        }

                        @Override
                        public void onErrorResponse(RaldavikNetworkError error) {
                            CommonErrorListener.onErrorResponse(mContext, error);
                        }
                    });

            if (mContext != null) {
                NetworkController.getInstance().addToRequestQueue(mContext, request);
            }
        } else if (list.size() > 1) {
            // For several orders, the method name and the comma-joined ids are sent as form
            // parameters, and the returned map is merged into qrUrls in one putAll.
            String url = UrlProvider.getMYJUrl();
            MYJRequest req = new MYJRequest();
            req.setMethod("app.shop.external.get");
            req.addArg("bizOrderId", orderIds.toString());
            request = new CommonRequest<QrCodeResMap>(mContext,
                    1, // POST
                    url,
                    null,
                    QrCodeResMap.class,
                    new NetworkResponseListener<QrCodeResMap>() {
                        @Override
                        public void onResponse(QrCodeResMap response) {
                            if (response.getEntry() != null)
                                qrUrls.putAll(response.getEntry());
                        }

                        @Override
                        public void onErrorResponse(RaldavikNetworkError error) {
                            CommonErrorListener.onErrorResponse(mContext, error);
                        }
                    });

            // Without init, the request is built but never queued.
            if (mContext != null) {
                request.setContentType(CommonRequest.CONTENT_TYPE_X_FORM);
                request.setParams(req.getParams());
                NetworkController.getInstance().addToRequestQueue(mContext, request);
            }
        }
    }
}
