/*
 * STAND-IN server routes: the app version check. The newest version is the one kept in the seed
 * ("app"); the download link points at this server (it serves no file).
 */
package com.by.yuquan.standin;

import com.google.gson.JsonObject;

import static com.by.yuquan.standin.StandInServer.need;

class SettingsRoutes {
    static void register(final StandInServer server) {
        server.route("/api/app/version", form -> {
            String asked = need(form, "version");
            JsonObject app = server.state.getAsJsonObject("app");
            String newest = app.get("version").getAsString();
            JsonObject data = new JsonObject();
            data.addProperty("version", newest);
            data.addProperty("download_url", server.url() + app.get("download_path").getAsString());
            data.addProperty("update", compare(newest, asked) > 0);
            return data;
        });
    }

    /** Compares dotted version numbers part by part ("1.10" > "1.9"; missing parts are 0). */
    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (diff != 0) return diff;
        }
        return 0;
    }
}
