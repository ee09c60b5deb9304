/*
 * Declares the server endpoints as a Retrofit interface: Retrofit turns each method into a request
 * from its path and method annotation, adds the fixed headers and the caller's header map,
 * serializes any map body, and returns an RxJava Observable of the decoded response. Every
 * endpoint but getManageCaptcha returns an HttpResult wrapper, and the call is made when the
 * Observable is subscribed to, so building the Observable alone sends nothing.
 */
package app.net;

import com.syvivex.welfare.common.bean.ActivityEntity;
import com.syvivex.welfare.common.bean.ApplyRecordEntity;
import com.syvivex.welfare.common.bean.ArrayEntity;
import com.syvivex.welfare.common.bean.ArticleEntity;
import com.syvivex.welfare.common.bean.AuditEntity;
import com.syvivex.welfare.common.bean.CaptchaCode;
import com.syvivex.welfare.common.bean.ClockEntity;
import com.syvivex.welfare.common.bean.FaceVerifyResult;
import com.syvivex.welfare.common.bean.HelpEntity;
import com.syvivex.welfare.common.bean.HttpResult;
import com.syvivex.welfare.common.bean.LoginResult;
import com.syvivex.welfare.common.bean.ProjectionEntity;
import com.syvivex.welfare.common.bean.SponsorEntity;
import com.syvivex.welfare.common.bean.SystemEntity;
import com.syvivex.welfare.common.bean.UserInfo;
import com.syvivex.welfare.common.bean.VersionEntity;
import com.syvivex.welfare.common.bean.VolunteerApplyState;
import com.syvivex.welfare.common.bean.VolunteerEntity;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * All methods but uploadOss carry Content-Type application/json and Platform 2 as fixed headers
 * plus a header map for per-call headers; uploadOss takes neither, so its headers come only from
 * the client behind the Retrofit instance, and its multipart body, a type part and a file part,
 * supplies its own content type.
 */
public interface VolunteerApi {

    @GET("project/getTotalActivityClock")
    @Headers({"Content-Type:application/json", "Platform:2"})
    Observable<HttpResult<List<ClockEntity>>> getTotalActivityClock(@HeaderMap Map<String, String> headers);

    /**
     * The parameter map becomes the JSON request body through the converter the Retrofit instance
     * was built with, its keys becoming field names; a null map makes Retrofit throw while
     * building the request.
     */
    @POST("project/signOut")
    @Headers({"Content-Type:application/json", "Platform:2"})
    Observable<HttpResult<ClockEntity>> signOut(@HeaderMap Map<String, String> headers, @Body Map<String, Object> param);

    @GET("project/getActivityMsg")
    @Headers({"Content-Type:application/json", "Platform:2"})
    Observable<HttpResult<ActivityEntity>> getActivityMsg(@HeaderMap Map<String, String> headers);

    /**
     * Raw HttpResult with no type argument: the payload type is left open, so callers get whatever
     * the converter makes of it rather than a declared bean.
     */
    @POST("ability/idCardBackOcr")
    @Headers({"Content-Type:application/json", "Platform:2"})
    Observable<HttpResult> idCardBackOcr(@HeaderMap Map<String, String> headers, @Body Map<String, Object> param);

    /**
     * 上传文件到 OSS
     */
    @Multipart
    @POST("blade-resource/oss/uploadOss")
    Observable<HttpResult<String>> uploadOss(@Part("type") RequestBody type, @Part MultipartBody.Part file);

    /**
     * The login, register and finish endpoints under blade-auth add User-Type gy to the fixed
     * headers, while the two captcha endpoints there do not; this one and loginWithToken also
     * carry a grant_type header, smsNew here, and every login variant decodes into LoginResult.
     */
    @POST("blade-auth/oauth/token")
    @Headers({"Content-Type:application/json", "User-Type:gy", "Platform:2", "grant_type:smsNew"})
    Observable<HttpResult<LoginResult>> loginWithSms(@HeaderMap Map<String, String> headers, @Body Map<String, Object> param);

    @POST("ability/compareVersion")
    @Headers({"Content-Type:application/json", "Platform:2"})
    Observable<HttpResult<AuditEntity>> compareVersion(@HeaderMap Map<String, String> headers, @Body Map<String, Object> param);

    @GET("project/getActivityList")
    @Headers({"Content-Type:application/json", "Platform:2"})
    Observable<HttpResult<List<ActivityEntity>>> getActivityList(@HeaderMap Map<String, String> headers);

    @GET("applyForHelp/getApplyMsg")
    @Headers({"Content-Type:application/json", "Platform:2"})
    Observable<HttpResult<String>> getApplyMsg(@HeaderMap Map<String, String> headers);

    @POST("ability/verifyFinishPlusNew")
    @Headers({"Content-Type:application/json", "Platform:2"})
    Observable<HttpResult> verifyFinishPlus(@HeaderMap Map<String, String> headers);

    @POST("blade-auth/oauth/captcha")
    @Headers({"Content-Type:application/json", "Platform:2"})
    Observable<HttpResult> getLoginCaptcha(@HeaderMap Map<String, String> headers, @Body Map<String, Object> param);

    /**
     * Same shape as loginWithSms, with grant_type one instead of smsNew.
     */
    @POST("blade-auth/oauth/tokenOne")
    @Headers({"Content-Type:application/json", "User-Type:gy", "Platform:2", "grant_type:one"})
    Observable<HttpResult<LoginResult>> loginWithToken(@HeaderMap Map<String, String> headers, @Body Map<String, Object> param);

    @GET("applyForHelp/getShareUrl")
    @Headers({"Content-Type:application/json", "Platform:2"})
    Observable<HttpResult<String>> getShareUrl(@HeaderMap Map<String, String> headers);

    /**
     * The only endpoint not wrapped in HttpResult: the whole response decodes straight into
     * CaptchaCode, so callers read its fields directly rather than through a wrapper.
     */
    @GET("blade-auth/manage/captcha")
    @Headers({"Content-Type:application/json", "Platform:2"})
    Observable<CaptchaCode> getManageCaptcha(@HeaderMap Map<String, String> headers);

    /**
     * 登录
     */
    @POST("blade-auth/oauth/login")
    @Headers({"Content-Type:application/json", "User-Type:gy", "Platform:2"})
    Observable<HttpResult<LoginResult>> login(@HeaderMap Map<String, String> headers, @Body Map<String, Object> param);

    @GET("applyForHelp/getUserProcess")
    @Headers({"Content-Type:application/json", "Platform:2"})
    Observable<HttpResult<List<ApplyRecordEntity>>> getUserProcess(@HeaderMap Map<String, String> headers);

    @POST("ability/getVersionInfo")
    @Headers({"Content-Type:application/json", "Platform:2"})
    Observable<HttpResult<VersionEntity>> getVersionInfo(@HeaderMap Map<String, String> headers, @Body Map<String, Object> param);

    /**
     * faceVerifyPlus, register and verify all decode their payload into FaceVerifyResult, so a
     * change to that bean reaches all three.
     */
    @POST("ability/faceVerifyPlus")
    @Headers({"Content-Type:application/json", "Platform:2"})
    Observable<HttpResult<FaceVerifyResult>> faceVerifyPlus(@HeaderMap Map<String, String> headers, @Body Map<String, Object> param);

    @POST("blade-auth/oauth/register")
    @Headers({"Content-Type:application/json", "User-Type:gy", "Platform:2"})
    Observable<HttpResult<FaceVerifyResult>> register(@HeaderMap Map<String, String> headers, @Body Map<String, Object> param);

    @GET("project/signIn")
    @Headers({"Content-Type:application/json", "Platform:2"})
    Observable<HttpResult> signIn(@HeaderMap Map<String, String> headers);

    @GET("ability/cancelUser")
    @Headers({"Content-Type:application/json", "Platform:2"})
    Observable<HttpResult> cancelUser(@HeaderMap Map<String, String> headers);

    /**
     * getActivityClock and getVolunteerMsg both decode into VolunteerEntity, while
     * getTotalActivityClock and signOut use ClockEntity.
     */
    @GET("project/getActivityClock")
    @Headers({"Content-Type:application/json", "Platform:2"})
    Observable<HttpResult<VolunteerEntity>> getActivityClock(@HeaderMap Map<String, String> headers);

    @GET("project/getProjectList")
    @Headers({"Content-Type:application/json", "Platform:2"})
    Observable<HttpResult<List<ProjectionEntity>>> getProjectList(@HeaderMap Map<String, String> headers);

    @POST("ability/verify")
    @Headers({"Content-Type:application/json", "Platform:2"})
    Observable<HttpResult<FaceVerifyResult>> verify(@HeaderMap Map<String, String> headers, @Body Map<String, Object> param);

    @GET("ApplyForVolunteer/selectApply")
    @Headers({"Content-Type:application/json", "Platform:2"})
    Observable<HttpResult<VolunteerApplyState>> selectApply(@HeaderMap Map<String, String> headers);

    /**
     * A read sent as POST with a body; the payload nests an ArrayEntity of ArticleEntity inside
     * the HttpResult, one wrapper more than the plain list endpoints.
     */
    @POST("ability/getArticle")
    @Headers({"Content-Type:application/json", "Platform:2"})
    Observable<HttpResult<ArrayEntity<ArticleEntity>>> getArticle(@HeaderMap Map<String, String> headers, @Body Map<String, Object> param);


    @GET("ability/getHelpData")
    @Headers({"Content-Type:application/json", "Platform:2"})
    Observable<HttpResult<HelpEntity>> getHelpData(@HeaderMap Map<String, String> headers);

    @GET("ability/getUserInfo")
    @Headers({"Content-Type:application/json", "Platform:2"})
    Observable<HttpResult<UserInfo>> getUserInfo(@HeaderMap Map<String, String> headers);

    @POST("ability/idCardFrontOcr")
    @Headers({"Content-Type:application/json", "Platform:2"})
    Observable<HttpResult> idCardFrontOcr(@HeaderMap Map<String, String> headers, @Body Map<String, Object> param);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path the
     * base URL holds, whereas every other path here is relative and appended to the base URL.
     */
    @GET("/ability/getEdition")
    @Headers({"Content-Type:application/json", "Platform:2"})
    Observable<HttpResult<String>> getEdition(@HeaderMap Map<String, String> headers);

    /**
     * 登录完成
     */
    @POST("blade-auth/oauth/loginFinish")
    @Headers({"Content-Type:application/json", "User-Type:gy", "Platform:2"})
    Observable<HttpResult<LoginResult>> loginFinish(@HeaderMap Map<String, String> headers, @Body Map<String, Object> param);

    @POST("ability/getSystemSetting")
    @Headers({"Content-Type:application/json", "Platform:2"})
    Observable<HttpResult<SystemEntity>> getSystemSetting(@HeaderMap Map<String, String> headers);

    /**
     * Sends a map body and, like verifyFinish and registerFinish, gets back a raw HttpResult, so
     * only the wrapper's own fields are typed.
     */
    @POST("ApplyForVolunteer/submitApply")
    @Headers({"Content-Type:application/json", "Platform:2"})
    Observable<HttpResult> submitApply(@HeaderMap Map<String, String> headers, @Body Map<String, Object> param);

    @GET("applyForHelp/getSponsorPlan")
    @Headers({"Content-Type:application/json", "Platform:2"})
    Observable<HttpResult<SponsorEntity>> getSponsorPlan(@HeaderMap Map<String, String> headers);

    @GET("ApplyForVolunteer/getVolunteerMsg")
    @Headers({"Content-Type:application/json", "Platform:2"})
    Observable<HttpResult<VolunteerEntity>> getVolunteerMsg(@HeaderMap Map<String, String> headers);

    @POST("ability/verifyFinish")
    @Headers({"Content-Type:application/json", "Platform:2"})
    Observable<HttpResult> verifyFinish(@HeaderMap Map<String, String> headers, @Body Map<String, Object> param);

    @POST("blade-auth/oauth/registerFinish")
    @Headers({"Content-Type:application/json", "User-Type:gy", "Platform:2"})
    Observable<HttpResult> registerFinish(@HeaderMap Map<String, String> headers, @Body Map<String, Object> param);
}
