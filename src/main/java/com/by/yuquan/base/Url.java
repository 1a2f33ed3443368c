/*
 * Holds a single Url object whose constructor builds each endpoint by appending a fixed path to
 * BASEURL. Changing BASEURL leaves the endpoints on the old host until setAttributeValue is called
 * again, and BASE_HTML_URL is not used in building them.
 */
package com.by.yuquan.base;

/**
 * Server addresses. BASEURL and BASE_HTML_URL are chosen on the service-IP screen;
 * setAttributeValue() rebuilds every endpoint from BASEURL.
 */
public class Url {
    /**
     * Created when the class loads, so the endpoints exist before any caller asks for them.
     */
    private static final Url INSTANCE = new Url();

    public String BASEURL = "http://unative.testing.example";
    public String BASE_HTML_URL = "http://unative.testing.example/dist/#";

    public String USERINFO;
    public String USER_UPDATE;
    public String SMS_CODE;
    public String BIND_ZFB;
    public String PRIVACY_GET;
    public String PRIVACY_SET;
    public String TEAM_INFO;
    public String FANS_LIST;
    public String APP_VERSION;
    public String PROFIT;
    public String WITHDRAW;
    public String AUTO_SEND;

    private Url() {
        setAttributeValue();
    }

    public static Url getInstance() {
        return INSTANCE;
    }

    /**
     * With a BASEURL of X, USERINFO becomes X + "/api/user/info". A trailing slash on BASEURL
     * gives a double slash, since no separator is trimmed.
     */
    public void setAttributeValue() {
        USERINFO = BASEURL + "/api/user/info";
        USER_UPDATE = BASEURL + "/api/user/update";
        SMS_CODE = BASEURL + "/api/sms/code";
        BIND_ZFB = BASEURL + "/api/user/bindZfb";
        PRIVACY_GET = BASEURL + "/api/privacy/get";
        PRIVACY_SET = BASEURL + "/api/privacy/set";
        TEAM_INFO = BASEURL + "/api/team/info";
        FANS_LIST = BASEURL + "/api/team/fans";
        APP_VERSION = BASEURL + "/api/app/version";
        PROFIT = BASEURL + "/api/profit";
        WITHDRAW = BASEURL + "/api/withdraw";
        AUTO_SEND = BASEURL + "/api/autoSend";
    }
}
