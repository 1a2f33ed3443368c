package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * Account calls of the signed-in user.
 */
public class LoginService extends BaseService {
    private static LoginService instance;

    private LoginService() {
    }

    public static synchronized LoginService getInstance(Context context) {
        if (instance == null) instance = new LoginService();
        return instance;
    }

    /** The signed-in user's info; its data is what the app caches as USERINFO. */
    public void getUserInfo(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().USERINFO, params(), listener);
    }

    /** Asks the server to text a code of the given type ("update", …) to the mobile. */
    public void getSmsCode(String mobile, String type) {
        post(Url.getInstance().SMS_CODE, params("mobile", mobile, "type", type), null);
    }
}
