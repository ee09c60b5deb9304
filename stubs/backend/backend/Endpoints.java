// Stand-in for the app's REST backend: the endpoints the app calls and the state they keep (accounts,
// SMS and image captchas, face certifyIds, uploads, volunteer applications, clock records), with the
// content read from data.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Answers API calls by path: call dispatches to handlers and turns any Refused they throw into a
 * result envelope with its code and message, while ok and result build the same envelope and map
 * drops null values. State lives in in-memory maps (people keyed by upper-case ID number, tokens,
 * SMS codes with expiry and daily counts, image captchas, face certify records, stored files,
 * clocks per person), seeded in the constructor from the data object. basic checks the fixed Basic
 * header, user resolves the blade-Auth token, and issueToken keeps one token per person. Face
 * flows take two calls: one creates a Certify, and a finish call consumes it by id, kind and ID
 * number.
 */
final class Endpoints {

    /** A refused request: answered HTTP 200 with this code and message in the envelope. */
    static final class Refused extends RuntimeException {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final class Request {
        Headers headers;
        Map<String, Object> body = new HashMap<>();
        Map<String, Part> parts = new HashMap<>();

        String str(String key) {
            Object v = body.get(key);
            if (v instanceof Double && (Double) v == Math.rint((Double) v)) {
                return String.valueOf(((Double) v).longValue());
            }
            return v == null ? null : String.valueOf(v).trim();
        }

        String need(String key, String msg) {
            String v = str(key);
            refuse(v == null || v.isEmpty(), msg);
            return v;
        }
    }

    static final class Part {
        String filename;
        String contentType;
        byte[] bytes;
    }

    static final class StoredFile {
        String type;
        String contentType;
        byte[] bytes;
        /** name, idNo, cardLoseDate of the ID card an ID-card photo shows */
        String[] card;
    }

    static final class Person {
        String id, name, idNo, phone, inviteNumber, token;
        String authStatus = "0", isFace = "0", isBindBank = "0", applyStatus = "0";
        String frontImg, backImg, cardLoseDate, volunteerNumber, applyTime;
        Map<String, String> application;
        JsonArray applyRecords = new JsonArray();
        JsonObject sponsor;
        final Map<String, Clock> clocks = new LinkedHashMap<>();
    }

    static final class Clock {
        String id, activityId, signInTime, signOutTime, activityInfo;
        String signIn = "0", signOut = "0";
    }

    static final class Certify {
        String id, kind, idNo, name, phone;
    }

    /** An activity of the data file; its days count from the day the stand-in started. */
    static final class Activity {
        final JsonObject o;
        final LocalDateTime start, end;
        final int advance, delay;

        Activity(JsonObject o, LocalDate today) {
            this.o = o;
            start = today.plusDays(o.get("startDay").getAsInt()).atTime(LocalTime.parse(o.get("startTime").getAsString()));
            end = today.plusDays(o.get("endDay").getAsInt()).atTime(LocalTime.parse(o.get("endTime").getAsString()));
            advance = o.get("signInAdvanceMinutes").getAsInt();
            delay = o.get("signOutDelayMinutes").getAsInt();
        }

        String s(String key) {
            return o.has(key) ? o.get(key).getAsString() : null;
        }

        String status(LocalDateTime now) {
            return now.isBefore(start) ? "1" : now.isAfter(end) ? "3" : "2";
        }

        /** Clock rule: sign-in opens advance minutes before the start, sign-out closes delay minutes after the end. */
        boolean open(LocalDateTime now) {
            return !now.isBefore(start.minusMinutes(advance)) && !now.isAfter(end.plusMinutes(delay));
        }
    }

    private static final String BASIC = "Basic " + Base64.getEncoder().encodeToString("app:app_secret".getBytes(StandardCharsets.UTF_8));
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int SMS_PER_DAY = 10;

    private final BackendServer server;
    private final JsonObject data;
    private final SecureRandom random = new SecureRandom();
    final Map<String, String> settings = new LinkedHashMap<>();
    final Map<String, String> captchas = new HashMap<>();
    final Map<String, StoredFile> files = new ConcurrentHashMap<>();
    private final Map<String, String[]> sms = new HashMap<>();
    private final Map<String, long[]> smsCount = new HashMap<>();
    private final Map<String, Person> people = new LinkedHashMap<>();
    private final Map<String, Person> tokens = new HashMap<>();
    private final Map<String, Certify> certifies = new HashMap<>();
    private final List<Activity> activities = new ArrayList<>();
    private int nextId = 1000001;
    String[] idCard;

    Endpoints(BackendServer server, JsonObject data) {
        this.server = server;
        this.data = data;
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("settings").entrySet()) {
            settings.put(e.getKey(), e.getValue().getAsString());
        }
        JsonObject card = data.getAsJsonObject("idCard");
        idCard = new String[]{card.get("name").getAsString(), card.get("idNo").getAsString(), card.get("cardLoseDate").getAsString()};
        for (JsonElement e : data.getAsJsonArray("activities")) {
            activities.add(new Activity(e.getAsJsonObject(), LocalDate.now()));
        }
        for (JsonElement e : data.getAsJsonArray("people")) {
            JsonObject o = e.getAsJsonObject();
            Person p = seed(o.get("name").getAsString(), o.get("idNo").getAsString(), o.get("phone").getAsString(), false);
            p.authStatus = o.get("authStatus").getAsString();
            p.isFace = p.authStatus;
            p.isBindBank = o.get("isBindBank").getAsString();
            p.cardLoseDate = o.has("cardLoseDate") ? o.get("cardLoseDate").getAsString() : null;
            if (o.has("applyRecords")) {
                p.applyRecords = o.getAsJsonArray("applyRecords");
            }
            p.sponsor = o.getAsJsonObject("sponsor");
            if (o.has("volunteer")) {
                JsonObject v = o.getAsJsonObject("volunteer");
                p.application = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> f : v.entrySet()) {
                    p.application.put(f.getKey(), f.getValue().getAsString());
                }
                p.applyStatus = "2";
                p.volunteerNumber = p.application.remove("volunteerNumber");
                p.applyTime = p.application.remove("createTime");
            }
        }
        JsonObject version = data.getAsJsonObject("version");
        StoredFile apk = new StoredFile();
        apk.type = "apk";
        apk.contentType = "application/vnd.android.package-archive";
        apk.bytes = BackendServer.apk(version.get("versionCode").getAsString());
        files.put(version.get("apkName").getAsString(), apk);
    }

    /** Answers the path (relative to the base URL), or null when there is no such endpoint. */
    synchronized Object call(String path, Request r) {
        try {
            switch (path) {
                case "blade-auth/oauth/token": return smsLogin(r);
                case "blade-auth/oauth/tokenOne": return oneLogin(r);
                case "blade-auth/oauth/login": return login(r);
                case "blade-auth/oauth/loginFinish": return loginFinish(r);
                case "blade-auth/oauth/captcha": return sendSms(r);
                case "blade-auth/manage/captcha": return imageCaptcha(r);
                case "blade-auth/oauth/register": return register(r);
                case "blade-auth/oauth/registerFinish": return registerFinish(r);
                case "blade-resource/oss/uploadOss": return upload(r);
                case "ability/idCardFrontOcr": return ocr(r, true);
                case "ability/idCardBackOcr": return ocr(r, false);
                case "ability/compareVersion": return compareVersion(r);
                case "ability/getSystemSetting": return systemSetting(r);
                case "ability/getVersionInfo": return versionInfo(r);
                case "ability/getUserInfo": return ok(userInfo(user(r)));
                case "ability/getHelpData": return ok(data.get("help"));
                case "ability/getArticle": return articles(r);
                case "ability/cancelUser": return cancelUser(r);
                case "ability/verify":
                case "ability/faceVerifyPlus": return faceVerify(r);
                case "ability/verifyFinish": return verifyFinish(r);
                case "ability/verifyFinishPlusNew": return verifyFinishPlus(r);
                case "ability/getEdition": user(r); return ok(data.getAsJsonObject("version").get("versionCode").getAsString());
                case "applyForHelp/getApplyMsg": return applyMsg(r);
                case "applyForHelp/getShareUrl": return ok(data.get("shareUrl").getAsString() + user(r).inviteNumber);
                case "applyForHelp/getUserProcess": return ok(user(r).applyRecords);
                case "applyForHelp/getSponsorPlan": return sponsorPlan(r);
                case "project/getProjectList": return ok(data.get("projects"));
                case "project/getActivityList": return activityList(r);
                case "project/getActivityMsg": return activityMsg(r);
                case "project/signIn": return signIn(r);
                case "project/signOut": return signOut(r);
                case "project/getTotalActivityClock": return totalClock(r);
                case "project/getActivityClock": return ok(volunteerView(volunteer(r)));
                case "ApplyForVolunteer/getVolunteerMsg": return ok(volunteerView(volunteer(r)));
                case "ApplyForVolunteer/selectApply": return ok(map("applyStatus", user(r).applyStatus));
                case "ApplyForVolunteer/submitApply": return submitApply(r);
                default: return null;
            }
        } catch (Refused e) {
            return result(e.code, e.getMessage(), null);
        }
    }

    // ---- accounts ----

    private Object sendSms(Request r) {
        basic(r);
        checkCaptcha(r);
        String phone = r.need("phone", "请输入手机号码");
        refuse(!phone.matches("1\\d{10}"), "手机号码格式不正确");
        long day = LocalDate.now().toEpochDay();
        long[] count = smsCount.get(phone);
        if (count == null || count[0] != day) {
            count = new long[]{day, 0};
            smsCount.put(phone, count);
        }
        refuse(count[1] >= SMS_PER_DAY, "手机号码超频，请明天再试");
        count[1]++;
        sms.put(phone, new String[]{digits(6), String.valueOf(System.currentTimeMillis() + 5 * 60_000L)});
        return result(200, "验证码已发送", null);
    }

    String smsCode(String phone) {
        String[] s = sms.get(phone);
        return s == null ? null : s[0];
    }

    private void checkSms(String phone, String code) {
        String[] s = sms.get(phone);
        refuse(s == null || !s[0].equals(code) || System.currentTimeMillis() > Long.parseLong(s[1]), "短信验证码错误或已失效");
        sms.remove(phone);
    }

    private Object imageCaptcha(Request r) {
        basic(r);
        String key = hex();
        String text = digits(4);
        captchas.put(key, text);
        return map("key", key, "image", BackendServer.captchaImage(text));
    }

    /** When the app sends an image captcha (key + captchaCode), it must be the one shown for that key; each is good once. */
    private void checkCaptcha(Request r) {
        String key = r.str("key");
        if (key != null && !key.isEmpty()) {
            String text = captchas.remove(key);
            refuse(text == null || !text.equalsIgnoreCase(r.str("captchaCode")), "图形验证码错误");
        }
    }

    private Object smsLogin(Request r) {
        basic(r);
        String phone = r.need("account", "请输入手机号码");
        Person p = byPhone(phone);
        refuse(p == null, "该手机号未注册");
        checkSms(phone, r.str("code"));
        return ok(loginResult(p));
    }

    /** grant_type one (no caller in the app): login by a phone number the carrier vouches for. */
    private Object oneLogin(Request r) {
        basic(r);
        Person p = byPhone(r.need("account", "请输入手机号码"));
        refuse(p == null, "该手机号未注册");
        return ok(loginResult(p));
    }

    private Object login(Request r) {
        basic(r);
        checkCaptcha(r);
        String name = r.need("name", "请输入姓名");
        Person p = people.get(idNo(r));
        refuse(p == null, "该身份证号未注册");
        refuse(!p.name.equals(name), "姓名与身份证号不匹配");
        if (faceOn("isLoginFace")) {
            return ok(map("certifyId", certify("login", p.idNo, p.name, p.phone).id, "name", p.name));
        }
        return ok(loginResult(p));
    }

    private Object loginFinish(Request r) {
        basic(r);
        Certify c = takeCertify(r.str("certifyId"), "login", r.str("idNo"));
        Person p = people.get(c.idNo);
        refuse(p == null || !p.name.equals(r.str("name")), "姓名与身份证号不匹配");
        p.isFace = "1";
        p.authStatus = "1";
        return ok(loginResult(p));
    }

    private Object register(Request r) {
        basic(r);
        checkCaptcha(r);
        String name = r.need("name", "请输入姓名");
        String idNo = idNo(r);
        String phone = r.need("phone", "请输入手机号码");
        refuse(people.containsKey(idNo), "该身份证号已注册");
        refuse(byPhone(phone) != null, "该手机号已注册");
        checkSms(phone, r.str("code"));
        certifies.values().removeIf(c -> c.kind.equals("register") && c.idNo.equals(idNo));
        return ok(map("certifyId", certify("register", idNo, name, phone).id));
    }

    private Object registerFinish(Request r) {
        basic(r);
        String name = r.need("name", "请输入姓名");
        String idNo = idNo(r);
        String phone = r.need("phone", "请输入手机号码");
        Certify c = null;
        for (Certify x : certifies.values()) {
            if (x.kind.equals("register") && x.idNo.equals(idNo)) {
                c = x;
            }
        }
        refuse(c == null || people.containsKey(idNo), "请先提交注册信息");
        refuse(!c.name.equals(name) || !c.phone.equals(phone), "注册信息与提交时不一致");
        String certifyId = r.str("certifyId");
        boolean faced = certifyId != null && !certifyId.isEmpty();
        refuse(faced && !certifyId.equals(c.id), "人脸认证信息无效，请重新认证");
        refuse(!faced && faceOn("isRegisterFace"), "请先完成人脸认证");
        String front = r.str("frontImg");
        String back = r.str("backImg");
        StoredFile backFile = stored(back);
        refuse(front != null && stored(front) == null || back != null && backFile == null, "身份证照片无效，请重新上传");
        certifies.remove(c.id);
        Person p = newPerson(name, idNo, phone);
        p.frontImg = front;
        p.backImg = back;
        p.cardLoseDate = backFile != null && backFile.card != null ? backFile.card[2] : null;
        if (faced) {
            p.authStatus = "1";
            p.isFace = "1";
        }
        return result(200, "注册成功", null);
    }

    private Object faceVerify(Request r) {
        Person p = user(r);
        String idNo = r.str("idNo");
        String name = r.str("name");
        refuse(idNo != null && !idNo.equalsIgnoreCase(p.idNo) || name != null && !name.equals(p.name), "身份信息与账号不一致");
        return ok(map("certifyId", certify("verify", p.idNo, p.name, p.phone).id));
    }

    private Object verifyFinish(Request r) {
        Person p = user(r);
        takeCertify(r.str("certifyId"), "verify", p.idNo);
        p.isFace = "1";
        p.authStatus = "1";
        return result(200, "认证成功", null);
    }

    private Object verifyFinishPlus(Request r) {
        refuse(!"1".equals(user(r).isFace), "尚未完成人脸认证");
        return result(200, "认证成功", null);
    }

    private Object cancelUser(Request r) {
        Person p = user(r);
        people.remove(p.idNo);
        tokens.remove(p.token);
        certifies.values().removeIf(c -> c.idNo.equals(p.idNo));
        return result(200, "账号已注销", null);
    }

    private Object compareVersion(Request r) {
        basic(r);
        String review = settings.get("reviewVersion");
        boolean inReview = review != null && !review.isEmpty() && review.equals(r.str("androidVersion"));
        return ok(map("androidResult", inReview ? "1" : "0"));
    }

    private Object systemSetting(Request r) {
        basic(r);
        return ok(map("isRegisterFace", settings.get("isRegisterFace"), "isLoginFace", settings.get("isLoginFace"),
                "isOpenFace", settings.get("isOpenFace"), "phone", settings.get("phone")));
    }

    private Object versionInfo(Request r) {
        JsonObject v = data.getAsJsonObject("version");
        boolean android = "1".equals(r.str("type"));
        return ok(map("status", android ? v.get("status").getAsString() : "0",
                "versionCode", v.get("versionCode").getAsString(),
                "updateType", v.get("updateType").getAsString(),
                "updateContent", v.get("updateContent").getAsString(),
                "downloadLink", server.host() + "/files/" + v.get("apkName").getAsString()));
    }

    // ---- uploads ----

    private Object upload(Request r) {
        Part file = r.parts.get("file");
        Part type = r.parts.get("type");
        refuse(file == null || file.bytes.length == 0, "上传文件不能为空");
        StoredFile f = new StoredFile();
        f.type = type == null ? "" : new String(type.bytes, StandardCharsets.UTF_8);
        f.bytes = file.bytes;
        if (f.type.startsWith("IdCard")) {
            f.card = idCard.clone();
        }
        String name = file.filename;
        String ext = name != null && name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.')).toLowerCase() : "";
        String stored = hex() + ext;
        f.contentType = URLConnection.guessContentTypeFromName(stored);
        if (f.contentType == null) {
            f.contentType = file.contentType == null || file.contentType.contains("*") ? "application/octet-stream" : file.contentType;
        }
        files.put(stored, f);
        return ok(server.host() + "/files/" + stored);
    }

    /** OCR of an uploaded ID-card photo: the front gives the ID number, the back the validity end date. */
    private Object ocr(Request r, boolean front) {
        basic(r);
        StoredFile f = stored(r.need("url", "图片地址不能为空"));
        refuse(f == null, "图片地址无效");
        refuse(f.card == null, "未识别到身份证信息");
        return ok(front ? f.card[1] : f.card[2]);
    }

    private StoredFile stored(String url) {
        String prefix = server.host() + "/files/";
        return url != null && url.startsWith(prefix) ? files.get(url.substring(prefix.length())) : null;
    }

    // ---- content, help and volunteering ----

    private Object articles(Request r) {
        JsonArray all = data.getAsJsonArray("articles");
        int page = Math.max(1, number(r.str("pageNum"), 1));
        int size = Math.max(1, number(r.str("pageSize"), 10));
        List<JsonElement> records = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            records.add(all.get(i));
        }
        return ok(map("records", records, "total", all.size(), "size", size, "current", page,
                "pages", (all.size() + size - 1) / size));
    }

    private Object applyMsg(Request r) {
        Person p = user(r);
        if (!"1".equals(p.authStatus)) {
            return result(200, "请先完成实名认证后再申请", "false");
        }
        for (JsonElement e : p.applyRecords) {
            if (!"4".equals(e.getAsJsonObject().get("flowStatus").getAsString())) {
                return result(200, "您已有救助申请，请在申请记录中查看进度", "false");
            }
        }
        return result(200, "可以申请", "true");
    }

    private Object sponsorPlan(Request r) {
        Person p = user(r);
        return ok(p.sponsor != null ? p.sponsor : map("helpType", "0", "totalAmount", "0", "sponsorPlanList", new ArrayList<>()));
    }

    private Object submitApply(Request r) {
        Person p = user(r);
        refuse("1".equals(p.applyStatus) || "2".equals(p.applyStatus), "2".equals(p.applyStatus) ? "您已是志愿者" : "您的申请正在审核中");
        Map<String, String> a = new LinkedHashMap<>();
        for (String key : new String[]{"personalImage", "name", "sex", "phone", "email", "career", "workSpace", "volunteerType", "clothesSize"}) {
            a.put(key, r.need(key, "请完善申请信息"));
        }
        a.put("address", r.str("address"));
        refuse(stored(a.get("personalImage")) == null, "请上传个人照片");
        p.application = a;
        p.applyStatus = "1";
        p.applyTime = TIME.format(LocalDateTime.now());
        return result(200, "提交成功", null);
    }

    void removeArticles(String articleType) {
        Iterator<JsonElement> it = data.getAsJsonArray("articles").iterator();
        while (it.hasNext()) {
            if (articleType.equals(it.next().getAsJsonObject().get("articleType").getAsString())) {
                it.remove();
            }
        }
    }

    void review(Person p, boolean pass) {
        if (p.application == null) {
            throw new IllegalStateException("no volunteer application of " + p.idNo);
        }
        p.applyStatus = pass ? "2" : "3";
        p.volunteerNumber = pass ? "ZYZ" + LocalDate.now().getYear() + p.id.substring(3) : null;
    }

    private Object activityList(Request r) {
        Person p = user(r);
        LocalDateTime now = LocalDateTime.now();
        List<Object> list = new ArrayList<>();
        for (Activity a : activities) {
            list.add(activityView(a, p, now));
        }
        return ok(list);
    }

    /** The volunteer's current activity: the one open for clocking now, else the next one to come. */
    private Activity current(LocalDateTime now) {
        Activity next = null;
        for (Activity a : activities) {
            if (a.open(now)) {
                return a;
            }
            if (a.start.isAfter(now) && (next == null || a.start.isBefore(next.start))) {
                next = a;
            }
        }
        return next;
    }

    private Object activityMsg(Request r) {
        Person p = volunteer(r);
        LocalDateTime now = LocalDateTime.now();
        Activity a = current(now);
        refuse(a == null, "当前暂无活动");
        return ok(activityView(a, p, now));
    }

    private Object signIn(Request r) {
        Person p = volunteer(r);
        LocalDateTime now = LocalDateTime.now();
        Activity a = current(now);
        refuse(a == null, "当前暂无活动");
        refuse(!a.open(now), "签到时间未到");
        Clock c = p.clocks.get(a.s("id"));
        refuse(c != null, "您已签到，请勿重复签到");
        c = new Clock();
        c.id = String.valueOf(nextId++);
        c.activityId = a.s("id");
        c.signIn = "1";
        c.signInTime = TIME.format(now);
        p.clocks.put(c.activityId, c);
        return result(200, "签到成功", null);
    }

    /** Sign-out with the uploaded photo; sending it again replaces the photo and time. */
    private Object signOut(Request r) {
        Person p = volunteer(r);
        String id = r.need("id", "签到记录不存在");
        Clock c = null;
        for (Clock x : p.clocks.values()) {
            if (x.id.equals(id)) {
                c = x;
            }
        }
        refuse(c == null, "签到记录不存在");
        String photo = r.need("activityInfo", "请上传签退照片");
        refuse(stored(photo) == null, "签退照片无效，请重新上传");
        Activity a = activity(c.activityId);
        LocalDateTime now = LocalDateTime.now();
        refuse(now.isAfter(a.end.plusMinutes(a.delay)), "已超过签退时间");
        c.signOut = "1";
        c.signOutTime = TIME.format(now);
        c.activityInfo = photo;
        return ok(clockView(a, c, now));
    }

    /** The volunteer's clock records, newest activity first, for every activity whose clocking has opened. */
    private Object totalClock(Request r) {
        Person p = user(r);
        LocalDateTime now = LocalDateTime.now();
        List<Object> list = new ArrayList<>();
        for (int i = activities.size() - 1; i >= 0 && "2".equals(p.applyStatus); i--) {
            Activity a = activities.get(i);
            if (!now.isBefore(a.start.minusMinutes(a.advance))) {
                Clock c = p.clocks.get(a.s("id"));
                list.add(clockView(a, c != null ? c : new Clock(), now));
            }
        }
        return ok(list);
    }

    private Activity activity(String id) {
        for (Activity a : activities) {
            if (a.s("id").equals(id)) {
                return a;
            }
        }
        throw new Refused(400, "活动不存在");
    }

    private Map<String, Object> activityView(Activity a, Person p, LocalDateTime now) {
        Clock c = p.clocks.get(a.s("id"));
        Map<String, Object> m = map("id", a.s("id"), "projectId", a.s("projectId"), "projectName", a.s("projectName"),
                "activityNumber", a.s("activityNumber"), "activityPicture", a.s("activityPicture"),
                "activityAddress", a.s("activityAddress"), "latitude", a.s("latitude"), "longitude", a.s("longitude"),
                "limitRange", a.s("limitRange"), "activityTime", TIME.format(a.start), "activityEndTime", TIME.format(a.end),
                "activityStatus", a.status(now), "clockStatus", clockStatus(a, c, now));
        if (c != null) {
            m.put("activityClock", clockView(a, c, now));
        }
        return m;
    }

    private Map<String, Object> clockView(Activity a, Clock c, LocalDateTime now) {
        return map("id", c.id, "activityId", a.s("id"), "projectName", a.s("projectName"), "activityNumber", a.s("activityNumber"),
                "activityTime", TIME.format(a.start), "signIn", c.signIn, "signInTime", c.signInTime, "signOut", c.signOut,
                "signOutTime", c.signOutTime, "activityInfo", c.activityInfo, "clockStatus", clockStatus(a, c, now));
    }

    /** "2" done (signed out), "3" clocking closed without it, "1" still to do. */
    private static String clockStatus(Activity a, Clock c, LocalDateTime now) {
        if (c != null && "1".equals(c.signOut)) {
            return "2";
        }
        return now.isAfter(a.end.plusMinutes(a.delay)) ? "3" : "1";
    }

    private Map<String, Object> volunteerView(Person p) {
        Map<String, Object> m = map("id", p.id, "userId", p.id, "volunteerUserId", p.id, "idNo", p.idNo,
                "volunteerNumber", p.volunteerNumber, "volunteerStatus", p.applyStatus, "createTime", p.applyTime);
        m.putAll(p.application);
        long minutes = 0;
        for (Clock c : p.clocks.values()) {
            if ("1".equals(c.signOut)) {
                minutes += Duration.between(LocalDateTime.parse(c.signInTime, TIME), LocalDateTime.parse(c.signOutTime, TIME)).toMinutes();
            }
        }
        m.put("volunteerTime", String.format("%.1f", minutes / 60.0));
        return m;
    }

    private Map<String, Object> userInfo(Person p) {
        String birth = p.idNo.substring(6, 10) + "-" + p.idNo.substring(10, 12) + "-" + p.idNo.substring(12, 14);
        return map("id", p.id, "name", p.name, "cardName", p.name, "idNo", p.idNo, "cardIdNo", p.idNo,
                "sex", (p.idNo.charAt(16) - '0') % 2 == 1 ? "男" : "女", "birthday", birth, "cardBirth", birth,
                "phone", p.phone, "cardLoseDate", p.cardLoseDate, "authStatus", p.authStatus, "isRealName", p.authStatus,
                "isFace", p.isFace, "isHaveIdCard", p.frontImg != null ? "1" : "0",
                "isVolunteer", "2".equals(p.applyStatus) ? "1" : "0", "isBindBank", p.isBindBank,
                "inviteNumber", p.inviteNumber, "frontImg", p.frontImg, "backImg", p.backImg,
                "portrait", p.application != null ? p.application.get("personalImage") : null,
                "status", "1", "userType", "gy", "isDeleted", "0");
    }

    // ---- people, tokens, checks ----

    Person seed(String name, String idNo, String phone, boolean volunteer) {
        Person p = newPerson(name, idNo.toUpperCase(), phone);
        p.authStatus = "1";
        p.isFace = "1";
        if (volunteer) {
            p.application = new LinkedHashMap<>();
            p.application.put("name", name);
            p.application.put("phone", phone);
            p.application.put("volunteerType", "长期志愿者");
            review(p, true);
        }
        return p;
    }

    private Person newPerson(String name, String idNo, String phone) {
        Person p = new Person();
        p.id = String.valueOf(nextId++);
        p.name = name;
        p.idNo = idNo;
        p.phone = phone;
        p.inviteNumber = "YQ" + p.id.substring(1);
        people.put(idNo, p);
        return p;
    }

    Person byIdNo(String idNo) {
        Person p = people.get(idNo.toUpperCase());
        if (p == null) {
            throw new IllegalArgumentException("no person " + idNo);
        }
        return p;
    }

    private Person byPhone(String phone) {
        for (Person p : people.values()) {
            if (p.phone.equals(phone)) {
                return p;
            }
        }
        return null;
    }

    /** One session per person: a new token ends the earlier one (its calls then get 401). */
    String issueToken(Person p) {
        tokens.remove(p.token);
        p.token = hex();
        tokens.put(p.token, p);
        return p.token;
    }

    private Map<String, Object> loginResult(Person p) {
        return map("access_token", issueToken(p), "token_type", "bearer", "user_id", p.id, "account", p.phone,
                "name", p.name, "authStatus", p.authStatus);
    }

    private Certify certify(String kind, String idNo, String name, String phone) {
        Certify c = new Certify();
        c.id = hex();
        c.kind = kind;
        c.idNo = idNo;
        c.name = name;
        c.phone = phone;
        certifies.put(c.id, c);
        return c;
    }

    private Certify takeCertify(String id, String kind, String idNo) {
        Certify c = id == null ? null : certifies.get(id);
        refuse(c == null || !c.kind.equals(kind) || idNo == null || !c.idNo.equalsIgnoreCase(idNo), "人脸认证信息无效，请重新认证");
        certifies.remove(id);
        return c;
    }

    /** Face verification asked for by a switch, unless an app version is under review (reviewVersion set). */
    private boolean faceOn(String key) {
        String review = settings.get("reviewVersion");
        return "1".equals(settings.get(key)) && (review == null || review.isEmpty());
    }

    private static void refuse(boolean refused, String msg) {
        if (refused) {
            throw new Refused(400, msg);
        }
    }

    private static void basic(Request r) {
        if (!BASIC.equals(r.headers.getFirst("Authorization"))) {
            throw new Refused(401, "客户端认证失败");
        }
    }

    private Person user(Request r) {
        String token = r.headers.getFirst("blade-Auth");
        Person p = token == null ? null : tokens.get(token);
        if (p == null) {
            throw new Refused(401, "登录已失效，请重新登录");
        }
        return p;
    }

    private Person volunteer(Request r) {
        Person p = user(r);
        refuse(!"2".equals(p.applyStatus), "您还不是志愿者");
        return p;
    }

    private static String idNo(Request r) {
        String idNo = r.need("idNo", "请输入身份证号").toUpperCase();
        refuse(!idNo.matches("\\d{17}[\\dX]"), "身份证号格式不正确");
        return idNo;
    }

    private String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(random.nextInt(10));
        }
        return b.toString();
    }

    private static String hex() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static int number(String s, int def) {
        try {
            return s == null ? def : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static Object ok(Object data) {
        return result(200, "操作成功", data);
    }

    private static Map<String, Object> result(int code, String msg, Object data) {
        return map("code", code, "success", code == 200, "msg", msg, "data", data);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                m.put((String) kv[i], kv[i + 1]);
            }
        }
        return m;
    }
}
