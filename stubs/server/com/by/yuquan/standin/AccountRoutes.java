/*
 * STAND-IN server routes: the signed-in user's info and profile changes, SMS codes, the Alipay
 * binding and the privacy flags.
 */
package com.by.yuquan.standin;

import com.google.gson.JsonObject;

import java.security.SecureRandom;

import static com.by.yuquan.standin.StandInServer.need;

class AccountRoutes {
    private static final String[] PROFILE_FIELDS = {"nickname", "realname", "avatar", "sex", "address", "wx_number"};
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(final StandInServer server) {
        server.route("/api/user/info", form -> server.user().deepCopy());

        server.route("/api/user/update", form -> {
            boolean changed = false;
            for (String field : PROFILE_FIELDS) {
                if (form.containsKey(field)) {
                    server.user().addProperty(field, form.get(field));
                    changed = true;
                }
            }
            if (!changed) throw new StandInServer.Refused("没有要修改的资料");
            return server.user().deepCopy();
        });

        server.route("/api/sms/code", form -> {
            String mobile = need(form, "mobile");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            codes(server).addProperty(mobile, code);
            System.out.println("stand-in SMS to " + mobile + " (" + form.get("type") + "): " + code);
            return new JsonObject();
        });

        server.route("/api/user/bindZfb", form -> {
            String name = need(form, "name");
            String number = need(form, "number");
            String mobile = server.user().get("mobile").getAsString();
            if (!codes(server).has(mobile) || !codes(server).get(mobile).getAsString().equals(form.get("code"))) {
                throw new StandInServer.Refused("验证码错误");
            }
            codes(server).remove(mobile);
            server.user().addProperty("withdraw_to", number);
            server.user().addProperty("withdraw_name", name);
            JsonObject data = new JsonObject();
            data.addProperty("withdraw_to", number);
            return data;
        });

        server.route("/api/privacy/get", form -> privacy(server));

        server.route("/api/privacy/set", form -> {
            String type = need(form, "type");
            if (!"user".equals(type) && !"order".equals(type)) throw new StandInServer.Refused("未知的设置" + type);
            JsonObject privacy = server.state.getAsJsonObject("privacy");
            if (privacy.get("locked").getAsBoolean()) throw new StandInServer.Refused("账号审核中，暂不能修改");
            privacy.addProperty("if_show_" + type, "1".equals(need(form, "state")) ? "0" : "1");
            return privacy(server);
        });
    }

    /** The SMS codes sent, by mobile. */
    static JsonObject codes(StandInServer server) {
        if (!server.state.has("sms")) server.state.add("sms", new JsonObject());
        return server.state.getAsJsonObject("sms");
    }

    private static JsonObject privacy(StandInServer server) {
        JsonObject privacy = server.state.getAsJsonObject("privacy");
        JsonObject data = new JsonObject();
        data.add("if_show_user", privacy.get("if_show_user"));
        data.add("if_show_order", privacy.get("if_show_order"));
        return data;
    }
}
