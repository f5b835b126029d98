/*
 * Single shared entry point that configures the SDG API client and sends requests with the current
 * shop and user attached. init must run before any request, because request reads the shop id and
 * mobile through PreferenceProvider using the context that init stores. Each request overload adds
 * those arguments, starts the call asynchronously and routes the callback into the request's own
 * deliverResponse or deliverException, which then reach the caller's listener.
 */
package com.raldavik.shandiangou.lib.network.Api;

import android.content.Context;
import android.text.TextUtils;

import com.raldavik.sdgapi.api.SDGApi;
import com.raldavik.sdgapi.api.SDGApiCallback;
import com.raldavik.sdgapi.api.SDGApiEngine;
import com.raldavik.sdgapi.api.SDGApiException;
import com.raldavik.sdgapi.api.SDGApiLog;
import com.raldavik.sdgapi.api.SDGApiRequest;
import com.raldavik.sdgapi.api.SDGApiResponse;
import com.raldavik.shandiangou.lib.provider.PreferenceProvider;

public class ApiManager {


    private Context mContext;

    /**
     * The JVM initializes this holder class once, on the first getInstance call, so only one
     * ApiManager is created.
     */
    private static class ApiManagerHolder {

        static ApiManager instance = new ApiManager();

    }

    public static ApiManager getInstance(){

        return ApiManagerHolder.instance;
    }


    /**
     * Returns this so that setEnv and enableLog can be chained after init.
     */
    public ApiManager init(Context context, String appKey, String appSecert){

        mContext = context;

        SDGApi.getInstance().init(context, appKey, appSecert);

        return this;
    }


    public ApiManager setEnv(int env){

        SDGApi.getInstance().setEnv(env);

        return this;
    }

    public ApiManager enableLog(boolean enable){

        SDGApiLog.enableLog(enable);

        return this;
    }


    public void request(final ApiCommonRequest request){


        if(request == null){
            return;
        }

        long shopId = PreferenceProvider.instance(mContext).getCurrentShopId();
        String mobile = PreferenceProvider.instance(mContext).getMobile();

        // A shop id of 0 counts as no shop and is not sent, and an empty mobile is likewise left
        // out.
        if(shopId != 0){
            request.addArg("shopId", shopId);
        }

        if(!TextUtils.isEmpty(mobile)){
            request.addArg("mobile", mobile);
        }



        SDGApiEngine.startAsynchronous(request, new SDGApiCallback() {
            @Override
            public void onResponse(SDGApiRequest sdgApiRequest, SDGApiResponse response) {

                request.deliverResponse(response);

            }

            @Override
            public void onFail(SDGApiRequest sdgApiRequest, SDGApiException exception) {



                request.deliverException(exception);

            }
        });


    }


    public void request(final ApiStringRequest request, boolean isMsgBox){


        if(request == null){
            return;
        }

        long shopId = PreferenceProvider.instance(mContext).getCurrentShopId();
        String mobile = PreferenceProvider.instance(mContext).getMobile();


        // Unlike the typed overload, this one always sends shopId, even when it is 0.
        request.addArg("shopId", shopId);

        // With isMsgBox true, the mobile key carries the shop id value; otherwise it carries the
        // stored mobile.
        if(isMsgBox){
            request.addArg("mobile", shopId);
        }
        else{
            request.addArg("mobile", mobile);
        }




        SDGApiEngine.startAsynchronous(request, new SDGApiCallback() {
            @Override
            public void onResponse(SDGApiRequest sdgApiRequest, SDGApiResponse response) {

                request.deliverResponse(response);

            }

            @Override
            public void onFail(SDGApiRequest sdgApiRequest, SDGApiException exception) {



                request.deliverException(exception);

            }
        });


    }


}
