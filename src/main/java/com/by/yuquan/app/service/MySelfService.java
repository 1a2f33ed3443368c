package com.by.yuquan.app.service;

import android.content.Context;
import android.text.TextUtils;

import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Calls of the "my" pages: profile, privacy, team and fans, profit, withdrawal, auto-send.
 */
public class MySelfService extends BaseService {
    private static MySelfService instance;

    private MySelfService() {
    }

    public static synchronized MySelfService getInstance(Context context) {
        if (instance == null) instance = new MySelfService();
        return instance;
    }

    /** data: if_show_user, if_show_order ("1" shown, "0" hidden). */
    public void getPrivacySettings(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().PRIVACY_GET, params(), listener);
    }

    /** type "user" or "order"; state true hides it. */
    public void setPrivacySettings(String type, boolean state, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().PRIVACY_SET, params("type", type, "state", state ? "1" : "0"), listener);
    }

    /** Sends only the fields that are not empty. */
    public void changeUserInfo(String nickname, String realname, String avatar, String sex, String address,
                               String wx_number, OnLoadListener<HashMap> listener) {
        Map<String, String> form = params();
        String[] keys = {"nickname", "realname", "avatar", "sex", "address", "wx_number"};
        String[] values = {nickname, realname, avatar, sex, address, wx_number};
        for (int i = 0; i < keys.length; i++) {
            if (!TextUtils.isEmpty(values[i])) form.put(keys[i], values[i]);
        }
        post(Url.getInstance().USER_UPDATE, form, listener);
    }

    /** Binds the Alipay account, confirmed by the SMS code. */
    public void bind_info_zfb(String name, String number, String code, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().BIND_ZFB, params("name", name, "number", number, "code", code), listener);
    }

    /** data: userInfo, moneying, moneyed, team1Count, team3Count of the user uid. */
    public void userTeamInfo(int uid, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().TEAM_INFO, params("uid", String.valueOf(uid)), listener);
    }

    /**
     * Fans of the signed-in user. tab "self" (direct), "team" (indirect) or "all"; phone filters by
     * a part of the mobile; sortType / sortId as SearchFansViewFragment reports them (0: none).
     * data: list, team1Count, team3Count.
     */
    public void getFansList(String tab, String phone, int sortType, int sortId, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().FANS_LIST, params("tab", tab, "phone", phone == null ? "" : phone,
                "sort_type", String.valueOf(sortType), "sort_id", String.valueOf(sortId)), listener);
    }

    /** data: version, download_url of the newest app. */
    public void checkAppVersion(String versionName, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().APP_VERSION, params("version", versionName), listener);
    }

    /** Profit figures of one platform: "tb", "jd" or "pdd". */
    public void getProfit(String platform, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().PROFIT, params("platform", platform), listener);
    }

    /** Withdraws the amount to the bound Alipay account. */
    public void withdraw(String amount, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().WITHDRAW, params("amount", amount), listener);
    }

    /** Auto-sends a goods item: type "queue", "jump" or "moments". */
    public void autoSend(String type, String goodsId, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().AUTO_SEND, params("type", type, "goods_id", goodsId), listener);
    }
}
