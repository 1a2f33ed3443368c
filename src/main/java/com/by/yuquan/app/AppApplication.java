package com.by.yuquan.app;

import android.app.Application;

import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;

/**
 * Puts the server chosen on the service-IP screen back into Url when the app starts.
 */
public class AppApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        applyServerChoice();
    }

    /** ip_state 1 production, 2 testing, 3 the custom ip_zdy_url; ip_h5_url for the H5 pages. */
    public void applyServerChoice() {
        Url url = Url.getInstance();
        switch ((Integer) SharedPreferencesUtils.get(this, "ip_state", 2)) {
            case 1:
                url.BASEURL = "http://native.production.example";
                break;
            case 3:
                url.BASEURL = String.valueOf(SharedPreferencesUtils.get(this, "ip_zdy_url", "http://unative.testing.example"));
                break;
            default:
                url.BASEURL = "http://unative.testing.example";
        }
        url.BASE_HTML_URL = String.valueOf(SharedPreferencesUtils.get(this, "ip_h5_url", "http://unative.testing.example/dist/#"));
        url.setAttributeValue();
    }
}
