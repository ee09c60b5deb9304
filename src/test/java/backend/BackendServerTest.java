package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The backend stand-in over HTTP, with the body encryption the app's EncryptionInterceptor applies. */
public class BackendServerTest {
    private static final String BASIC = "Basic YXBwOmFwcF9zZWNyZXQ=";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void encryptedLoginWithFaceThenUserInfo() throws Exception {
        JsonObject r = call("POST", "blade-auth/oauth/login", "Authorization", BASIC,
                encrypt("{\"name\":\"张三\",\"idNo\":\"330106199003071236\",\"metaInfo\":\"m\"}"));
        assertEquals(200, r.get("code").getAsInt());
        String certifyId = r.getAsJsonObject("data").get("certifyId").getAsString();
        assertFalse(r.getAsJsonObject("data").has("access_token"));

        r = call("POST", "blade-auth/oauth/loginFinish", "Authorization", BASIC,
                encrypt("{\"name\":\"张三\",\"idNo\":\"330106199003071236\",\"certifyId\":\"" + certifyId + "\"}"));
        String token = r.getAsJsonObject("data").get("access_token").getAsString();

        r = call("GET", "ability/getUserInfo", "blade-Auth", token, null);
        assertEquals("张三", r.getAsJsonObject("data").get("name").getAsString());
        assertEquals("1", r.getAsJsonObject("data").get("isVolunteer").getAsString());
        assertEquals(401, call("GET", "ability/getUserInfo", "blade-Auth", "nope", null).get("code").getAsInt());
    }

    @Test
    public void smsLoginAndArticles() throws Exception {
        server.setFaceOn(false);
        call("POST", "blade-auth/oauth/captcha", "Authorization", BASIC, encrypt("{\"phone\":\"13800000002\"}"));
        String code = server.getSmsCode("13800000002");
        assertEquals(400, call("POST", "blade-auth/oauth/token", "Authorization", BASIC,
                encrypt("{\"account\":\"13800000002\",\"code\":\"x\"}")).get("code").getAsInt());
        JsonObject r = call("POST", "blade-auth/oauth/token", "Authorization", BASIC,
                encrypt("{\"account\":\"13800000002\",\"code\":\"" + code + "\"}"));
        assertNotNull(r.getAsJsonObject("data").get("access_token"));

        r = call("POST", "ability/getArticle", null, null, "{\"pageNum\":1,\"pageSize\":10}");
        assertEquals(10, r.getAsJsonObject("data").getAsJsonArray("records").size());
        assertTrue(call("GET", "blade-auth/manage/captcha", "Authorization", BASIC, null).get("image").getAsString().length() > 100);
    }

    private String encrypt(String body) throws Exception {
        String key = "abcdefghijklmnop1234567890123456";
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(server.getPublicKey()))));
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        JsonObject o = new JsonObject();
        o.addProperty("aesKey", Base64.getEncoder().encodeToString(rsa.doFinal(key.getBytes(StandardCharsets.UTF_8))));
        o.addProperty("data", Base64.getEncoder().encodeToString(aes.doFinal(body.getBytes(StandardCharsets.UTF_8))));
        return o.toString();
    }

    private JsonObject call(String method, String path, String header, String value, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Content-Type", "application/json");
        if (header != null) {
            c.setRequestProperty(header, value);
        }
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        assertEquals(200, c.getResponseCode());
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
