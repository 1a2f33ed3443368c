/*
 * STAND-IN server routes: team info of a user and the signed-in user's fans. A user's direct fans
 * are the users whose referrer is that user; indirect fans are the direct fans' direct fans.
 */
package com.by.yuquan.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.by.yuquan.standin.StandInServer.need;

class TeamRoutes {
    static void register(final StandInServer server) {
        server.route("/api/team/info", form -> {
            JsonObject person = server.person(Long.parseLong(need(form, "uid")));
            if (person == null) throw new StandInServer.Refused("用户不存在");
            JsonObject data = counts(server, person.get("uid").getAsLong());
            data.add("userInfo", person.deepCopy());
            data.add("moneying", person.get("moneying"));
            data.add("moneyed", person.get("moneyed"));
            return data;
        });

        server.route("/api/team/fans", form -> {
            long uid = server.user().get("uid").getAsLong();
            String tab = need(form, "tab");
            List<JsonObject> fans = new ArrayList<>();
            if (!"team".equals(tab)) fans.addAll(fansOf(server, uid));
            if (!"self".equals(tab)) {
                for (JsonObject direct : fansOf(server, uid)) fans.addAll(fansOf(server, direct.get("uid").getAsLong()));
            }
            String phone = form.getOrDefault("phone", "");
            fans.removeIf(fan -> !fan.get("mobile").getAsString().contains(phone));
            int type = Integer.parseInt(form.getOrDefault("sort_type", "0"));
            int id = Integer.parseInt(form.getOrDefault("sort_id", "0"));
            if (type == 4 && id > 0) fans.removeIf(fan -> fan.get("level").getAsInt() != id);
            Comparator<JsonObject> order = null;
            if (type == 1) order = by("created_at");
            if (type == 2) order = by("conversions");
            if (type == 3) order = by("order_count");
            // descending: 综合 1 (newest first), 总转化 1, 订单数量 3
            if (order != null) fans.sort(id == 1 || id == 3 ? order.reversed() : order);
            JsonArray list = new JsonArray();
            for (JsonObject fan : fans) list.add(fan.deepCopy());
            JsonObject data = counts(server, uid);
            data.add("list", list);
            return data;
        });
    }

    private static Comparator<JsonObject> by(String field) {
        return Comparator.comparingDouble(fan -> fan.get(field).getAsDouble());
    }

    static List<JsonObject> fansOf(StandInServer server, long uid) {
        List<JsonObject> fans = new ArrayList<>();
        for (JsonElement p : server.state.getAsJsonArray("people")) {
            if (p.getAsJsonObject().get("referrer").getAsLong() == uid) fans.add(p.getAsJsonObject());
        }
        return fans;
    }

    /** team1Count: direct fans of uid, team3Count: indirect ones. */
    private static JsonObject counts(StandInServer server, long uid) {
        int indirect = 0;
        List<JsonObject> direct = fansOf(server, uid);
        for (JsonObject fan : direct) indirect += fansOf(server, fan.get("uid").getAsLong()).size();
        JsonObject data = new JsonObject();
        data.addProperty("team1Count", direct.size());
        data.addProperty("team3Count", indirect);
        return data;
    }
}
