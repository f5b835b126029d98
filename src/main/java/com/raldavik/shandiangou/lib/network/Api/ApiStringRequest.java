/*
 * Same request wrapper as ApiCommonRequest, except that the reply data reaches the listener as an
 * unparsed string. The constructor turns a JSON parameter string into request arguments, the
 * setters chain, and ApiManager's two-argument request sends it and calls back into the delivery
 * methods.
 */
package com.raldavik.shandiangou.lib.network.Api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.raldavik.customnetwork.req.CommonRequest;
import com.raldavik.network.response.NetworkResponseListener;
import com.raldavik.network.response.RaldavikNetworkError;
import com.raldavik.sdgapi.api.SDGApiException;
import com.raldavik.sdgapi.api.SDGApiRequest;
import com.raldavik.sdgapi.api.SDGApiResponse;
import com.raldavik.shandiangou.lib.utils.JsonMapper;

public class ApiStringRequest extends SDGApiRequest {



    private NetworkResponseListener listener;



    public ApiStringRequest( String parm, NetworkResponseListener listener) {

        this.listener = listener;
        setContentType(CommonRequest.CONTENT_TYPE_JSON);


        if(!TextUtils.isEmpty(parm)){
            addArgs(JsonMapper.json2map(parm));
        }


    }



    public ApiStringRequest setPostType(boolean type){
        super.setPost(type);
        return this;
    }

    public ApiStringRequest setPath(String path){
        super.setMethod(path);
        return this;
    }


    public void deliverResponse(SDGApiResponse response){

        if(listener != null && response != null && !TextUtils.isEmpty(response.getData())){

            String data = response.getData();


            // The listener is a raw type, so it must be ready to receive a String.
            listener.onResponse(data);

        }

    }



    public void deliverException(SDGApiException exception){


        if(listener != null){
            // The exception message is read as a JSON-encoded error object before it is passed on.
            RaldavikNetworkError networkError = JSON.parseObject(exception.getMessage(), RaldavikNetworkError.class);
            networkError.setUrl(networkError.getUrl());
            networkError.setStatusCode(networkError.getStatusCode());
            listener.onErrorResponse(networkError);
        }

    }





}
