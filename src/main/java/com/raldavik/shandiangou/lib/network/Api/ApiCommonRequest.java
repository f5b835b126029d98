/*
 * Wraps an SDG API call whose reply data is parsed by fastjson into a typed response for a
 * listener. The constructor turns a JSON parameter string into request arguments and sets a JSON
 * content type. Callers chain setPostType and setPath and then pass the request to ApiManager,
 * whose asynchronous callback calls deliverResponse or deliverException.
 */
package com.raldavik.shandiangou.lib.network.Api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.raldavik.customnetwork.req.CommonRequest;
import com.raldavik.customnetwork.response.CommonResponse;
import com.raldavik.network.response.NetworkResponseListener;
import com.raldavik.network.response.RaldavikNetworkError;
import com.raldavik.sdgapi.api.SDGApiException;
import com.raldavik.sdgapi.api.SDGApiRequest;
import com.raldavik.sdgapi.api.SDGApiResponse;
import com.raldavik.shandiangou.lib.utils.JsonMapper;

public class ApiCommonRequest<T extends CommonResponse> extends SDGApiRequest {



    private NetworkResponseListener listener;
    /**
     * Class that fastjson builds from the reply data; it should match the listener's type argument
     * T.
     */
    private Class<T> mClass;



    public ApiCommonRequest (String parm, NetworkResponseListener<T> listener, Class<T> clazz) {

        this.listener = listener;
        mClass = clazz;
        setContentType(CommonRequest.CONTENT_TYPE_JSON);


        // A null or empty string adds no arguments.
        if(!TextUtils.isEmpty(parm)){
            addArgs(JsonMapper.json2map(parm));
        }


    }



    public ApiCommonRequest setPostType(boolean type){
        super.setPost(type);
        return this;
    }

    public ApiCommonRequest setPath(String path){
        super.setMethod(path);
        return this;
    }


    public void deliverResponse(SDGApiResponse response){

        // Replies with empty data are dropped, so the listener gets neither a result nor an error
        // for them.
        if(listener != null && response != null && !TextUtils.isEmpty(response.getData())){

            String data = response.getData();

            T result = JSON.parseObject(data, mClass);

            listener.onResponse(result);

        }

    }



    public void deliverException(SDGApiException exception){


        if(listener != null){
            // The exception message is read as a JSON-encoded error object and parsed back before
            // it reaches the listener.
            RaldavikNetworkError networkError = JSON.parseObject(exception.getMessage(), RaldavikNetworkError.class);
            networkError.setUrl(networkError.getUrl());
            networkError.setStatusCode(networkError.getStatusCode());
            listener.onErrorResponse(networkError);
        }

    }





}
