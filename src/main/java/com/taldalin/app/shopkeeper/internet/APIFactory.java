package com.taldalin.app.shopkeeper.internet;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obveria.network.action.BaseAction;
import com.taldalin.app.shopkeeper.bean.CommentResultBean;
import com.taldalin.app.shopkeeper.bean.FutureOrderDetailBean;
import com.taldalin.app.shopkeeper.bean.GetCompanyCode;
import com.taldalin.app.shopkeeper.bean.GetProductByInputCodeBean;
import com.taldalin.app.shopkeeper.bean.GetStoreMessageSend;
import com.taldalin.app.shopkeeper.bean.GetStoreMsgReadCount;
import com.taldalin.app.shopkeeper.bean.HistoryCheckDetailBean;
import com.taldalin.app.shopkeeper.bean.HistoryCheckMainBean;
import com.taldalin.app.shopkeeper.bean.HistoryErrorBean;
import com.taldalin.app.shopkeeper.bean.HistoryReportGoodsBean;
import com.taldalin.app.shopkeeper.bean.PatrolCheckMainBean;
import com.taldalin.app.shopkeeper.bean.ReceiptGoodsEditBean;
import com.taldalin.app.shopkeeper.bean.ReceiptGoodsGetDetailBean;
import com.taldalin.app.shopkeeper.bean.ReceiptGoodsGetListBean;
import com.taldalin.app.shopkeeper.bean.SetStoreMsgRead;
import com.taldalin.app.shopkeeper.utils.APIException;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The app's Retrofit client. getHttpBean speaks the same envelope as
 * com.quavitia.frame.dept.myj.BaseAction.postAction: a token from ClientToken (kept until five
 * minutes before it expires), then a form POST of interface, token, biz (plus sourceCode and
 * sourceType once a store is chosen) to the Api address, answered with {Code, Msg, Result}.
 * Code 0 hands Result, parsed into the caller's bean class (or as text for String), to the
 * subscriber's onNext on the main thread; any other code reaches onError as an
 * APIException(Code, Msg), and Code 10008 (token expired) also drops the kept token.
 * The Api and ClientToken addresses are those of myj.BaseAction (api_url, token_url), so the
 * server setting and the line switch apply to both clients.
 */
public class APIFactory {

    /** Root of the Retrofit client (the picture uploads) when the server setting is not given. */
    private static final String API_ROOT = "https://api.example/";
    /** Root of the path API (LengXian/*, FreshDeli/*, ShopCart/*, AdjustINV/*). */
    private static final String PATH_ROOT = "https://iotapi.shop.example/";

    private static final String CODE_TOKEN_EXPIRED = "10008";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static volatile APIFactory instance;

    public APIService apiService;
    private Context context;
    private final Gson gson = new Gson();

    private String token;
    private long tokenExpiresTime;

    private APIFactory() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        apiService = new Retrofit.Builder()
                .baseUrl(BaseAction.serverRoot(API_ROOT))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                // callbacks of enqueued calls (picture uploads) on the main thread, as on a device
                .callbackExecutor(new java.util.concurrent.Executor() {
                    private final android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());

                    @Override
                    public void execute(Runnable command) {
                        main.post(command);
                    }
                })
                .build()
                .create(APIService.class);
    }

    public static APIFactory getInstance() {
        if (instance == null) {
            synchronized (APIFactory.class) {
                if (instance == null) {
                    instance = new APIFactory();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        setContext(context);
    }

    /** The context whose "mdj" preferences give the chosen store (storeCode). */
    public void setContext(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    // ------------------------------------------------------------------ Api envelope

    /** Calls interfaceName with biz; onNext gets Result as text. */
    public void getHttpBean(Subscriber subscriber, String interfaceName, String biz) {
        getHttpBean(subscriber, interfaceName, biz, String.class);
    }

    /** Calls interfaceName with biz; onNext gets Result parsed into clazz. */
    @SuppressWarnings("unchecked")
    public void getHttpBean(Subscriber subscriber, final String interfaceName, final String biz, final Class<?> clazz) {
        tokenObservable()
                .flatMap(new Func1<String, Observable<ResponseBody>>() {
                    @Override
                    public Observable<ResponseBody> call(String accessToken) {
                        return apiService.api(com.quavitia.frame.dept.myj.BaseAction.api_url, apiFields(interfaceName, accessToken, biz));
                    }
                })
                .map(new Func1<ResponseBody, Object>() {
                    @Override
                    public Object call(ResponseBody body) {
                        return parseResult(readBody(body), clazz);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    private Map<String, String> apiFields(String interfaceName, String accessToken, String biz) {
        Map<String, String> fields = new LinkedHashMap<>();
        String storeCode = "";
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences("mdj", Context.MODE_PRIVATE);
            storeCode = sp.getString("storeCode", "");
        }
        if (storeCode.length() > 0 && !"ShopApp.Service.ShopLoginV2".equals(interfaceName)) {
            fields.put("sourceCode", storeCode);
            fields.put("sourceType", "1");
        }
        fields.put("interface", interfaceName);
        fields.put("token", accessToken);
        fields.put("biz", biz == null ? "" : biz);
        return fields;
    }

    /** The kept token, or a new one from ClientToken when it is missing or about to expire. */
    private Observable<String> tokenObservable() {
        final long now = System.currentTimeMillis();
        synchronized (this) {
            if (token != null && now < tokenExpiresTime) {
                return Observable.just(token);
            }
        }
        return apiService.clientToken(com.quavitia.frame.dept.myj.BaseAction.token_url)
                .map(new Func1<ResponseBody, String>() {
                    @Override
                    public String call(ResponseBody body) {
                        JsonObject object = new JsonParser().parse(readBody(body)).getAsJsonObject();
                        JsonElement result = object.get("Result");
                        if (result != null && result.isJsonPrimitive()) {
                            result = new JsonParser().parse(result.getAsString());
                        }
                        if (result == null || !result.isJsonObject()) {
                            throw new APIException(text(object.get("Code")), text(object.get("Msg")));
                        }
                        JsonObject access = result.getAsJsonObject();
                        String accessToken = access.get("access_token").getAsString();
                        long expiresIn = access.get("expires_in").getAsLong();
                        synchronized (APIFactory.this) {
                            token = accessToken;
                            // kept until five minutes before it expires, as in myj.BaseAction
                            tokenExpiresTime = now + expiresIn * 1000 - 5 * 60 * 1000;
                        }
                        return accessToken;
                    }
                });
    }

    /** Reads {Code, Msg, Result}; Code 0 gives Result as clazz, any other code an APIException. */
    private Object parseResult(String text, Class<?> clazz) {
        JsonObject object;
        try {
            object = new JsonParser().parse(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new APIException("-1", "数据格式错误");
        }
        String code = text(object.get("Code"));
        if (CODE_TOKEN_EXPIRED.equals(code)) {
            synchronized (this) {
                token = null;
                tokenExpiresTime = 0;
            }
            throw new APIException(code, "连接失败，请重试！");
        }
        if (!"0".equals(code)) {
            throw new APIException(code, text(object.get("Msg")));
        }
        return parseValue(object.get("Result"), clazz);
    }

    /** A JSON value (or JSON held in a string) as clazz; String gives the text itself. */
    private Object parseValue(JsonElement value, Class<?> clazz) {
        if (value == null || value.isJsonNull()) {
            return null;
        }
        if (clazz == String.class) {
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }
        if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()) {
            String inner = value.getAsString();
            if (inner.trim().length() == 0) {
                return null;
            }
            return gson.fromJson(inner, clazz);
        }
        return gson.fromJson(value, clazz);
    }

    private static String text(JsonElement element) {
        return element == null || element.isJsonNull() ? "" : (element.isJsonPrimitive() ? element.getAsString() : element.toString());
    }

    private static String readBody(ResponseBody body) {
        try {
            return body.string();
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        } finally {
            body.close();
        }
    }

    // ------------------------------------------------------------------ path API

    /** POSTs data (JSON) to PATH_ROOT + path; onNext gets the answer parsed into clazz. */
    public void huaDongHttpRequestReturnObj(Subscriber subscriber, String data, String path, Class<?> clazz) {
        huaDongHttpRequestReturnObj(subscriber, data, PATH_ROOT, path, clazz);
    }

    /** POSTs data (JSON) to baseUrl + path (under the server setting when given). */
    @SuppressWarnings("unchecked")
    public void huaDongHttpRequestReturnObj(Subscriber subscriber, String data, String baseUrl, String path, final Class<?> clazz) {
        String url = BaseAction.serverUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/") + path;
        apiService.path(url, RequestBody.create(JSON, data == null ? "" : data))
                .map(new Func1<ResponseBody, Object>() {
                    @Override
                    public Object call(ResponseBody body) {
                        String text = readBody(body);
                        if (text.trim().length() == 0) {
                            return null;
                        }
                        return parseValue(new JsonParser().parse(text), clazz);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /** As huaDongHttpRequestReturnObj, for calls whose answer is the JSON held in a string. */
    public void huaDongHttpRequestReturnStr(Subscriber subscriber, String data, String path, Class<?> clazz) {
        huaDongHttpRequestReturnObj(subscriber, data, PATH_ROOT, path, clazz);
    }

    // ------------------------------------------------------------------ named calls

    /** Messages and to-dos of the store. */
    public void WaitTask(Subscriber subscriber, String biz) {
        getHttpBean(subscriber, "SmartStoreMP.Service.GetStoreMessageSend", biz, GetStoreMessageSend.class);
    }

    /** Marks one message read. */
    public void SetRead(Subscriber subscriber, String biz) {
        getHttpBean(subscriber, "SmartStoreMP.Service.SetStoreMsgRead", biz, SetStoreMsgRead.class);
    }

    public void GetCompanyCode(Subscriber subscriber, String biz) {
        getHttpBean(subscriber, "SmartStoreMP.Service.GetCompanyCode", biz, GetCompanyCode.class);
    }

    /** Number of unread messages. */
    public void GetStoreMsgReadCount(Subscriber subscriber, String biz) {
        getHttpBean(subscriber, "SmartStoreMP.Service.GetStoreMsgReadCount", biz, GetStoreMsgReadCount.class);
    }

    /** Patrol-shop evaluations of the store. */
    public void patrolCheckMain(Subscriber subscriber, String biz) {
        getHttpBean(subscriber, "SmartStoreMP.Service.PatrolCheckMain", biz, PatrolCheckMainBean.class);
    }

    public void ShopChecking(Subscriber subscriber, String biz) {
        getHttpBean(subscriber, "SmartStoreMP.Service.ShopChecking", biz, HistoryCheckMainBean.class);
    }

    public void ShopCheckingDetail(Subscriber subscriber, String biz) {
        getHttpBean(subscriber, "SmartStoreMP.Service.ShopCheckingDetail", biz, HistoryCheckDetailBean.class);
    }

    public void ShopCheckReportGoods(Subscriber subscriber, String biz) {
        getHttpBean(subscriber, "SmartStoreMP.Service.ShopCheckReportGoods", biz, HistoryReportGoodsBean.class);
    }

    public void ShopCheckErrorList(Subscriber subscriber, String biz) {
        getHttpBean(subscriber, "SmartStoreMP.Service.ShopCheckErrorList", biz, HistoryErrorBean.class);
    }

    /** Sends the store's comment on a patrol evaluation. */
    public void commentPull(Subscriber subscriber, String biz) {
        getHttpBean(subscriber, "SmartStoreMP.Service.CommentPull", biz, CommentResultBean.class);
    }

    /** Detail of a future-shop order. */
    public void orderDetailList(Subscriber subscriber, String biz) {
        getHttpBean(subscriber, "FutureShop.Service.OrderDetailList", biz, FutureOrderDetailBean.class);
    }

    public void getProductByInputCode(Subscriber subscriber, String biz) {
        getHttpBean(subscriber, "SmartStoreMP.Service.GetProductByInputCode", biz, GetProductByInputCodeBean.class);
    }

    /** Deliveries to check in. */
    public void ReceiptGoodsGetList(Subscriber subscriber, String biz) {
        getHttpBean(subscriber, "SmartStoreMP.Service.ReceiptGoodsGetList", biz, ReceiptGoodsGetListBean.class);
    }

    public void ReceiptGoodsGetDetail(Subscriber subscriber, String biz) {
        getHttpBean(subscriber, "SmartStoreMP.Service.ReceiptGoodsGetDetail", biz, ReceiptGoodsGetDetailBean.class);
    }

    public void ReceiptGoodsEdit(Subscriber subscriber, String biz) {
        getHttpBean(subscriber, "SmartStoreMP.Service.ReceiptGoodsEdit", biz, ReceiptGoodsEditBean.class);
    }
}
