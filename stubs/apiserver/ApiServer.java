// Stand-in for the app's API server, which is not ours and can't be had: a small working server on
// loopback (com.sun.net.httpserver) over the data that ships beside it (data.json). It registers
// devices, sends SMS codes (the SMS gateway's stand-in prints them to this server's log), logs users
// in, lists and searches jobs in pages, keeps collections, sign-ups, profiles and uploaded pictures,
// and serves the agreement, privacy and help pages. Replies: code 200, 3 for a frozen account,
// another code with a msg for a refusal.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class ApiServer {
    static final int PAGE_SIZE = 5;

    private final HttpServer server;
    private final String base;
    private final JsonObject data;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Integer> deviceUsers = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Set<String> oneTapPhones = new HashSet<>();
    private final Map<Integer, String> userPhones = new HashMap<>();
    private final Map<String, JsonObject> profiles = new HashMap<>();
    private final Map<String, String> loginPhones = new HashMap<>();
    private final Map<Integer, Set<String>> collects = new HashMap<>();
    private final Map<String, Set<Integer>> signUps = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    /**
     * Starts on 127.0.0.1 at the given port (0: any free one).
     */
    public ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try (InputStream in = ApiServer.class.getResourceAsStream("data.json")) {
            data = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base)).getAsJsonObject();
        }
        try (InputStream in = ApiServer.class.getResourceAsStream("qrcode.png")) {
            files.put("qrcode.png", in.readAllBytes());
        }
        server.createContext("/", this::handle);
        server.start();
    }

    public String getBaseUrl() {
        return base;
    }

    /**
     * The SMS inbox of a phone: the code last sent to it, until it is used.
     */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The start command's server: prints its address and serves until it is stopped.
     */
    public static void main(String[] args) throws IOException {
        ApiServer api = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("API stand-in at " + api.getBaseUrl());
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        try {
            if (path.startsWith("page/")) {
                JsonElement page = data.getAsJsonObject("pages").get(path.substring(5));
                send(exchange, page == null ? 404 : 200, "text/html; charset=utf-8",
                        ("<html><meta charset=\"utf-8\"><body>" + (page == null ? "Not found" : page.getAsString()) + "</body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("files/")) {
                byte[] file = files.get(path.substring(6));
                send(exchange, file == null ? 404 : 200, "image/png", file == null ? new byte[0] : file);
                return;
            }
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            JsonObject reply = path.equals("api/upload") ? upload(type, body) : api(path, form(new String(body, StandardCharsets.UTF_8)));
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject api(String path, Map<String, String> form) {
        String token = form.getOrDefault("token", "");
        Integer uid = deviceUsers.get(token);
        boolean open = path.equals("api/login") || path.equals("api/config") || path.equals("api/categories") || path.equals("api/helpCenter");
        if (uid != null && isFrozen(userPhones.get(uid)) && !open) {
            return refusal(3, "账户已冻结");
        }
        switch (path) {
            case "api/device": {
                int id = deviceUsers.size() + 1;
                String deviceToken = UUID.randomUUID().toString();
                deviceUsers.put(deviceToken, id);
                JsonObject user = new JsonObject();
                user.addProperty("id", id);
                JsonObject reply = new JsonObject();
                reply.addProperty("token", deviceToken);
                reply.add("userInfos", user);
                return ok(reply);
            }
            case "api/sendCode": {
                String phone = form.getOrDefault("phone", "");
                if (!phone.matches("1\\d{10}")) {
                    return refusal(400, "手机号格式不正确");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(phone, code);
                System.out.println("[SMS] code for " + phone + ": " + code);
                return ok(null);
            }
            case "api/oneTapLogin": {
                String ymToken = form.getOrDefault("ymtoken", "");
                if (!ymToken.matches("umverify:1\\d{10}")) {
                    return refusal(400, "一键登录失败");
                }
                String phone = ymToken.substring("umverify:".length());
                oneTapPhones.add(phone);
                JsonObject reply = new JsonObject();
                reply.addProperty("phone", phone);
                return ok(reply);
            }
            case "api/login": {
                String phone = form.getOrDefault("phone", "");
                String code = form.getOrDefault("code", "");
                boolean valid = code.equals(smsCodes.get(phone)) || (oneTapPhones.contains(phone) && code.equals("111111"));
                if (!valid || uid == null) {
                    return refusal(400, "验证码错误");
                }
                smsCodes.remove(phone);
                userPhones.put(uid, phone);
                String loginToken = UUID.randomUUID().toString();
                loginPhones.put(loginToken, phone);
                JsonObject reply = new JsonObject();
                reply.add("info", profile(phone));
                reply.addProperty("token", loginToken);
                JsonObject answer = ok(reply);
                if (isFrozen(phone)) {
                    answer.addProperty("code", 3);
                }
                return answer;
            }
            case "api/updateUser": {
                String phone = loginPhones.get(token);
                if (phone == null) {
                    return refusal(401, "请先登录");
                }
                JsonObject profile = profile(phone);
                for (String key : new String[]{"image", "name", "sex", "age", "school", "introduce"}) {
                    profile.addProperty(key, form.getOrDefault(key, ""));
                }
                return ok(null);
            }
            case "api/taskList":
            case "api/search":
                return jobPage(form);
            case "api/jobDetail":
                return detail(form.get("job_id"), uid);
            case "api/addCollect":
            case "api/cancelCollect": {
                if (job(form.get("job_id")) == null || uid == null) {
                    return refusal(404, "岗位不存在");
                }
                Set<String> mine = collects.computeIfAbsent(uid, k -> new LinkedHashSet<>());
                if (path.equals("api/addCollect")) {
                    mine.add(form.get("job_id"));
                } else {
                    mine.remove(form.get("job_id"));
                }
                return ok(null);
            }
            case "api/addContact": {
                JsonObject job = job(form.get("job_id"));
                if (job == null || uid == null) {
                    return refusal(404, "岗位不存在");
                }
                signUps.computeIfAbsent(job.get("id").getAsString(), k -> new LinkedHashSet<>()).add(uid);
                JsonObject reply = new JsonObject();
                reply.add("text", job.get("text"));
                reply.add("contact", job.get("contact"));
                return ok(reply);
            }
            case "api/contact": {
                JsonObject job = job(form.get("job_id"));
                if (job == null) {
                    return refusal(404, "岗位不存在");
                }
                JsonObject reply = new JsonObject();
                reply.add("contact_type", job.get("contact_type"));
                reply.add("contact", job.get("contact"));
                return ok(reply);
            }
            case "api/myCollect":
            case "api/myContact": {
                JsonArray list = new JsonArray();
                for (JsonElement job : data.getAsJsonArray("jobs")) {
                    String id = job.getAsJsonObject().get("id").getAsString();
                    boolean mine = path.equals("api/myCollect")
                            ? collects.getOrDefault(uid, Set.of()).contains(id)
                            : signUps.getOrDefault(id, Set.of()).contains(uid);
                    if (uid != null && mine) {
                        list.add(job);
                    }
                }
                return ok(list);
            }
            case "api/config":
            case "api/categories":
            case "api/helpCenter":
                return ok(config());
            default:
                return refusal(404, "未知接口");
        }
    }

    private JsonObject jobPage(Map<String, String> form) {
        List<JsonElement> matches = new ArrayList<>();
        String className = form.getOrDefault("class", "");
        for (JsonElement element : data.getAsJsonArray("jobs")) {
            JsonObject job = element.getAsJsonObject();
            if (!filter(form, "lbtclass", job.get("class").getAsString())
                    || !filter(form, "fxid", job.get("fx").getAsString())
                    || !filter(form, "uid", job.get("company").getAsString())
                    || !(className.isEmpty() || className.equals(classTitle(job.get("class").getAsString())))
                    || !job.get("title").getAsString().contains(form.getOrDefault("search", ""))) {
                continue;
            }
            matches.add(job);
        }
        int page = Integer.parseInt(form.getOrDefault("page", "0"));
        JsonArray rows = new JsonArray();
        for (int i = page * PAGE_SIZE; i < Math.min(matches.size(), (page + 1) * PAGE_SIZE); i++) {
            rows.add(matches.get(i));
        }
        JsonObject reply = new JsonObject();
        reply.add("data", rows);
        return ok(reply);
    }

    private static boolean filter(Map<String, String> form, String key, String value) {
        String wanted = form.getOrDefault(key, "");
        return wanted == null || wanted.isEmpty() || wanted.equals(value);
    }

    private JsonObject detail(String jobId, Integer uid) {
        JsonObject job = job(jobId);
        if (job == null) {
            return refusal(404, "岗位不存在");
        }
        JsonObject info = job.deepCopy();
        info.addProperty("sc", uid != null && collects.getOrDefault(uid, Set.of()).contains(jobId) ? "1" : "0");
        info.addProperty("qrcode", job.get("contact").getAsString());
        JsonObject company = company(job.get("company").getAsString());
        JsonObject info2 = new JsonObject();
        info2.add("img", company.get("img"));
        info2.add("gsname", company.get("name"));
        info2.add("name", company.get("contact_name"));
        info.add("info2", info2);
        JsonObject userbm = new JsonObject();
        JsonArray images = new JsonArray();
        for (int user : signUps.getOrDefault(jobId, Set.of())) {
            JsonObject image = new JsonObject();
            String phone = userPhones.get(user);
            image.addProperty("image", phone == null ? "" : profile(phone).get("image").getAsString());
            images.add(image);
        }
        userbm.addProperty("counts", images.size());
        userbm.add("image", images);
        JsonArray love = new JsonArray();
        for (JsonElement other : data.getAsJsonArray("jobs")) {
            if (other.getAsJsonObject().get("class").equals(job.get("class")) && !other.getAsJsonObject().get("id").equals(job.get("id"))) {
                love.add(other);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("info", info);
        reply.add("userbm", userbm);
        reply.add("love", love);
        return ok(reply);
    }

    private JsonObject config() {
        JsonObject reply = data.getAsJsonObject("config").deepCopy();
        JsonArray lbClass = new JsonArray();
        for (JsonElement item : data.getAsJsonArray("classes")) {
            if (item.getAsJsonObject().get("carousel").getAsBoolean()) {
                lbClass.add(item);
            }
        }
        reply.add("lbClass", lbClass);
        reply.add("class", data.getAsJsonArray("classes"));
        JsonArray companies = new JsonArray();
        for (JsonElement item : data.getAsJsonArray("companies")) {
            JsonObject company = item.getAsJsonObject().deepCopy();
            int num = 0;
            for (JsonElement job : data.getAsJsonArray("jobs")) {
                num += job.getAsJsonObject().get("company").equals(company.get("id")) ? 1 : 0;
            }
            company.addProperty("num", num);
            companies.add(company);
        }
        reply.add("userInfos", companies);
        reply.add("fx", data.getAsJsonArray("topics"));
        for (String page : new String[]{"xszn", "zjgl", "xrw", "cmgl", "hdgl", "wqgl"}) {
            reply.addProperty(page, base + "page/" + page);
        }
        reply.addProperty("help_wdbz", base + "page/wdbz");
        return reply;
    }

    private JsonObject upload(String contentType, byte[] body) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n", text.indexOf(boundary)) + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        if (start < 4 || end < 0) {
            return refusal(400, "没有文件");
        }
        String name = UUID.randomUUID() + ".jpg";
        files.put(name, text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1));
        JsonObject reply = ok(null);
        reply.addProperty("path", base + "files/" + name);
        return reply;
    }

    private JsonObject profile(String phone) {
        return profiles.computeIfAbsent(phone, p -> {
            JsonObject profile = new JsonObject();
            profile.addProperty("phone", p);
            for (String key : new String[]{"name", "sex", "introduce", "school", "age", "image"}) {
                profile.addProperty(key, "");
            }
            return profile;
        });
    }

    private boolean isFrozen(String phone) {
        return phone != null && data.getAsJsonArray("frozen").contains(new com.google.gson.JsonPrimitive(phone));
    }

    private JsonObject job(String id) {
        return find("jobs", id);
    }

    private JsonObject company(String id) {
        return find("companies", id);
    }

    private String classTitle(String id) {
        return find("classes", id).get("title").getAsString();
    }

    private JsonObject find(String list, String id) {
        for (JsonElement item : data.getAsJsonArray(list)) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        reply.addProperty("msg", "ok");
        if (data != null) {
            reply.add("data", data);
        }
        return reply;
    }

    private static JsonObject refusal(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return reply;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
