/*
 * Fetches the order count from the backend and hands it to a ResponseListener. queryOrderCount
 * sets ORDER_COUNT on a MYJRequest, which produces the form parameters. It wraps them in a
 * CommonRequest that parses the reply into OrderCountRes and queues that request on the shared
 * NetworkController.
 */
package com.raldavik.shandiangou.lib.utils;

import android.content.Context;

import com.raldavik.customnetwork.req.CommonRequest;
import com.raldavik.network.NetworkController;
import com.raldavik.network.response.NetworkResponseListener;
import com.raldavik.network.response.RaldavikNetworkError;
import com.raldavik.shandiangou.lib.bean.OrderCountRes;
import com.raldavik.shandiangou.lib.network.Api.MYJRequest;
import com.raldavik.shandiangou.lib.provider.UrlProvider;

public class SDGUtils {

    public static void queryOrderCount(Context context, final ResponseListener listener){
        MYJRequest mMYJRequest = new MYJRequest(context);

        mMYJRequest.setMethod(RequestMethod.ORDER_COUNT);
        // 1: POST
        CommonRequest<OrderCountRes> request = new CommonRequest<OrderCountRes>(
                context,
                1,
                UrlProvider.getMYJUrl(),
                null,
                OrderCountRes.class,
                new NetworkResponseListener<OrderCountRes>() {
                    @Override
                    public void onResponse(OrderCountRes response) {
                        // A null response or a null listener is dropped without notice. Only
                        // getCount_1 from the entry is passed on.
                        if (response != null && listener != null) {
                            listener.success(response.getEntry().getCount_1());
                        }
                    }

                    @Override
                    public void onErrorResponse(RaldavikNetworkError raldavikNetworkError) {
                        if (listener != null) {
                            listener.fail(raldavikNetworkError.getMessage());
                        }
                    }
                });
        // The parameters are form-encoded and are read from mMYJRequest after setMethod has run on
        // it.
        request.setContentType(CommonRequest.CONTENT_TYPE_X_FORM);
        request.setParams(mMYJRequest.getParams());
        NetworkController.getInstance().addToRequestQueue(context, request);
    }

    /**
     * Callback for queryOrderCount: success receives the count, and fail receives the network
     * error's message.
     */
    public interface ResponseListener{
        void success(int count);
        void fail(String msg);
    }

}
