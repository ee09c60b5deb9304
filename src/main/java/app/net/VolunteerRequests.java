/*
 * Static helpers that each start one network request and report only through the given
 * HttpCallback. Every method builds a fresh ApiRequests around the callback, may configure it,
 * passes it to the RetrofitClient singleton's getRetrofit, then calls the singleton's subscribe
 * with that same object and the Observable returned by one ApiRequests method built from that
 * Retrofit instance. Which request is made is decided by that ApiRequests method, not by the
 * helper's name, and nothing is returned to the caller; the only state shared across calls is
 * whatever RetrofitClient keeps.
 */
package app.net;

import com.syvivex.welfare.common.bean.VolunteerApplyEntity;
import com.syvivex.welfare.config.AppConfig;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

import http.RetrofitClient;

import http.HttpCallback;

/**
 * @描述: 网络请求类
 */
public class VolunteerRequests {

    /**
     * Status values named for comparison: 200 success, 401 unauthorized, 489 expired login and 400
     * bad request, each as its constant's name states.
     */
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_UNAUTHORIZED = 401;
    public static final int CODE_LOGIN_EXPIRED = 489;
    public static final int CODE_BAD_REQUEST = 400;

    /**
     * Configuration, here the dir path, must come before getRetrofit so the object it receives
     * already carries it; a new ApiRequests per call keeps one request's settings from reaching
     * another. The caller's map goes to refreshToken unchanged.
     */
    public static void fetchTotalActivityClock(Map<String, Object> param, HttpCallback callback) {
        ApiRequests requests = new ApiRequests(callback);
        // The dir path is set to AppConfig.rsaPublicKey only by helpers that take a parameter map,
        // and not by all of them.
        requests.setDirPath(AppConfig.rsaPublicKey);
        Retrofit retrofit = RetrofitClient.getInstance().getRetrofit(requests);
        RetrofitClient.getInstance().subscribe(requests, requests.refreshToken(retrofit, param));
    }

    public static void signOutVolunteer(Map<String, Object> param, HttpCallback callback) {
        ApiRequests requests = new ApiRequests(callback);
        requests.setDirPath(AppConfig.rsaPublicKey);
        Retrofit retrofit = RetrofitClient.getInstance().getRetrofit(requests);
        RetrofitClient.getInstance().subscribe(requests, requests.registerUser(retrofit, param));
    }

    public static void fetchActivityMessage(Map<String, Object> param, HttpCallback callback) {
        ApiRequests api = new ApiRequests(callback);
        api.setDirPath(AppConfig.rsaPublicKey);
        Retrofit retrofit = RetrofitClient.getInstance().getRetrofit(api);
        RetrofitClient.getInstance().subscribe(api, api.loginByCode(retrofit, param));
    }

    public static void submitIdCardBack(Map<String, Object> param, HttpCallback callback) {
        ApiRequests api = new ApiRequests(callback);
        api.setDirPath(AppConfig.rsaPublicKey);
        Retrofit retrofit = RetrofitClient.getInstance().getRetrofit(api);
        RetrofitClient.getInstance().subscribe(api, api.submitApplication(retrofit, param));
    }

    public static void fetchApplyMessage(Map<String, Object> param, HttpCallback callback) {
        ApiRequests api = new ApiRequests(callback);
        api.setDirPath(AppConfig.rsaPublicKey);
        Retrofit retrofit = RetrofitClient.getInstance().getRetrofit(api);
        RetrofitClient.getInstance().subscribe(api, api.verifyLiveness(retrofit, param));
    }

    /**
     * No dir path and no parameter map: getSettings builds its Observable from the Retrofit
     * instance alone.
     */
    public static void fetchEdition(HttpCallback callback) {
        ApiRequests api = new ApiRequests(callback);
        Retrofit retrofit = RetrofitClient.getInstance().getRetrofit(api);
        RetrofitClient.getInstance().subscribe(api, api.getSettings(retrofit));
    }
    /**
     * Takes a parameter map but leaves the dir path unset, unlike the map-taking helpers above;
     * the map goes to submitClock as given.
     */
    public static void submitLoginData(Map<String, Object> param, HttpCallback callback) {
        ApiRequests api = new ApiRequests(callback);
        Retrofit retrofit = RetrofitClient.getInstance().getRetrofit(api);
        RetrofitClient.getInstance().subscribe(api, api.submitClock(retrofit, param));
    }

    /**
     * Also sets the retry count to 0, the only helper here to do so; like the dir path it is set
     * before getRetrofit, so it is already on the object that call receives.
     */
    public static void fetchVolunteerStatus(Map<String, Object> param, HttpCallback callback) {
        ApiRequests api = new ApiRequests(callback);
        api.setDirPath(AppConfig.rsaPublicKey);
        api.setRetryCount(0);
        Retrofit retrofit = RetrofitClient.getInstance().getRetrofit(api);
        RetrofitClient.getInstance().subscribe(api, api.loginAuthorized(retrofit, param));
    }

    /**
     * Flattens the entity into a new HashMap of ten fixed string keys before the request object
     * exists; HashMap accepts null values, so an unset getter still puts its key in the map with
     * null, while a null entity throws NullPointerException at the first getter before any request
     * starts.
     */
    public static void submitVolunteerApplication(VolunteerApplyEntity entity, HttpCallback callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("personalImage", entity.getPersonalImage());
        param.put("name", entity.getName());
        param.put("sex", entity.getSex());
        param.put("phone", entity.getPhone());
        param.put("email", entity.getEmail());
        param.put("career", entity.getCareer());
        param.put("workSpace", entity.getWorkSpace());
        param.put("address", entity.getAddress());
        param.put("volunteerType", entity.getVolunteerType());
        param.put("clothesSize", entity.getClothesSize());
        // The only helper that builds its map itself instead of taking one from the caller; the
        // dir path stays unset and the map goes to postWithAuth.
        ApiRequests api = new ApiRequests(callback);
        Retrofit retrofit = RetrofitClient.getInstance().getRetrofit(api);
        RetrofitClient.getInstance().subscribe(api, api.postWithAuth(retrofit, param));
    }

    /**
     * No map at all: getUserInfo is built from the Retrofit instance alone, so this caller
     * supplies no request data.
     */
    public static void signInActivity(HttpCallback callback) {
        ApiRequests api = new ApiRequests(callback);
        Retrofit retrofit = RetrofitClient.getInstance().getRetrofit(api);
        RetrofitClient.getInstance().subscribe(api, api.getUserInfo(retrofit));
    }

    public static void fetchHelpPage(Map<String, Object> param, HttpCallback callback) {
        ApiRequests api = new ApiRequests(callback);
        Retrofit retrofit = RetrofitClient.getInstance().getRetrofit(api);
        RetrofitClient.getInstance().subscribe(api, api.checkVersion(retrofit, param));
    }

    public static void fetchSystemMessage(Map<String, Object> param, HttpCallback callback) {
        ApiRequests api = new ApiRequests(callback);
        api.setDirPath(AppConfig.rsaPublicKey);
        Retrofit retrofit = RetrofitClient.getInstance().getRetrofit(api);
        RetrofitClient.getInstance().subscribe(api, api.submitForm(retrofit, param));
    }

    public static void fetchShareUrl(HttpCallback callback) {
        ApiRequests api = new ApiRequests(callback);
        Retrofit retrofit = RetrofitClient.getInstance().getRetrofit(api);
        RetrofitClient.getInstance().subscribe(api, api.logout(retrofit));
    }

    public static void fetchManageCaptcha(HttpCallback callback) {
        ApiRequests api = new ApiRequests(callback);
        Retrofit retrofit = RetrofitClient.getInstance().getRetrofit(api);
        RetrofitClient.getInstance().subscribe(api, api.getApplyState(retrofit));
    }

    public static void fetchUserProcess(Map<String, Object> param, HttpCallback callback) {
        ApiRequests api = new ApiRequests(callback);
        api.setDirPath(AppConfig.rsaPublicKey);
        Retrofit retrofit = RetrofitClient.getInstance().getRetrofit(api);
        RetrofitClient.getInstance().subscribe(api, api.submitRecord(retrofit, param));
    }

    public static void fetchVersionInfo(HttpCallback callback) {
        ApiRequests api = new ApiRequests(callback);
        Retrofit retrofit = RetrofitClient.getInstance().getRetrofit(api);
        RetrofitClient.getInstance().subscribe(api, api.clearNotice(retrofit));
    }

    public static void fetchClockList(Map<String, Object> param, HttpCallback callback) {
        ApiRequests api = new ApiRequests(callback);
        api.setDirPath(AppConfig.rsaPublicKey);
        Retrofit retrofit = RetrofitClient.getInstance().getRetrofit(api);
        RetrofitClient.getInstance().subscribe(api, api.verifyFace(retrofit, param));
    }

    /**
     * Takes a map but sets nothing on the ApiRequests beyond its callback before faceCompare
     * receives the Retrofit instance.
     */
    public static void verifyFace(Map<String, Object> param, HttpCallback callback) {
        ApiRequests api = new ApiRequests(callback);
        Retrofit retrofit = RetrofitClient.getInstance().getRetrofit(api);
        RetrofitClient.getInstance().subscribe(api, api.faceCompare(retrofit, param));
    }

    public static void fetchActivityClock(HttpCallback callback) {
        ApiRequests api = new ApiRequests(callback);
        Retrofit retrofit = RetrofitClient.getInstance().getRetrofit(api);
        RetrofitClient.getInstance().subscribe(api, api.getVolunteer(retrofit));
    }

    public static void fetchProjectList(HttpCallback callback) {
        ApiRequests api = new ApiRequests(callback);
        Retrofit retrofit = RetrofitClient.getInstance().getRetrofit(api);
        RetrofitClient.getInstance().subscribe(api, api.listActivities(retrofit));
    }

    public static void cancelUserAccount(HttpCallback callback) {
        ApiRequests api = new ApiRequests(callback);
        Retrofit retrofit = RetrofitClient.getInstance().getRetrofit(api);
        RetrofitClient.getInstance().subscribe(api, api.getActivity(retrofit));
    }

    public static void verifyIdentity(HttpCallback callback) {
        ApiRequests api = new ApiRequests(callback);
        Retrofit retrofit = RetrofitClient.getInstance().getRetrofit(api);
        RetrofitClient.getInstance().subscribe(api, api.getStatusText(retrofit));
    }

    public static void fetchArticle(HttpCallback callback) {
        ApiRequests api = new ApiRequests(callback);
        Retrofit retrofit = RetrofitClient.getInstance().getRetrofit(api);
        RetrofitClient.getInstance().subscribe(api, api.listApplyRecords(retrofit));
    }

    public static void fetchUserInfo(HttpCallback callback) {
        ApiRequests api = new ApiRequests(callback);
        Retrofit retrofit = RetrofitClient.getInstance().getRetrofit(api);
        RetrofitClient.getInstance().subscribe(api, api.getCaptcha(retrofit));
    }

    public static void fetchSelectApply(HttpCallback callback) {
        ApiRequests api = new ApiRequests(callback);
        Retrofit retrofit = RetrofitClient.getInstance().getRetrofit(api);
        RetrofitClient.getInstance().subscribe(api, api.getNotice(retrofit));
    }

    /**
     * listArticles takes the map before the Retrofit instance, the reverse of every other
     * map-taking call here.
     */
    public static void fetchSponsorPlan(Map<String, Object> param, HttpCallback callback) {
        ApiRequests api = new ApiRequests(callback);
        Retrofit retrofit = RetrofitClient.getInstance().getRetrofit(api);
        RetrofitClient.getInstance().subscribe(api, api.listArticles(param, retrofit));
    }

    public static void fetchEditionInfo(HttpCallback callback) {
        ApiRequests api = new ApiRequests(callback);
        Retrofit retrofit = RetrofitClient.getInstance().getRetrofit(api);
        RetrofitClient.getInstance().subscribe(api, api.getHelp(retrofit));
    }

    public static void submitApplyRecord(Map<String, Object> param, HttpCallback callback) {
        ApiRequests api = new ApiRequests(callback);
        Retrofit retrofit = RetrofitClient.getInstance().getRetrofit(api);
        RetrofitClient.getInstance().subscribe(api, api.getAudit(retrofit, param));
    }

    public static void fetchIdCardFront(HttpCallback callback) {
        ApiRequests api = new ApiRequests(callback);
        Retrofit retrofit = RetrofitClient.getInstance().getRetrofit(api);
        RetrofitClient.getInstance().subscribe(api, api.listProjections(retrofit));
    }

    public static void fetchVolunteerMessage(HttpCallback callback) {
        ApiRequests api = new ApiRequests(callback);
        Retrofit retrofit = RetrofitClient.getInstance().getRetrofit(api);
        RetrofitClient.getInstance().subscribe(api, api.getAgreement(retrofit));
    }

    public static void fetchLoginFinish(HttpCallback callback) {
        ApiRequests api = new ApiRequests(callback);
        Retrofit retrofit = RetrofitClient.getInstance().getRetrofit(api);
        RetrofitClient.getInstance().subscribe(api, api.getSponsor(retrofit));
    }

    public static void fetchSystemSetting(HttpCallback callback) {
        ApiRequests api = new ApiRequests(callback);
        Retrofit retrofit = RetrofitClient.getInstance().getRetrofit(api);
        RetrofitClient.getInstance().subscribe(api, api.getSystemConfig(retrofit));
    }

    /**
     * Takes no map despite its name; listClocks is built from the Retrofit instance alone.
     */
    public static void submitApply(HttpCallback callback) {
        ApiRequests api = new ApiRequests(callback);
        Retrofit retrofit = RetrofitClient.getInstance().getRetrofit(api);
        RetrofitClient.getInstance().subscribe(api, api.listClocks(retrofit));
    }

    public static void fetchSponsorPlanDetail(HttpCallback callback) {
        ApiRequests api = new ApiRequests(callback);
        Retrofit retrofit = RetrofitClient.getInstance().getRetrofit(api);
        RetrofitClient.getInstance().subscribe(api, api.getVolunteerDetail(retrofit));
    }

    /**
     * Dir path set again, as for the other map-taking helpers that use it; the map reaches
     * updateProfile unchanged.
     */
    public static void fetchVolunteerInfo(Map<String, Object> param, HttpCallback callback) {
        ApiRequests api = new ApiRequests(callback);
        api.setDirPath(AppConfig.rsaPublicKey);
        Retrofit retrofit = RetrofitClient.getInstance().getRetrofit(api);
        RetrofitClient.getInstance().subscribe(api, api.updateProfile(retrofit, param));
    }

    public static void verifyFinishStep(Map<String, Object> param, HttpCallback callback) {
        ApiRequests api = new ApiRequests(callback);
        api.setDirPath(AppConfig.rsaPublicKey);
        Retrofit retrofit = RetrofitClient.getInstance().getRetrofit(api);
        RetrofitClient.getInstance().subscribe(api, api.sendFeedback(retrofit, param));
    }

    /**
     * Upload settings: connect, write and read timeouts are each set to 5 * 60 = 300, and no dir
     * path is set; every setter runs before getRetrofit so the larger limits are on the object it
     * receives.
     */
    public static void uploadFile(String fileName, File file, HttpCallback callback) {
        ApiRequests api = new ApiRequests(callback);
        api.setConnectTimeout(5 * 60);
        api.setWriteTimeout(5 * 60);
        api.setReadTimeout(5 * 60);
        // Retries are switched off after the count is set to 1; both values are stored on the
        // object before getRetrofit, and how they combine is decided inside ApiRequests.
        api.setRetryCount(1);
        api.setRetryEnabled(false);
        Retrofit retrofit = RetrofitClient.getInstance().getRetrofit(api);
        // uploadImage receives the file name and file as given; no check of the file happens here
        // before the request is built.
        RetrofitClient.getInstance().subscribe(api, api.uploadImage(retrofit, fileName, file));
    }

}
