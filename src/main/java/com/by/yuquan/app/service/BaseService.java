/*
 * Each post call starts its own thread, encodes the params as a UTF-8 form, sends it by
 * HttpURLConnection, parses the body with Gson and converts the JSON tree into plain Java maps,
 * lists, Strings, Booleans, Longs and Doubles through toJava. The listener is called on that
 * worker thread, so callers post any UI work themselves. A null listener is allowed and the answer
 * is then dropped. params builds the ordered form the service methods pass in.
 */
package com.by.yuquan.app.service;

import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The one HTTP helper of the services: posts a form on a background thread and hands the JSON
 * answer ({"code":…, "msg":…, "data":…}) to the listener as a HashMap, with HashMaps and ArrayLists
 * inside. Whole numbers arrive as Long, so String.valueOf of code 0 is "0". success gets every
 * answer the server gave, callers check code; fail gets {"msg": reason} when none could be read.
 */
public class BaseService {

    /**
     * There is no queue and no way to cancel: each call runs on its own thread until its timeouts
     * end it.
     */
    protected void post(final String url, final Map<String, String> params, final OnLoadListener<HashMap> listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap answer;
                try {
                    // Every failure lands in the catch: network errors, an error HTTP status
                    // (getInputStream throws for those), bad JSON, or a top-level array, whose
                    // ArrayList fails the HashMap cast.
                    answer = (HashMap) toJava(JsonParser.parseString(request(url, params)));
                } catch (Exception e) {
                    if (listener != null) {
                        HashMap<String, Object> error = new HashMap<>();
                        // String.valueOf turns a null exception message into "null".
                        error.put("msg", String.valueOf(e.getMessage()));
                        listener.fail(error);
                    }
                    return;
                }
                if (listener == null) return;
                // A body that is JSON null converts to null and goes to fail with an empty map.
                if (answer == null) listener.fail(new HashMap());
                else listener.success(answer);
            }
        }).start();
    }

    private static String request(String url, Map<String, String> params) throws Exception {
        StringBuilder form = new StringBuilder();
        // Entries are written in map order; params gives a LinkedHashMap, so pairs go out in the
        // order given.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (form.length() > 0) form.append('&');
            form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Ten-second limits on connecting and reading. Going over either throws, and the caller
        // gets fail.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        // The output stream is closed once the form is written and before the response is read.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes("UTF-8"));
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // The loop stops when read returns 0 or -1.
            for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
            return body.toString("UTF-8");
        } finally {
            // Disconnects in finally, so the connection is released even when reading throws.
            connection.disconnect();
        }
    }

    private static Object toJava(JsonElement json) {
        if (json.isJsonObject()) {
            HashMap<String, Object> map = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), toJava(entry.getValue()));
            }
            return map;
        }
        if (json.isJsonArray()) {
            ArrayList<Object> list = new ArrayList<>();
            for (JsonElement item : json.getAsJsonArray()) list.add(toJava(item));
            return list;
        }
        // JSON null becomes a Java null, so the map keeps the key with a null value.
        if (json.isJsonNull()) return null;
        JsonPrimitive value = json.getAsJsonPrimitive();
        if (!value.isNumber()) return value.isBoolean() ? (Object) value.getAsBoolean() : value.getAsString();
        try {
            // Whole numbers become Long, e.g. 0 gives 0L. "2.5" or "1e3" fail the parse and become
            // Double 2.5 or 1000.0, as do integers too large for a long.
            return Long.parseLong(value.getAsString());
        } catch (NumberFormatException notWhole) {
            return value.getAsDouble();
        }
    }

    /** Builds the form from key, value pairs. */
    protected static Map<String, String> params(String... keysAndValues) {
        Map<String, String> map = new java.util.LinkedHashMap<>();
        // Stops before an unpaired key, e.g. ("a","1","b") gives {a=1}. A repeated key keeps its
        // last value.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
