/*
 * STAND-IN server routes: the signed-in user's auto-send queues ("queue" joins the send queue at
 * the end, "jump" at the front, "moments" joins the moments queue; a goods item is in a queue at
 * most once), and the goods images as files from images/.
 */
package com.by.yuquan.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static com.by.yuquan.standin.StandInServer.need;

class GoodsRoutes {
    static void register(final StandInServer server) {
        server.route("/api/autoSend", form -> {
            String type = need(form, "type");
            JsonPrimitive goodsId = new JsonPrimitive(need(form, "goods_id"));
            if (!type.matches("queue|jump|moments")) throw new StandInServer.Refused("未知的发送方式" + type);
            JsonObject queues = server.state.getAsJsonObject("auto_send");
            String uid = server.user().get("uid").getAsString();
            if (!queues.has(uid)) queues.add(uid, new JsonObject());
            JsonArray queue = StandInServer.array(queues.getAsJsonObject(uid), "moments".equals(type) ? "moments" : "queue");
            if (queue.contains(goodsId)) throw new StandInServer.Refused("该商品已在队列中");
            // the list view of the array writes through
            queue.asList().add("jump".equals(type) ? 0 : queue.size(), goodsId);
            JsonObject data = new JsonObject();
            data.addProperty("position", "jump".equals(type) ? 1 : queue.size());
            data.addProperty("size", queue.size());
            return data;
        });

        server.http.createContext("/images/", exchange -> {
            File file = new File(new File(StandInServer.HOME, "images"), new File(exchange.getRequestURI().getPath()).getName());
            if (file.isFile()) {
                StandInServer.send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
            } else {
                StandInServer.send(exchange, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
            }
        });
    }
}
