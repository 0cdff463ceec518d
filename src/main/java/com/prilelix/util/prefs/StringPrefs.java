/*
 * Reads and writes string values in a SharedPreferences file; a key never written reads as the
 * empty string.
 */
package com.prilelix.util.prefs;

import android.content.SharedPreferences;

public class StringPrefs {
    private final SharedPreferences preferences;
    private final String defaultValue;

    public StringPrefs(SharedPreferences preferences){
        this(preferences, "");
    }

    private StringPrefs(SharedPreferences preferences, String defaultValue){
        this.preferences = preferences;
        this.defaultValue = defaultValue;
    }

    public String getString(String key){
        // Before any token refresh, getString("fcm_token") returns "" rather than null.
        return preferences.getString(key, defaultValue);
    }

    public void setString(String key, String value){
        // apply() writes to disk in the background, so the caller does not wait for the write.
        preferences.edit().putString(key, value).apply();
    }
}
