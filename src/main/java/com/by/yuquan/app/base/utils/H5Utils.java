package com.by.yuquan.app.base.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.by.yuquan.base.Url;

/**
 * Opens a page of the H5 site (the address set on the service-IP screen).
 */
public class H5Utils {
    public static void open(Context context, String page) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Url.getInstance().BASE_HTML_URL + "/" + page)));
    }
}
