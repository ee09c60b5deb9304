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

import app.call.ApiCall;

import app.callback.HttpCallback;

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
     * The callback goes to RequestConfig. Each method below builds the call for one VolunteerApi
     * endpoint and attaches one of two header kinds: "Authorization" with the fixed
     * Uris.AUTH_HEADER value, or "blade-Auth" with the user's token from AppConfig.
     */
    public ApiRequests(HttpCallback callback) {
        super(callback);
    }
    
    /**
     * Returns a new map on each call, so callers may add their own keys. The token is read at call
     * time and is null before login. "Platform" is always 2.
     */
    public final Map<String, Object> commonParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("blade-Auth", AppConfig.getInstance().getToken());
        params.put("Platform", 2);
        return params;
    }
    
    /**
     * Only the fixed Uris.AUTH_HEADER value is sent and no user token is needed, so this works
     * before any login. loginAuthorized and registerUser do the same.
     */
    public ApiCall<HttpResult<LoginResult>> loginByCode(Retrofit retrofit, Map<String, Object> params) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", Uris.AUTH_HEADER);
        // A new headers map is built per call, so a header set for one request never carries into
        // another.
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.loginByCode(headers, params);
    }
    
    /**
     * Uses the fixed header, not the stored token, so this call does not depend on the token it is
     * replacing.
     */
    public ApiCall<HttpResult<LoginResult>> refreshToken(Retrofit retrofit, Map<String, Object> params) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", Uris.AUTH_HEADER);
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.refreshToken(headers, params);
    }
    
    /**
     * The token is read from AppConfig on every call, so a token stored after a login or refresh
     * is used without rebuilding this object. There is no null check here, so a missing token goes
     * into the map as null.
     */
    public ApiCall<HttpResult<UserInfo>> getUserInfo(Retrofit retrofit) {
        Map<String, String> headers = new HashMap<>();
        headers.put("blade-Auth", AppConfig.getInstance().getToken());
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.getUserInfo(headers);
    }
    
    public ApiCall<HttpResult<VersionEntity>> checkVersion(Retrofit retrofit, Map<String, Object> params) {
        Map<String, String> headers = new HashMap<>();
        // The header is omitted when no token is held, so this request can go out before login.
        // getHelp, listProjections and listArticles follow the same rule.
        if (AppConfig.getInstance().getToken() != null) {
            headers.put("blade-Auth", AppConfig.getInstance().getToken());
        }
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.checkVersion(headers, params);
    }
    
    public ApiCall<HttpResult<LoginResult>> loginAuthorized(Retrofit retrofit, Map<String, Object> params) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", Uris.AUTH_HEADER);
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.loginAuthorized(headers, params);
    }
    
    public ApiCall<HttpResult<LoginResult>> registerUser(Retrofit retrofit, Map<String, Object> params) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", Uris.AUTH_HEADER);
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.registerUser(headers, params);
    }
    
    public ApiCall<HttpResult<String>> uploadImage(Retrofit retrofit, String path, File file) {
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        RequestBody body = RequestBody.create(path, MediaType.parse("text/plain"));
        RequestBody requestFile = RequestBody.create(file, MediaType.parse("image/*"));
        MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        return api.uploadImage(body, multipartBody);
    }
    
    /**
     * HttpResult has no type argument here, so the payload is not bound to a bean type.
     * updateProfile, submitApplication, logout and the other raw-typed calls behave the same.
     */
    public ApiCall<HttpResult> getSettings(Retrofit retrofit) {
        Map<String, String> headers = new HashMap<>();
        headers.put("blade-Auth", AppConfig.getInstance().getToken());
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.getSettings(headers);
    }
    
    public ApiCall<HttpResult<VolunteerEntity>> getVolunteer(Retrofit retrofit) {
        Map<String, String> headers = new HashMap<>();
        headers.put("blade-Auth", AppConfig.getInstance().getToken());
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.getVolunteer(headers);
    }
    
    public ApiCall<HttpResult<ClockEntity>> submitClock(Retrofit retrofit, Map<String, Object> params) {
        Map<String, String> headers = new HashMap<>();
        headers.put("blade-Auth", AppConfig.getInstance().getToken());
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.submitClock(headers, params);
    }
    
    public ApiCall<HttpResult<List<ApplyRecordEntity>>> listApplyRecords(Retrofit retrofit) {
        Map<String, String> headers = new HashMap<>();
        headers.put("blade-Auth", AppConfig.getInstance().getToken());
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.listApplyRecords(headers);
    }
    
    public ApiCall<HttpResult<VolunteerApplyState>> getApplyState(Retrofit retrofit) {
        Map<String, String> headers = new HashMap<>();
        headers.put("blade-Auth", AppConfig.getInstance().getToken());
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.getApplyState(headers);
    }
    
    public ApiCall<HttpResult<List<ActivityEntity>>> listActivities(Retrofit retrofit) {
        Map<String, String> headers = new HashMap<>();
        headers.put("blade-Auth", AppConfig.getInstance().getToken());
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.listActivities(headers);
    }
    
    public ApiCall<HttpResult<String>> getNotice(Retrofit retrofit) {
        Map<String, String> headers = new HashMap<>();
        headers.put("blade-Auth", AppConfig.getInstance().getToken());
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.getNotice(headers);
    }
    
    public ApiCall<HttpResult<List<ClockEntity>>> listClocks(Retrofit retrofit) {
        Map<String, String> headers = new HashMap<>();
        headers.put("blade-Auth", AppConfig.getInstance().getToken());
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.listClocks(headers);
    }
    
    public ApiCall<HttpResult<VolunteerEntity>> getVolunteerDetail(Retrofit retrofit) {
        Map<String, String> headers = new HashMap<>();
        headers.put("blade-Auth", AppConfig.getInstance().getToken());
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.getVolunteerDetail(headers);
    }
    
    /**
     * Like the login calls, this sends the fixed Uris.AUTH_HEADER value and no user token. The
     * same holds for getAudit, submitApplication, getCaptcha, verifyLiveness, getSystemConfig,
     * submitForm and sendFeedback.
     */
    public ApiCall<HttpResult> updateProfile(Retrofit retrofit, Map<String, Object> params) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", Uris.AUTH_HEADER);
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.updateProfile(headers, params);
    }
    
    public ApiCall<HttpResult<AuditEntity>> getAudit(Retrofit retrofit, Map<String, Object> params) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", Uris.AUTH_HEADER);
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.getAudit(headers, params);
    }
    
    public ApiCall<HttpResult> submitApplication(Retrofit retrofit, Map<String, Object> params) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", Uris.AUTH_HEADER);
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.submitApplication(headers, params);
    }
    
    public ApiCall<HttpResult<ActivityEntity>> getActivity(Retrofit retrofit) {
        Map<String, String> headers = new HashMap<>();
        headers.put("blade-Auth", AppConfig.getInstance().getToken());
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.getActivity(headers);
    }
    
    public ApiCall<HttpResult<HelpEntity>> getHelp(Retrofit retrofit) {
        Map<String, String> headers = new HashMap<>();
        if (AppConfig.getInstance().getToken() != null) {
            headers.put("blade-Auth", AppConfig.getInstance().getToken());
        }
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.getHelp(headers);
    }
    
    /**
     * The result type is CaptchaCode itself, not wrapped in HttpResult, so callers read it without
     * the usual result envelope.
     */
    public ApiCall<CaptchaCode> getCaptcha(Retrofit retrofit) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", Uris.AUTH_HEADER);
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.getCaptcha(headers);
    }
    
    public ApiCall<HttpResult> logout(Retrofit retrofit) {
        Map<String, String> headers = new HashMap<>();
        headers.put("blade-Auth", AppConfig.getInstance().getToken());
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.logout(headers);
    }
    
    /**
     * Uses the fixed header. faceCompare and verifyFace send the user token instead.
     */
    public ApiCall<HttpResult<FaceVerifyResult>> verifyLiveness(Retrofit retrofit, Map<String, Object> params) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", Uris.AUTH_HEADER);
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.verifyLiveness(headers, params);
    }
    
    public ApiCall<HttpResult<FaceVerifyResult>> faceCompare(Retrofit retrofit, Map<String, Object> params) {
        Map<String, String> headers = new HashMap<>();
        headers.put("blade-Auth", AppConfig.getInstance().getToken());
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.faceCompare(headers, params);
    }
    
    public ApiCall<HttpResult<SystemEntity>> getSystemConfig(Retrofit retrofit) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", Uris.AUTH_HEADER);
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.getSystemConfig(headers);
    }
    
    public ApiCall<HttpResult> submitForm(Retrofit retrofit, Map<String, Object> params) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", Uris.AUTH_HEADER);
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.submitForm(headers, params);
    }
    
    public ApiCall<HttpResult<String>> getStatusText(Retrofit retrofit) {
        Map<String, String> headers = new HashMap<>();
        headers.put("blade-Auth", AppConfig.getInstance().getToken());
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.getStatusText(headers);
    }
    
    public ApiCall<HttpResult> submitRecord(Retrofit retrofit, Map<String, Object> params) {
        Map<String, String> headers = new HashMap<>();
        headers.put("blade-Auth", AppConfig.getInstance().getToken());
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.submitRecord(headers, params);
    }
    
    public ApiCall<HttpResult> postWithAuth(Retrofit retrofit, Map<String, Object> params) {
        Map<String, String> headers = new HashMap<>();
        headers.put("blade-Auth", AppConfig.getInstance().getToken());
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.postWithAuth(headers, params);
    }
    
    public ApiCall<HttpResult> sendFeedback(Retrofit retrofit, Map<String, Object> params) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", Uris.AUTH_HEADER);
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.sendFeedback(headers, params);
    }
    
    public ApiCall<HttpResult<String>> getAgreement(Retrofit retrofit) {
        Map<String, String> headers = new HashMap<>();
        headers.put("blade-Auth", AppConfig.getInstance().getToken());
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.getAgreement(headers);
    }
    
    public ApiCall<HttpResult> clearNotice(Retrofit retrofit) {
        Map<String, String> headers = new HashMap<>();
        headers.put("blade-Auth", AppConfig.getInstance().getToken());
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.clearNotice(headers);
    }
    
    public ApiCall<HttpResult<List<ProjectionEntity>>> listProjections(Retrofit retrofit) {
        Map<String, String> headers = new HashMap<>();
        if (AppConfig.getInstance().getToken() != null) {
            headers.put("blade-Auth", AppConfig.getInstance().getToken());
        }
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.listProjections(headers);
    }
    
    public ApiCall<HttpResult<SponsorEntity>> getSponsor(Retrofit retrofit) {
        Map<String, String> headers = new HashMap<>();
        headers.put("blade-Auth", AppConfig.getInstance().getToken());
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.getSponsor(headers);
    }
    
    public ApiCall<HttpResult<FaceVerifyResult>> verifyFace(Retrofit retrofit, Map<String, Object> params) {
        Map<String, String> headers = new HashMap<>();
        headers.put("blade-Auth", AppConfig.getInstance().getToken());
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.verifyFace(headers, params);
    }
    
    /**
     * Unlike every other method here, params comes before retrofit. Keep this order in mind at
     * call sites. The token header is left out when no token is held, as in checkVersion.
     */
    public ApiCall<HttpResult<ArrayEntity<ArticleEntity>>> listArticles(Map<String, Object> params, Retrofit retrofit) {
        Map<String, String> headers = new HashMap<>();
        if (AppConfig.getInstance().getToken() != null) {
            headers.put("blade-Auth", AppConfig.getInstance().getToken());
        }
        VolunteerApi api = retrofit.create(VolunteerApi.class);
        return api.listArticles(headers, params);
    }
}
