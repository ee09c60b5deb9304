/*
 * Builds RxJava Observables for the backend by creating a VolunteerApi proxy from the caller's
 * Retrofit instance and passing it a fresh header map. Each method uses one of two header schemes:
 * the fixed Uris.AUTH_HEADER value under "Authorization", or the AppConfig session token under
 * "blade-Auth". Callers supply the Retrofit instance and any body parameters, which are passed
 * through unchanged. Nothing is cached here, so every call reads the current token and creates a
 * new proxy.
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
import com.syvivex.welfare.config.AppConfig;
import com.syvivex.welfare.config.Uris;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import http.HttpCallback;

import app.http.RequestConfig;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

/**
 * 管理所有的网络请求
 */
public class ApiRequests extends RequestConfig {
    /**
     * The callback is only handed to RequestConfig; no method in this class reads it.
     */
    public ApiRequests(HttpCallback callback) {
        super(callback);
    }
    
    /**
     * Returns a new HashMap on each call, so a caller can add keys without affecting later
     * requests. The token is stored as read, including null when AppConfig holds none, and
     * Platform is the Integer 2, not a string.
     */
    public final Map<String, Object> commonParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("blade-Auth", AppConfig.getInstance().getToken());
        params.put("Platform", 2);
        return params;
    }
    
    /**
     * Uses the fixed Authorization header rather than the token and routes to loginWithToken; the
     * caller must supply every field the endpoint needs, since nothing is added here.
     */
    public Observable<HttpResult<LoginResult>> loginByCode(Retrofit retrofit, Map<String, Object> params) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", Uris.AUTH_HEADER);
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.loginWithToken(headers, params);
    }
    
    /**
     * Every token-bearing method reads AppConfig at call time, so a token returned here affects
     * later calls only once it has been saved there.
     */
    public Observable<HttpResult<LoginResult>> refreshToken(Retrofit retrofit, Map<String, Object> params) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", Uris.AUTH_HEADER);
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.loginFinish(headers, params);
    }
    
    /**
     * The token is put even when getToken returns null, unlike checkVersion, getHelp,
     * listProjections and listArticles, which leave the header out in that case. Called without a
     * token, this method hands the interface a map holding a null value.
     */
    public Observable<HttpResult<UserInfo>> getUserInfo(Retrofit retrofit) {
        Map<String, String> headers = new HashMap<>();
        headers.put("blade-Auth", AppConfig.getInstance().getToken());
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.getUserInfo(headers);
    }
    
    public Observable<HttpResult<VersionEntity>> checkVersion(Retrofit retrofit, Map<String, Object> params) {
        Map<String, String> headers = new HashMap<>();
        // Adding the token only when present lets the version check run before login with an empty
        // header map. getToken is read twice, once for the check and once for the value.
        if (AppConfig.getInstance().getToken() != null) {
            headers.put("blade-Auth", AppConfig.getInstance().getToken());
        }
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.getVersionInfo(headers, params);
    }
    
    /**
     * Method names here differ from the VolunteerApi methods they call (this one calls
     * loginWithSms), so trace an endpoint through the interface method, not this name.
     */
    public Observable<HttpResult<LoginResult>> loginAuthorized(Retrofit retrofit, Map<String, Object> params) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", Uris.AUTH_HEADER);
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.loginWithSms(headers, params);
    }
    
    public Observable<HttpResult<LoginResult>> registerUser(Retrofit retrofit, Map<String, Object> params) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", Uris.AUTH_HEADER);
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        // registerUser routes to VolunteerApi.login with the fixed Authorization header.
        return api.login(headers, params);
    }
    
    /**
     * No header map is built, so neither Authorization nor blade-Auth is attached. In these OkHttp
     * create overloads the content comes first and the media type second.
     */
    public Observable<HttpResult<String>> uploadImage(Retrofit retrofit, String path, File file) {
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        RequestBody body = RequestBody.create(path, MediaType.parse("text/plain"));
        RequestBody requestFile = RequestBody.create(file, MediaType.parse("image/*"));
        // The file part is named "file" and carries the file's own name; its bytes are read when
        // the body is written, so the file must still exist when the Observable is subscribed.
        MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        return api.uploadOss(body, multipartBody);
    }
    
    /**
     * Returns a raw HttpResult with no type argument, so callers get an untyped payload; the call
     * goes to signIn.
     */
    public Observable<HttpResult> getSettings(Retrofit retrofit) {
        Map<String, String> headers = new HashMap<>();
        headers.put("blade-Auth", AppConfig.getInstance().getToken());
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.signIn(headers);
    }
    
    public Observable<HttpResult<VolunteerEntity>> getVolunteer(Retrofit retrofit) {
        Map<String, String> headers = new HashMap<>();
        headers.put("blade-Auth", AppConfig.getInstance().getToken());
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.getActivityClock(headers);
    }
    
    /**
     * Params go to signOut, and the reply is read as a ClockEntity.
     */
    public Observable<HttpResult<ClockEntity>> submitClock(Retrofit retrofit, Map<String, Object> params) {
        Map<String, String> headers = new HashMap<>();
        headers.put("blade-Auth", AppConfig.getInstance().getToken());
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.signOut(headers, params);
    }
    
    public Observable<HttpResult<List<ApplyRecordEntity>>> listApplyRecords(Retrofit retrofit) {
        Map<String, String> headers = new HashMap<>();
        headers.put("blade-Auth", AppConfig.getInstance().getToken());
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.getUserProcess(headers);
    }
    
    public Observable<HttpResult<VolunteerApplyState>> getApplyState(Retrofit retrofit) {
        Map<String, String> headers = new HashMap<>();
        headers.put("blade-Auth", AppConfig.getInstance().getToken());
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.selectApply(headers);
    }
    
    public Observable<HttpResult<List<ActivityEntity>>> listActivities(Retrofit retrofit) {
        Map<String, String> headers = new HashMap<>();
        headers.put("blade-Auth", AppConfig.getInstance().getToken());
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.getActivityList(headers);
    }
    
    public Observable<HttpResult<String>> getNotice(Retrofit retrofit) {
        Map<String, String> headers = new HashMap<>();
        headers.put("blade-Auth", AppConfig.getInstance().getToken());
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.getEdition(headers);
    }
    
    public Observable<HttpResult<List<ClockEntity>>> listClocks(Retrofit retrofit) {
        Map<String, String> headers = new HashMap<>();
        headers.put("blade-Auth", AppConfig.getInstance().getToken());
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.getTotalActivityClock(headers);
    }
    
    public Observable<HttpResult<VolunteerEntity>> getVolunteerDetail(Retrofit retrofit) {
        Map<String, String> headers = new HashMap<>();
        headers.put("blade-Auth", AppConfig.getInstance().getToken());
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.getVolunteerMsg(headers);
    }
    
    /**
     * Sent with the fixed Authorization header, not the session token, and routed to
     * idCardBackOcr.
     */
    public Observable<HttpResult> updateProfile(Retrofit retrofit, Map<String, Object> params) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", Uris.AUTH_HEADER);
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.idCardBackOcr(headers, params);
    }
    
    /**
     * getAudit also uses the fixed header and routes to compareVersion, returning an AuditEntity.
     */
    public Observable<HttpResult<AuditEntity>> getAudit(Retrofit retrofit, Map<String, Object> params) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", Uris.AUTH_HEADER);
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.compareVersion(headers, params);
    }
    
    public Observable<HttpResult> submitApplication(Retrofit retrofit, Map<String, Object> params) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", Uris.AUTH_HEADER);
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.registerFinish(headers, params);
    }
    
    public Observable<HttpResult<ActivityEntity>> getActivity(Retrofit retrofit) {
        Map<String, String> headers = new HashMap<>();
        headers.put("blade-Auth", AppConfig.getInstance().getToken());
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.getActivityMsg(headers);
    }
    
    /**
     * Token optional as in checkVersion, so help data can be fetched with an empty header map.
     */
    public Observable<HttpResult<HelpEntity>> getHelp(Retrofit retrofit) {
        Map<String, String> headers = new HashMap<>();
        if (AppConfig.getInstance().getToken() != null) {
            headers.put("blade-Auth", AppConfig.getInstance().getToken());
        }
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.getHelpData(headers);
    }
    
    /**
     * The reply is read as CaptchaCode directly, without the HttpResult wrapper every other method
     * returns, so callers read its fields without unwrapping.
     */
    public Observable<CaptchaCode> getCaptcha(Retrofit retrofit) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", Uris.AUTH_HEADER);
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.getManageCaptcha(headers);
    }
    
    /**
     * Sends the token to cancelUser; nothing here clears AppConfig, so the stored token stays
     * until a caller removes it.
     */
    public Observable<HttpResult> logout(Retrofit retrofit) {
        Map<String, String> headers = new HashMap<>();
        headers.put("blade-Auth", AppConfig.getInstance().getToken());
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.cancelUser(headers);
    }
    
    /**
     * This method uses the fixed Authorization header, while faceCompare and verifyFace send the
     * session token; all three return FaceVerifyResult but call register, faceVerifyPlus and
     * verify respectively.
     */
    public Observable<HttpResult<FaceVerifyResult>> verifyLiveness(Retrofit retrofit, Map<String, Object> params) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", Uris.AUTH_HEADER);
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.register(headers, params);
    }
    
    public Observable<HttpResult<FaceVerifyResult>> faceCompare(Retrofit retrofit, Map<String, Object> params) {
        Map<String, String> headers = new HashMap<>();
        headers.put("blade-Auth", AppConfig.getInstance().getToken());
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.faceVerifyPlus(headers, params);
    }
    
    public Observable<HttpResult<SystemEntity>> getSystemConfig(Retrofit retrofit) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", Uris.AUTH_HEADER);
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.getSystemSetting(headers);
    }
    
    /**
     * submitForm routes to getLoginCaptcha with the fixed Authorization header and returns an
     * untyped HttpResult.
     */
    public Observable<HttpResult> submitForm(Retrofit retrofit, Map<String, Object> params) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", Uris.AUTH_HEADER);
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.getLoginCaptcha(headers, params);
    }
    
    public Observable<HttpResult<String>> getStatusText(Retrofit retrofit) {
        Map<String, String> headers = new HashMap<>();
        headers.put("blade-Auth", AppConfig.getInstance().getToken());
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.getApplyMsg(headers);
    }
    
    /**
     * submitRecord and postWithAuth both send the token with caller params, to verifyFinish and
     * submitApply respectively.
     */
    public Observable<HttpResult> submitRecord(Retrofit retrofit, Map<String, Object> params) {
        Map<String, String> headers = new HashMap<>();
        headers.put("blade-Auth", AppConfig.getInstance().getToken());
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.verifyFinish(headers, params);
    }
    
    public Observable<HttpResult> postWithAuth(Retrofit retrofit, Map<String, Object> params) {
        Map<String, String> headers = new HashMap<>();
        headers.put("blade-Auth", AppConfig.getInstance().getToken());
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.submitApply(headers, params);
    }
    
    /**
     * Uses the fixed header and routes to idCardFrontOcr, the counterpart of the interface method
     * updateProfile calls.
     */
    public Observable<HttpResult> sendFeedback(Retrofit retrofit, Map<String, Object> params) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", Uris.AUTH_HEADER);
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.idCardFrontOcr(headers, params);
    }
    
    public Observable<HttpResult<String>> getAgreement(Retrofit retrofit) {
        Map<String, String> headers = new HashMap<>();
        headers.put("blade-Auth", AppConfig.getInstance().getToken());
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.getShareUrl(headers);
    }
    
    /**
     * Sends only the token header to verifyFinishPlus, with no body parameters.
     */
    public Observable<HttpResult> clearNotice(Retrofit retrofit) {
        Map<String, String> headers = new HashMap<>();
        headers.put("blade-Auth", AppConfig.getInstance().getToken());
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.verifyFinishPlus(headers);
    }
    
    /**
     * Token optional here too, so the list can be requested before login.
     */
    public Observable<HttpResult<List<ProjectionEntity>>> listProjections(Retrofit retrofit) {
        Map<String, String> headers = new HashMap<>();
        if (AppConfig.getInstance().getToken() != null) {
            headers.put("blade-Auth", AppConfig.getInstance().getToken());
        }
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.getProjectList(headers);
    }
    
    public Observable<HttpResult<SponsorEntity>> getSponsor(Retrofit retrofit) {
        Map<String, String> headers = new HashMap<>();
        headers.put("blade-Auth", AppConfig.getInstance().getToken());
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.getSponsorPlan(headers);
    }
    
    public Observable<HttpResult<FaceVerifyResult>> verifyFace(Retrofit retrofit, Map<String, Object> params) {
        Map<String, String> headers = new HashMap<>();
        headers.put("blade-Auth", AppConfig.getInstance().getToken());
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.verify(headers, params);
    }
    
    /**
     * The only method that takes params before retrofit; the token is optional as in checkVersion,
     * and the article list comes wrapped in ArrayEntity inside HttpResult.
     */
    public Observable<HttpResult<ArrayEntity<ArticleEntity>>> listArticles(Map<String, Object> params, Retrofit retrofit) {
        Map<String, String> headers = new HashMap<>();
        if (AppConfig.getInstance().getToken() != null) {
            headers.put("blade-Auth", AppConfig.getInstance().getToken());
        }
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.getArticle(headers, params);
    }
}
