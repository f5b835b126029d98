package com.taldalin.app.shopkeeper.internet;

import com.taldalin.app.shopkeeper.bean.UploadImage;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;
import rx.Observable;

/**
 * The server's calls as Retrofit sees them.
 */
public interface APIService {

    /** ClientToken: {Code, Msg, Result: {access_token, expires_in}}. */
    @POST
    Observable<ResponseBody> clientToken(@Url String url);

    /** Api: form of interface, token, biz (and sourceCode, sourceType); {Code, Msg, Result}. */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> api(@Url String url, @FieldMap Map<String, String> fields);

    /** Path API: a JSON body, answered by the JSON of the result itself. */
    @POST
    Observable<ResponseBody> path(@Url String url, @Body RequestBody json);

    /** Picture upload of the order evaluation: {Code, Msg, Result: picture URL}. */
    @Multipart
    @POST("CommonService.asmx/UploadImage")
    Call<UploadImage> UpLoadIamge(@Part("BizData") RequestBody bizData, @Part MultipartBody.Part image, @Part("action") RequestBody action);

    /** Picture upload of the end-cap display: {Code, Msg, Result: picture URL}. */
    @Multipart
    @POST("CommonService.asmx/UploadImage")
    Call<UploadImage> getDTImageHttpResult(@Part("action") RequestBody action, @Part("prefix") RequestBody prefix, @Part MultipartBody.Part image);
}
