/*
 * Singleton over the private preferences file mch_login. It holds three booleans, autoLogin,
 * isLogout and isThreeLogin, each false when absent, and the account string, which is empty when
 * absent. It keeps no context: each call opens the file from the context passed in, so any context
 * of the same app reaches the same values.
 */
package com.weldatra.paysdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {
    private static final SharedPreferencesUtils instance = new SharedPreferencesUtils();

    public static SharedPreferencesUtils getInstance() {
        return instance;
    }

    private SharedPreferences sp(Context context) {
        return context.getSharedPreferences("mch_login", Context.MODE_PRIVATE);
    }

    public boolean getAutoLogin(Context context) {
        return sp(context).getBoolean("autoLogin", false);
    }

    public void setAutoLogin(Context context, boolean autoLogin) {
        // apply changes the in-memory values at once and writes to disk later, so a read right
        // after this call sees the new value.
        sp(context).edit().putBoolean("autoLogin", autoLogin).apply();
    }

    public boolean getIsLogout(Context context) {
        return sp(context).getBoolean("isLogout", false);
    }

    public void setIsLogout(Context context, boolean isLogout) {
        sp(context).edit().putBoolean("isLogout", isLogout).apply();
    }

    public boolean getIsThreeLogin(Context context) {
        return sp(context).getBoolean("isThreeLogin", false);
    }

    public void setIsThreeLogin(Context context, boolean isThreeLogin) {
        sp(context).edit().putBoolean("isThreeLogin", isThreeLogin).apply();
    }

    public String getAccount(Context context) {
        return sp(context).getString("account", "");
    }

    public void setAccount(Context context, String account) {
        sp(context).edit().putString("account", account).apply();
    }
}
