// Stand-in for the platform's backend (the real one can't be had): the endpoints of ApiUrl over in-memory
// state loaded from data.json beside this file, answered in the BaseResponse envelope {"code","msg","data"}.
// pub/ paths are open; authc/ paths need the `token` header that login returned (else code 401).
package com.elvora.kemeileshangjia.stubapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    /** One endpoint: computes the envelope's data from the request and the state, or throws {@link Fail}. */
    public interface Handler {
        Object handle(Req q) throws Exception;
    }

    /** An error answer: code 500 (or 401) with a Chinese message. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public Fail(String msg) {
            this(500, msg);
        }
    }

    /** A multipart part. */
    public static class Part {
        public String name, filename, type;
        public byte[] bytes;
    }

    /** A request: query params (GET), JSON body (POST), multipart parts; user/store set for authc/ paths. */
    public static class Req {
        public final Map<String, String> query = new HashMap<>();
        public JsonObject body = new JsonObject();
        public final List<Part> parts = new ArrayList<>();
        public JsonObject user, store;
        public String baseUrl, token;

        /** A parameter from the query, else from the JSON body (as a string); null when absent. */
        public String p(String name) {
            if (query.containsKey(name)) return query.get(name);
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** A required parameter; missing or empty fails with msg. */
        public String need(String name, String msg) {
            String v = p(name);
            if (v == null || v.trim().isEmpty()) throw new Fail(msg);
            return v;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final SecureRandom RND = new SecureRandom();

    public final JsonObject data;
    final Map<String, Handler> routes = new HashMap<>();
    final Map<String, String> tokens = new ConcurrentHashMap<>();       // token -> user id
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();     // mobile|key -> code
    final Map<String, Part> files = new ConcurrentHashMap<>();          // file name -> upload
    HttpServer server;

    public StubServer() {
        data = loadData();
        on("pub/api/user/sms_code", q -> {
            String mobile = q.need("mobile", "请输入手机号"), key = q.need("key", "验证码类型不能为空");
            // The code goes only to this console and to smsCodes; nothing is delivered to the
            // phone. lastSmsCode reads it back, and a second request for the same mobile and key
            // replaces it.
            String code = String.format("%06d", RND.nextInt(1000000));
            smsCodes.put(mobile + "|" + key, code);
            System.out.println("[stub-api] SMS " + key + " to " + mobile + ": " + code);
            return "验证码已发送";
        });
        on("pub/api/user/select_user_authen", q -> {
            JsonObject u = find("users", "phone", q.need("phone", "请输入手机号").trim());
            JsonObject s = u == null ? null : find("stores", "id", str(u, "storeId"));
            return s == null ? -1 : s.get("auditStatus").getAsInt();
        });
        on("pub/api/user/login", q -> {
            String phone = q.need("phone", "请输入手机号");
            JsonObject u = find("users", "phone", phone);
            if ("2".equals(q.p("loginType"))) {
                checkSms(phone, "sms:user:login", q.need("smsCode", "请输入验证码"));
                if (u == null) throw new Fail("该手机号未注册");
            } else if (u == null || !str(u, "passWord").equals(q.need("passWord", "请输入密码"))) {
                throw new Fail("账号或密码错误");
            }
            JsonObject s = find("stores", "id", str(u, "storeId"));
            // The token is two random longs in hex. It lives only in the in-memory tokens map, so
            // all tokens stop working when the process ends.
            String token = Long.toHexString(RND.nextLong()) + Long.toHexString(RND.nextLong());
            tokens.put(token, str(u, "id"));
            JsonObject bean = new JsonObject();
            bean.addProperty("token", token);
            bean.addProperty("userId", str(u, "id"));
            bean.addProperty("storeId", str(u, "storeId"));
            bean.addProperty("industryId", s == null ? null : str(s, "industryId"));
            return bean;
        });
        on("pub/api/file/upload", q -> store(q, "file").get(0));
        on("pub/api/file/upload_mary_file", q -> store(q, "files"));
        // dictionaries: settled = top-level industries; product = the sub-categories of parentId
        on("pub/api/industry/select_industry", q -> where("industries", "parentId",
                "settled".equals(q.p("sourceType")) ? "0" : q.need("parentId", "请选择行业")));
        on("pub/api/industry/select_hotel_start", q -> list("hotelStars"));
        on("pub/api/industry/select_house_type", q -> list("houseTypes"));
        on("authc/api/message/select_unread_size", q -> {
            int n = 0;
            for (JsonObject m : where("messages", "userId", str(q.user, "id")))
                if (!m.get("read").getAsBoolean()) n++;
            return n;
        });
        registerParts();
    }

    /** The endpoints of each part of the app, one class each. */
    void registerParts() {
        Registration.register(this);
        Home.register(this);
        Store.register(this);
        Goods.register(this);
        Orders.register(this);
        Listings.register(this);
        Coupons.register(this);
        Account.register(this);
        Trucks.register(this);
        Leads.register(this);
    }

    /** Adds (or replaces) the endpoint at path (relative to the base URL, e.g. "pub/api/user/login"). */
    public void on(String path, Handler h) {
        routes.put(path, h);
    }

    /** The code last "sent" to mobile for key (e.g. "sms:user:login"), or null. */
    public String lastSmsCode(String mobile, String key) {
        return smsCodes.get(mobile + "|" + key);
    }

    /** Checks and uses up an SMS code. */
    public void checkSms(String mobile, String key, String code) {
        // A matching code is removed, so it passes once. A wrong code leaves the stored one in
        // place for another try.
        if (!code.equals(smsCodes.get(mobile + "|" + key))) throw new Fail("验证码错误");
        smsCodes.remove(mobile + "|" + key);
    }

    // ---- state helpers ----

    public JsonArray list(String name) {
        return data.getAsJsonArray(name);
    }

    public List<JsonObject> where(String list, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(list))
            if (value != null && value.equals(str(e.getAsJsonObject(), key))) out.add(e.getAsJsonObject());
        return out;
    }

    public JsonObject find(String list, String key, String value) {
        List<JsonObject> l = where(list, key, value);
        return l.isEmpty() ? null : l.get(0);
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    // ---- uploads ----

    List<String> store(Req q, String partName) {
        List<String> urls = new ArrayList<>();
        for (Part p : q.parts) {
            if (!partName.equals(p.name)) continue;
            String fn = p.filename == null ? "" : p.filename;
            String ext = fn.lastIndexOf('.') >= 0 ? fn.substring(fn.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "") : "";
            String name = Long.toHexString(RND.nextLong() & Long.MAX_VALUE) + ext;
            files.put(name, p);
            urls.add(q.baseUrl + "pub/files/" + name);
        }
        if (urls.isEmpty()) throw new Fail("请选择要上传的文件");
        return urls;
    }

    // ---- server ----

    /** Starts on 127.0.0.1:port (0 = a free port); returns this. */
    public StubServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL, e.g. http://127.0.0.1:8360/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        // Uploaded files are held only in memory and served here with no token check. A name that
        // is not in files gets 404.
        if (path.startsWith("pub/files/")) {
            Part f = files.get(path.substring("pub/files/".length()));
            if (f == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                String type = URLConnection.guessContentTypeFromName(path);
                send(ex, 200, type == null ? "application/octet-stream" : type, f.bytes);
            }
            return;
        }
        JsonObject env = new JsonObject();
        try {
            Req q = parse(ex);
            q.token = ex.getRequestHeaders().getFirst("token");
            if (path.startsWith("authc/")) {
                String uid = tokens.get(String.valueOf(q.token));
                if (uid == null) throw new Fail(401, "请先登录");
                q.user = find("users", "id", uid);
                q.store = find("stores", "id", str(q.user, "storeId"));
            }
            Handler h = routes.get(path);
            if (h == null) throw new Fail("接口不存在：" + path);
            Object result = h.handle(q);
            env.addProperty("code", 200);
            env.addProperty("msg", "success");
            env.add("data", GSON.toJsonTree(result));
        } catch (Fail f) {
            env.addProperty("code", f.code);
            env.addProperty("msg", f.getMessage());
            env.add("data", null);
        } catch (Exception e) {
            e.printStackTrace();
            env.addProperty("code", 500);
            env.addProperty("msg", "服务器内部错误");
            env.add("data", null);
        }
        // Every answer, including 401 and 500 failures, goes out as HTTP 200. The outcome is
        // carried only by the envelope's code.
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static Req parse(HttpExchange ex) throws IOException {
        Req q = new Req();
        q.baseUrl = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null)
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.query.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
            }
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
        if (ct.startsWith("multipart/") && b.find()) {
            parseMultipart(body, b.group(1), q.parts);
        } else if (body.length > 0) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) q.body = e.getAsJsonObject();
        }
        return q;
    }

    static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** multipart/form-data: "--boundary CRLF headers CRLF CRLF content CRLF --boundary ... --boundary--". */
    static void parseMultipart(byte[] body, String boundary, List<Part> parts) {
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, Arrays.copyOfRange(delim, 2, delim.length), 0);
        while (pos >= 0) {
            int start = pos + delim.length - 2;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            start += 2;
            int headEnd = indexOf(body, crlf2, start), next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) break;
            Part p = new Part();
            for (String line : new String(body, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    p.name = attr(line, "name");
                    p.filename = attr(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    p.type = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            p.bytes = Arrays.copyOfRange(body, headEnd + 4, next);
            parts.add(p);
            pos = next + 2;
        }
    }

    static String attr(String header, String name) {
        Matcher m = Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : null;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++)
                if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** data.json from the classpath (beside this class), else from the source tree under the working directory. */
    static JsonObject loadData() {
        try (InputStream in = StubServer.class.getResourceAsStream("data.json")) {
            Reader r = in != null ? new InputStreamReader(in, StandardCharsets.UTF_8)
                    : Files.newBufferedReader(Paths.get("stubs/api/com/elvora/kemeileshangjia/stubapi/data.json"));
            try (r) {
                return JsonParser.parseReader(r).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException("stand-in data.json not found", e);
        }
    }

    /** Runs the stand-in by itself: args [port], default 8360. */
    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8360);
        System.out.println("[stub-api] backend stand-in at " + s.url());
    }
}
