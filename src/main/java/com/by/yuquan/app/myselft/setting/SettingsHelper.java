/*
 * Gives the settings screens one place for user data and device tasks. The USERINFO JSON kept in
 * SharedPreferences is the shared state: userInfo() parses it afresh on each call, refreshUserInfo
 * and editField write it, and logout removes it. Server answers reach listeners created here, and
 * every step that touches the UI is posted to a handler on the main looper. The host activity must
 * also be the UserInfoView, so fetched and edited data is drawn through showUserInfo. Cache size
 * and clearing walk the app's cache directory recursively.
 */
package com.by.yuquan.app.myselft.setting;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * What the settings screens share: the cached USERINFO and its refresh, the input dialog that
 * changes one profile field, the version check, the cache size and clearing, and log out.
 */
class SettingsHelper {
    /** Request code of WeixNumberActivity, which answers with result code 2 and "wx_number". */
    static final int REQUEST_WX_NUMBER = 1;

    /** A screen that shows the user info. */
    interface UserInfoView {
        /**
         * Called with the cached data first, then again after each successful fetch or edit.
         */
        void showUserInfo(JsonObject user);
    }

    private final BaseActivity activity;
    private final UserInfoView view;
    /**
     * Bound to the main looper, so posted work runs on the UI thread whatever thread a service
     * callback arrives on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    SettingsHelper(BaseActivity activity, UserInfoView view) {
        this.activity = activity;
        this.view = view;
    }

    /** The cached USERINFO, or an empty object. */
    JsonObject userInfo() {
        // Parsed on each call, so callers get their own object and can change it without touching
        // the stored copy until they put it back. When nothing is stored, the parse may give null,
        // which the next line turns into an empty object.
        JsonObject user = new Gson().fromJson(String.valueOf(SharedPreferencesUtils.get(activity, "USERINFO", "")), JsonObject.class);
        return user == null ? new JsonObject() : user;
    }

    /** A field of the user info as text; "" when missing or null. */
    static String text(JsonObject user, String key) {
        JsonElement value = user.get(key);
        // A number is returned as its text, e.g. uid 42 becomes "42", so callers compare strings
        // only.
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** Shows the cached user info, then the server's, which is cached as USERINFO. */
    void refreshUserInfo() {
        // Drawn from the cache first, so the screen fills without waiting for the network.
        view.showUserInfo(userInfo());
        LoginService.getInstance(activity).getUserInfo(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap answer) {
                // Any code other than "0" leaves both the cache and the screen as they are. code
                // arrives as a Long, so String.valueOf gives "0".
                if (!"0".equals(String.valueOf(answer.get("code")))) return;
                // The data map is serialized again for the cache. Whole numbers held as Long are
                // written as e.g. 1, not 1.0.
                SharedPreferencesUtils.put(activity, "USERINFO", new Gson().toJson(answer.get("data")));
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.showUserInfo(userInfo());
                    }
                });
            }

            @Override
            public void fail(HashMap answer) {

            }
        }, activity));
    }

    void showAvatar(ImageView imageView, JsonObject user) {
        // fallback covers a null model and error covers a failed load; both show the logo.
        Glide.with(activity).load(text(user, "avatar")).fallback(R.mipmap.logo).error(R.mipmap.logo).into(imageView);
    }

    /**
     * The input dialog for "nickname", "realname" or "address": sends the entry through
     * changeUserInfo, then caches it in USERINFO and shows it.
     */
    void editField(final String key, String title) {
        View content = LayoutInflater.from(activity).inflate(R.layout.setting_input_dialog, null);
        final EditText input = content.findViewById(R.id.setting_input);
        // The field starts with the cached value, or "" when the key is missing.
        input.setText(text(userInfo(), key));
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // Trimmed first, so an entry of only spaces counts as empty; the toast then
                    // shows and nothing is sent.
                    final String value = input.getText().toString().trim();
                    if (TextUtils.isEmpty(value)) {
                        ToastUtils.showCenter(activity, "内容不能为空");
                        return;
                    }
                    // Only the chosen key gets the value and every other argument is "".
                    // changeUserInfo drops empty fields, so the form carries one field, e.g. key
                    // "realname" sends just realname.
                    MySelfService.getInstance(activity).changeUserInfo("nickname".equals(key) ? value : "",
                            "realname".equals(key) ? value : "", "", "", "address".equals(key) ? value : "", "",
                            new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
                                @Override
                                public void success(final HashMap answer) {
                                    handler.post(() -> {
                                        // A refusal shows the server's msg and leaves the cache
                                        // unchanged.
                                        if (!"0".equals(String.valueOf(answer.get("code")))) {
                                            ToastUtils.showCenter(activity, String.valueOf(answer.get("msg")));
                                            return;
                                        }
                                        // Reads the cache again at answer time, so only this key
                                        // is overwritten and any newer data written meanwhile is
                                        // kept.
                                        JsonObject user = userInfo();
                                        user.addProperty(key, value);
                                        SharedPreferencesUtils.put(activity, "USERINFO", new Gson().toJson(user));
                                        view.showUserInfo(user);
                                        ToastUtils.showCenter(activity, "修改成功");
                                    });
                                }

                                @Override
                                public void fail(HashMap answer) {

                                }
                            }, activity));
                })
                .show();
    }

    String versionName() {
        try {
            // The app's own version name, which checkVersion sends to the server. It is "" when
            // the lookup throws.
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Asks the server for the newest version: opens its download link, or says this is it. */
    void checkVersion() {
        MySelfService.getInstance(activity).checkAppVersion(versionName(), new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap answer) {
                handler.post(() -> {
                    if (!"0".equals(String.valueOf(answer.get("code")))) {
                        ToastUtils.showCenter(activity, String.valueOf(answer.get("msg")));
                        return;
                    }
                    // Only a JSON true in data.update opens the link. A string "true" or a number
                    // 1 does not equal Boolean.TRUE, so those read as up to date.
                    Map data = (Map) answer.get("data");
                    if (Boolean.TRUE.equals(data.get("update"))) {
                        // Hands the download URL to whatever app handles a VIEW intent for it.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(data.get("download_url")))));
                    } else {
                        ToastUtils.showCenter(activity, "已是最新版本");
                    }
                });
            }

            @Override
            public void fail(HashMap answer) {

            }
        }, activity));
    }

    /** The size of the files under the app's cache dir, e.g. "12.0KB". */
    String cacheSize() {
        long bytes = size(activity.getCacheDir());
        // Below 1 MiB the size is shown in KB, e.g. 1536 bytes gives "1.5KB"; from 1 MiB up it is
        // shown in MB, e.g. 3145728 bytes gives "3.0MB". Locale.US keeps a dot as the decimal
        // mark.
        if (bytes < 1024 * 1024) return String.format(Locale.US, "%.1fKB", bytes / 1024.0);
        return String.format(Locale.US, "%.1fMB", bytes / 1024.0 / 1024.0);
    }

    /** Deletes everything under the cache dir. */
    void clearCache() {
        // listFiles is null when the directory can't be listed, and then nothing is deleted.
        File[] files = activity.getCacheDir().listFiles();
        if (files != null) {
            // Only the contents go; the cache directory itself stays.
            for (File file : files) delete(file);
        }
    }

    private static long size(File file) {
        File[] children = file.listFiles();
        // A plain file gives null children and counts its own length; an empty directory adds up
        // to 0.
        if (children == null) return file.length();
        long total = 0;
        for (File child : children) total += size(child);
        return total;
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            // Children are deleted first because File.delete fails on a directory that is not
            // empty.
            for (File child : children) delete(child);
        }
        file.delete();
    }

    /** The system's notification settings of this app (before Android 8: the app's details page). */
    void openNotificationSettings() {
        // The per-app notification settings action exists only from Android 8 (API 26), so older
        // systems get the details page.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)));
            return;
        }
        activity.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName()));
    }

    void openWeixNumber() {
        activity.startActivityForResult(new Intent(activity, WeixNumberActivity.class), REQUEST_WX_NUMBER);
    }

    /** The WeChat number WeixNumberActivity answered, or null when it changed none. */
    static String weixNumberResult(int requestCode, int resultCode, Intent data) {
        // All three checks must pass: our request code, result code 2 and an intent present.
        if (requestCode != REQUEST_WX_NUMBER || resultCode != 2 || data == null) return null;
        String wxNumber = data.getStringExtra("wx_number");
        // An empty number becomes null, so the caller keeps the label it has.
        return TextUtils.isEmpty(wxNumber) ? null : wxNumber;
    }

    void logout() {
        // After this, userInfo() returns an empty object until the cache is written again.
        SharedPreferencesUtils.remove(activity, "USERINFO");
        activity.finish();
    }
}
