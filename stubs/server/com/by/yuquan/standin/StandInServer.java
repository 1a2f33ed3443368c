/*
 * STAND-IN for the app's server, which cannot be had here. A small HTTP server (JDK + Gson) that
 * keeps one signed-in user, the other users (fans at two levels and the inviter), orders, privacy
 * flags, SMS codes and auto-send queues in memory, loaded from the seed files in seed/ (each gives
 * some top-level keys), and computes every answer
 * from that state and the request. Sign-in itself is not rebuilt: the signed-in user is "user".
 * Answers are {"code":0,"msg":"ok","data":…}, or code 1 with the reason when a request is refused.
 */
package com.by.yuquan.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class StandInServer {
    /** Where the seed files and the served files lie, relative to the project's folder. */
    public static final File HOME = new File("stubs/server");

    /** One endpoint: the form of the request in, the data of the answer out. */
    public interface Route {
        Object handle(Map<String, String> form) throws Refused;
    }

    /** Thrown by a route to refuse a request; its message is the answer's msg. */
    public static class Refused extends Exception {
        public Refused(String msg) {
            super(msg);
        }
    }

    public final JsonObject state;
    public final HttpServer http;
    private final Gson gson = new Gson();

    private StandInServer(int port) throws IOException {
        state = new JsonObject();
        File[] seeds = new File(HOME, "seed").listFiles((dir, name) -> name.endsWith(".json"));
        Arrays.sort(seeds);
        for (File seed : seeds) {
            JsonObject part = JsonParser.parseString(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : part.entrySet()) state.add(entry.getKey(), entry.getValue());
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        AccountRoutes.register(this);
        TeamRoutes.register(this);
        SettingsRoutes.register(this);
        ProfitRoutes.register(this);
        GoodsRoutes.register(this);
    }

    /** Starts a server with a fresh copy of the seed; port 0 takes a free one. */
    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(port);
        server.http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public JsonObject user() {
        return state.getAsJsonObject("user");
    }

    /** The signed-in user or another user by uid, or null. */
    public JsonObject person(long uid) {
        if (user().get("uid").getAsLong() == uid) return user();
        for (JsonElement p : state.getAsJsonArray("people")) {
            if (p.getAsJsonObject().get("uid").getAsLong() == uid) return p.getAsJsonObject();
        }
        return null;
    }

    public void route(String path, final Route route) {
        http.createContext(path, exchange -> {
            JsonObject answer = new JsonObject();
            synchronized (state) {
                try {
                    Object data = route.handle(form(exchange));
                    answer.addProperty("code", 0);
                    answer.addProperty("msg", "ok");
                    answer.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
                } catch (Refused refused) {
                    answer.addProperty("code", 1);
                    answer.addProperty("msg", refused.getMessage());
                }
            }
            send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        });
    }

    public static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
        }
        String query = exchange.getRequestURI().getRawQuery();
        String text = body.toString("UTF-8") + (query == null ? "" : "&" + query);
        Map<String, String> form = new HashMap<>();
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    /** A required form field. */
    public static String need(Map<String, String> form, String key) throws Refused {
        String value = form.get(key);
        if (value == null || value.isEmpty()) throw new Refused("缺少参数" + key);
        return value;
    }

    public static JsonArray array(JsonObject object, String key) {
        if (!object.has(key)) object.add(key, new JsonArray());
        return object.getAsJsonArray(key);
    }

    /** Runs the server on the port of the first argument (default 8080) until stopped. */
    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server at " + server.url());
    }
}
