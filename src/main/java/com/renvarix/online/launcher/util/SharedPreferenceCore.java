/*
 * Every call fetches the "settings" preferences from the context it is given, so nothing is
 * cached. Writes use apply, which updates the in-memory map at once and writes to disk in the
 * background. A read right after a write therefore already sees the new value.
 */
package com.renvarix.online.launcher.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The launcher's settings in one private preferences file; an unset key reads as 0 or "".
 */
public class SharedPreferenceCore {
    private SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public int getInt(Context context, String key) {
        return preferences(context).getInt(key, 0);
    }

    public void setInt(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }

    public String getString(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public void setString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }
}
