/*
 * Declares the form-encoded POST endpoints that Retrofit turns into calls; Api.getDefault builds
 * the implementation against a base URL, and each relative path here is appended to it. Every
 * method takes a Cache-Control header value, such as the max-age=0 from Api.getCacheControl(), and
 * a map sent as form fields. Each returns an RxJava Observable that performs the request on
 * subscription and emits the reply parsed by Gson. The wrapper type decides how data is read:
 * BaseDataListBean for one object, BaseWordListBean for a list, BaseDataStringBean for a plain
 * string.
 */
package com.lanrilia.pdf_two.api;

import com.lanrilia.pdf_two.bean.BaseDataListBean;
import com.lanrilia.pdf_two.bean.BaseDataStringBean;
import com.lanrilia.pdf_two.bean.BaseWordListBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 服务器接口（主机 1：api，主机 3：统计/版本/支付开关）
 */
public interface ApiService {

    //主机 1
    @FormUrlEncoded
    @POST("app/user/register")
    Observable<BaseDataListBean> getRegisterInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * The header value is passed per call; Retrofit omits the header entirely when the value given
     * is null.
     */
    @FormUrlEncoded
    @POST("app/user/login")
    Observable<BaseDataListBean> getLoginInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * The only endpoint returning BaseDataStringBean, so its data is parsed as a string; a reply
     * whose data is a JSON object fails Gson parsing and reaches the subscriber as an error.
     */
    @FormUrlEncoded
    @POST("app/user/verifyCode")
    Observable<BaseDataStringBean> getRegisterVerifyInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * Retrofit rejects a null map, or a null key or value inside it, with
     * IllegalArgumentException, so every form field must be non-null.
     */
    @FormUrlEncoded
    @POST("app/user/changePassword")
    Observable<BaseDataListBean> getChangePasswordInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/user/info")
    Observable<BaseDataListBean> getUserInformationInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/user/logoff")
    Observable<BaseDataListBean> getLoginOffMemberInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/user/feedback")
    Observable<BaseDataListBean> getQuestionInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * Like the other BaseWordListBean endpoints, data arrives as a List of OfficeDataBean: empty
     * for an empty JSON array, null when the key is absent.
     */
    @FormUrlEncoded
    @POST("app/pay/meals")
    Observable<BaseWordListBean> getPayMealsInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/vip/jurisdiction")
    Observable<BaseWordListBean> getVipJurisdictionInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/pay/ali")
    Observable<BaseDataListBean> getPayForAliInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/pay/wx")
    Observable<BaseDataListBean> getPayForWxInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/setting/common")
    Observable<BaseDataListBean> getCommonUpdateInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/splash/advert")
    Observable<BaseDataListBean> getSplashAdvert(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/office/homeList")
    Observable<BaseWordListBean> getOfficeHomeList(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/office/moreList")
    Observable<BaseWordListBean> getOfficeMoreList(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    //主机 3
    @FormUrlEncoded
    @POST("app/stat/application")
    Observable<BaseWordListBean> putApplicationInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * Paths carry no host, so these calls resolve against whatever base URL the service was built
     * with; a service from Api.getDefault(3) uses HOST_STAT.
     */
    @FormUrlEncoded
    @POST("app/version/update")
    Observable<BaseDataListBean> getAppUpdateInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/pay/status")
    Observable<BaseDataListBean> getPayStatusInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);
}
