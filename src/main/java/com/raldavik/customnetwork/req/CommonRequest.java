package com.raldavik.customnetwork.req;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.raldavik.customnetwork.response.CommonError;
import com.raldavik.customnetwork.response.CommonResponse;
import com.raldavik.customnetwork.response.NetworkResponseListenerImpl;
import com.raldavik.network.req.RaldavikRequest;
import com.raldavik.network.response.NetworkResponseListener;
import com.raldavik.network.response.RaldavikNetworkError;
import com.raldavik.network.toolbox.RaldavikHttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * 具体请求实现类, 这个类主要实现发送请求，这里用Json当做中间传输格式
 * 基本请求可通过该类发送，也可以自定义特殊请求的Request
 */
public class CommonRequest<T extends CommonResponse> extends RaldavikRequest<T> {
    // Content type for request.
    public static final String CONTENT_TYPE_JSON = String.format("application/json; charset=%s", new Object[]{"utf-8"});
    public static final String CONTENT_TYPE_X_FORM = String.format("application/x-www-form-urlencoded; charset=%s", new Object[]{"utf-8"});
    /**
     * Charset for request.
     */
    private static final String PROTOCOL_CHARSET = "utf-8";
    private Context mContext;
    /** 默认为Json的请求体 */
    private String mContentType = CONTENT_TYPE_JSON;

    /** 使用fastjson将json字符串解析成的类 */
    private Class<T> mClass;
    private final String mBody;

    private NetworkResponseListener<T> listener;

    /**
     * 构造函数(建议使用这个构造函数)
     *
     * @param context   上下文信息
     * @param method    请求方法
     * @param url       URL
     * @param body      请求体(这里使用json传输)
     * @param clas      json解析成的类结构(使用fastjson)
     * @param listener  结果回调
     */
    public CommonRequest(Context context, int method, String url, String body, Class<T> clas, NetworkResponseListener<T> listener) {
        // The parent gets the tracing wrapper, but deliverResponse below calls the plain listener
        // kept in the field: the wrapper takes only ResponseInfo results, which a CommonResponse
        // is not.
        super(context, method, url, new NetworkResponseListenerImpl(context, url, listener));
        this.listener = listener;
        this.mClass = clas;
        this.mBody = body;
    }

    /**
     * 构造函数(默认GET方式)
     *
     * @param context   上下文信息
     * @param url       URL
     * @param body      请求体(这里使用json传输)
     * @param clas      json解析成的类结构(使用fastjson)
     * @param listener  结果回调
     */
    public CommonRequest(Context context, String url, String body, Class<T> clas, NetworkResponseListener<T> listener) {
        super(context, Method.GET, url, listener);
        this.listener = listener;
        this.mClass = clas;
        this.mBody = body;
    }

    public void setContentType(String contentType) {
        this.mContentType = contentType;
    }

    /**
     * Sent only when the content type is the form constant. setParams merges, so a repeated key
     * keeps the last value, and a null map throws.
     */
    private Map<String, String> postData = new HashMap<>();
    public void setParams(Map<String, String> data) {
        postData.putAll(data);
    }

    @Override
    protected Map<String, String> getParams() {
        return postData;
    }

    @Override
    public String getBodyContentType() {
        return mContentType;
    }

    /**
     * The body depends on an exact string match of the content type. The JSON constant sends mBody
     * as UTF-8 bytes and the form constant sends the encoded params. Anything else sends no body,
     * including plain "application/json" without the charset. Encoding or auth failures are logged
     * and also give null.
     */
    @Override
    public byte[] getBody() {
        byte[] data = null;
        try {
            // 根据ContentType判断传输参数类型
            if (CONTENT_TYPE_JSON.equals(mContentType)) {
                data = mBody == null ? null : mBody.getBytes(PROTOCOL_CHARSET);
            } else {
                if (CONTENT_TYPE_X_FORM.equals(mContentType)) {
                    data = super.getBody();
                }
            }
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", mBody, PROTOCOL_CHARSET);
        } catch (AuthFailureError e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 网络请求解析
     *
     * @param response
     * @return Response<T>
     */
    @Override
    public Response<T> parseNetworkResponse(NetworkResponse response) {
        Response rse;
        try {
            // The charset comes from the response headers. Any failure here or in fastjson becomes
            // a ParseError instead of a crash.
            String json = new String(response.data, RaldavikHttpHeaderParser.parseCharset(response.headers));
            T result = JSON.parseObject(json, mClass);
            if (result != null) {
                result.setHeaders(response.headers);
            }
            rse = Response.success(result, RaldavikHttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            rse = Response.error(new ParseError(e));
        }
        return rse;
    }

    /**
     * 回调运用
     *
     * @param response
     */
    @Override
    protected void deliverResponse(T response) {
        // A null result reaches the error callback as a ParseError. A result whose status is false reaches the
        // error callback wrapped in a CommonError.
        if (response != null) {
            if (response.isStatus()) {
                listener.onResponse(response);
            } else {
                CommonError error = new CommonError(response);
                listener.onErrorResponse(error);
            }
        } else {
            listener.onErrorResponse(new RaldavikNetworkError(new ParseError()));
        }
    }
}
