/*
 * Stand-in for the vendor's HTTP backend, which can't be had here: GET /system/config,
 * POST /system/login and GET /system/config/state, answered on this machine from the data
 * file backend.json beside it. Every request's sign is checked as the SDKs compute it.
 */

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BackendServer {

    /** The suffix the SDKs add before the second md5 of the sign. */
    static final String SIGN_SUFFIX = "YOUR_SIGN_SALT";

    /** Per app id: "config", what /system/config answers, and "counts", a count per web id. */
    final JSONObject apps;
    final HttpServer server;

    /** Reads dataFile and starts answering on a free loopback port. */
    public BackendServer(String dataFile) throws IOException {
        apps = JSON.parseObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/system/", this::handle);
        server.start();
    }

    /** The base address to give the SDKs. */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    void handle(HttpExchange exchange) throws IOException {
        String encoded = "POST".equals(exchange.getRequestMethod())
                ? new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)
                : exchange.getRequestURI().getRawQuery();
        Map<String, String> params = new HashMap<>();
        for (String pair : encoded == null || encoded.isEmpty() ? new String[0] : encoded.split("&")) {
            int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        JSONObject reply = reply(exchange.getRequestURI().getPath(), params);
        byte[] body = (reply == null ? "" : reply.toJSONString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    JSONObject reply(String path, Map<String, String> params) {
        String sign = params.remove("sign");
        List<String> pairs = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            pairs.add(entry.getKey() + "=" + entry.getValue());
        }
        Collections.sort(pairs);
        if (!md5(md5(String.join("&", pairs)).toLowerCase() + SIGN_SUFFIX).equals(sign)) {
            return fail(10000, "签名错误");
        }
        JSONObject app = apps.getJSONObject(String.valueOf(params.get("appid")));
        if (app == null) {
            return fail(10001, "未知的appid");
        }
        JSONObject data = new JSONObject();
        switch (path) {
            case "/system/config":
                data = app.getJSONObject("config");
                break;
            case "/system/login":
                data.put("web_token", UUID.randomUUID().toString());
                break;
            case "/system/config/state":
                int all = 0;
                for (Map.Entry<String, Object> count : app.getJSONObject("counts").entrySet()) {
                    data.put(count.getKey(), count.getValue());
                    all += (Integer) count.getValue();
                }
                data.put("all", all);
                break;
            default:
                return null;
        }
        JSONObject reply = new JSONObject();
        reply.put("status", "success");
        reply.put("data", data);
        return reply;
    }

    static JSONObject fail(int code, String error) {
        JSONObject data = new JSONObject();
        data.put("error_code", code);
        data.put("error", error);
        JSONObject reply = new JSONObject();
        reply.put("status", "fail");
        reply.put("data", data);
        return reply;
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
