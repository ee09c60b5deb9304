// Stand-in for the app's REST backend (runs and tests only): the JDK's HTTP server on 127.0.0.1 serving
// the endpoints the app's VolunteerApi calls, with the app's body encryption read back, files it stores
// itself and the state kept in Endpoints.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class BackendServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Type MAP = new com.google.gson.reflect.TypeToken<Map<String, Object>>() { }.getType();

    /** 3x5 digit glyphs for the captcha image (no fonts needed when headless). */
    private static final String[] DIGITS = {
            "111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
            "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

    private HttpServer server;
    private ExecutorService pool;
    private KeyPair keys;
    private String host;
    private Endpoints api;

    /** Starts on the given loopback port (0 = a free one). */
    public static BackendServer start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        BackendServer s = new BackendServer();
        try {
            KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
            gen.initialize(1024);
            s.keys = gen.generateKeyPair();
        } catch (Exception e) {
            throw new IOException(e);
        }
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.host = "http://127.0.0.1:" + s.server.getAddress().getPort();
        String data;
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/data.json")) {
            data = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{host}", s.host);
        }
        s.api = new Endpoints(s, JsonParser.parseString(data).getAsJsonObject());
        s.pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        s.server.setExecutor(s.pool);
        s.server.createContext("/", s::handle);
        s.server.start();
        return s;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** What AppConfig.apiBaseUrl is set to. */
    public String getBaseUrl() {
        return host + "/api/";
    }

    /** Base64 X.509 public key, the form RsaUtil.loadPublicKey reads (AppConfig.rsaPublicKey). */
    public String getPublicKey() {
        return Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The SMS code last sent to this phone and not used yet (what the SMS service would deliver), or null. */
    public String getSmsCode(String phone) {
        synchronized (api) {
            return api.smsCode(phone);
        }
    }

    /** The text shown in the image captcha of this key, or null. */
    public String getCaptchaText(String key) {
        synchronized (api) {
            return api.captchas.get(key);
        }
    }

    /** Switches: isLoginFace, isRegisterFace, isOpenFace ("1"/"0"), phone, reviewVersion (app version under review). */
    public void setSetting(String key, String value) {
        synchronized (api) {
            api.settings.put(key, value);
        }
    }

    public String getSetting(String key) {
        synchronized (api) {
            return api.settings.get(key);
        }
    }

    /** Face verification on or off for login, registration and entering the app. */
    public void setFaceOn(boolean on) {
        setSetting("isLoginFace", on ? "1" : "0");
        setSetting("isRegisterFace", on ? "1" : "0");
        setSetting("isOpenFace", on ? "1" : "0");
    }

    /** Adds a registered, real-name verified person; a volunteer when volunteer is true. Returns the user id. */
    public String seedPerson(String name, String idNo, String phone, boolean volunteer) {
        synchronized (api) {
            return api.seed(name, idNo, phone, volunteer).id;
        }
    }

    /** A token for the person, as a login would give (earlier tokens of that person stop working). */
    public String tokenFor(String idNo) {
        synchronized (api) {
            return api.issueToken(api.byIdNo(idNo));
        }
    }

    /** The ID card that the next uploaded ID-card photos show (what OCR reads from them). */
    public void setIdCard(String name, String idNo, String cardLoseDate) {
        synchronized (api) {
            api.idCard = new String[]{name, idNo, cardLoseDate};
        }
    }

    /** Review of a volunteer application: pass makes the person a volunteer, else the application is refused. */
    public void reviewVolunteer(String idNo, boolean pass) {
        synchronized (api) {
            api.review(api.byIdNo(idNo), pass);
        }
    }

    /** Removes the stored articles of one articleType ("1" banner, "2" news, "3" notice). */
    public void removeArticles(String articleType) {
        synchronized (api) {
            api.removeArticles(articleType);
        }
    }

    String host() {
        return host;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                Endpoints.StoredFile f = api.files.get(path.substring(7));
                if (f == null) {
                    send(ex, 404, "text/plain", new byte[0]);
                } else {
                    send(ex, 200, f.contentType, f.bytes);
                }
                return;
            }
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", picture(path.substring(5)));
                return;
            }
            String p = path.startsWith("/api/") ? path.substring(5) : path.substring(1);
            if (p.equals("bugly")) {
                // Bugly's crash-report upload (TestBackend points its server URL here): taken, not read.
                ex.getRequestBody().readAllBytes();
                send(ex, 200, "text/plain", new byte[0]);
                return;
            }
            Endpoints.Request r = new Endpoints.Request();
            r.headers = ex.getRequestHeaders();
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = r.headers.getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                r.parts = multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else {
                r.body = body(new String(body, StandardCharsets.UTF_8));
            }
            Object answer = api.call(p, r);
            if (answer == null) {
                send(ex, 404, "text/plain", new byte[0]);
            } else {
                send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** A JSON body, or the app's encrypted form {aesKey, data}: RSA-wrapped AES key, AES/ECB of the body text. */
    private Map<String, Object> body(String text) throws Exception {
        if (text.trim().isEmpty()) {
            return new HashMap<>();
        }
        JsonObject o;
        try {
            o = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Endpoints.Refused(400, "请求参数格式错误");
        }
        if (o.size() == 2 && o.has("aesKey") && o.has("data")) {
            String key = rsaDecrypt(o.get("aesKey").getAsString());
            Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
            aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            text = new String(aes.doFinal(Base64.getDecoder().decode(o.get("data").getAsString())), StandardCharsets.UTF_8);
        }
        try {
            Map<String, Object> m = GSON.fromJson(text, MAP);
            return m == null ? new HashMap<>() : m;
        } catch (RuntimeException e) {
            throw new Endpoints.Refused(400, "请求参数格式错误");
        }
    }

    private String rsaDecrypt(String b64) throws Exception {
        byte[] in = Base64.getDecoder().decode(b64);
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int off = 0; off < in.length; off += 128) {
            out.write(rsa.doFinal(in, off, Math.min(128, in.length - off)));
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** multipart/form-data: name -> part (filename, content type, bytes). */
    private static Map<String, Endpoints.Part> multipart(byte[] body, String boundary) {
        Map<String, Endpoints.Part> parts = new LinkedHashMap<>();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String chunk : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headEnd = chunk.indexOf("\r\n\r\n");
            if (headEnd < 0 || !chunk.endsWith("\r\n")) {
                continue;
            }
            Endpoints.Part part = new Endpoints.Part();
            part.bytes = chunk.substring(headEnd + 4, chunk.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            String name = null;
            for (String line : new String(chunk.substring(0, headEnd).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = param(line, "name");
                    part.filename = param(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring(13).trim();
                }
            }
            if (name != null) {
                parts.put(name, part);
            }
        }
        return parts;
    }

    private static String param(String header, String name) {
        int i = header.indexOf("; " + name + "=\"");
        if (i < 0) {
            return null;
        }
        int s = i + name.length() + 4;
        return header.substring(s, header.indexOf('"', s));
    }

    // ---- generated content ----

    /** PNG of the captcha text, drawn digit by digit with a few noise lines. */
    static String captchaImage(String text) {
        BufferedImage img = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xF2F4F7));
        g.fillRect(0, 0, 120, 44);
        java.util.Random rnd = new java.util.Random(text.hashCode());
        for (int c = 0; c < text.length(); c++) {
            String glyph = DIGITS[text.charAt(c) - '0'];
            g.setColor(new Color(rnd.nextInt(120), rnd.nextInt(120), 80 + rnd.nextInt(120)));
            int x0 = 12 + c * 27;
            int y0 = 5 + rnd.nextInt(6);
            for (int i = 0; i < 15; i++) {
                if (glyph.charAt(i) == '1') {
                    g.fillRect(x0 + (i % 3) * 6, y0 + (i / 3) * 6, 6, 6);
                }
            }
        }
        for (int i = 0; i < 4; i++) {
            g.setColor(new Color(rnd.nextInt(255), rnd.nextInt(255), rnd.nextInt(255)));
            g.drawLine(rnd.nextInt(120), rnd.nextInt(44), rnd.nextInt(120), rnd.nextInt(44));
        }
        g.dispose();
        return Base64.getEncoder().encodeToString(png(img));
    }

    /** The content pictures the data file names under {host}/img/: a plain coloured picture per name. */
    private static byte[] picture(String name) throws IOException {
        BufferedImage img = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x404040 | (name.hashCode() & 0xBFBFBF)));
        g.fillRect(0, 0, 320, 160);
        g.dispose();
        return png(img);
    }

    private static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The update package served for the version info: a small zip in the APK's place. */
    static byte[] apk(String versionCode) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
                zip.write(("Manifest-Version: 1.0\r\nVersion-Name: " + versionCode + "\r\n").getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs on the port given as the first argument (or a free one), prints it and the public key, and waits. */
    public static void main(String[] args) throws Exception {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("port=" + s.getPort());
        System.out.println("baseUrl=" + s.getBaseUrl());
        System.out.println("publicKey=" + s.getPublicKey());
        new CountDownLatch(1).await();
    }
}
