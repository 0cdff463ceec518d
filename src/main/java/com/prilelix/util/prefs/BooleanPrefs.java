/*
 * Reads and writes boolean flags in a SharedPreferences file; a key never written reads as false.
 */
package com.prilelix.util.prefs;

import android.content.SharedPreferences;

public class BooleanPrefs {
    private final SharedPreferences preferences;
    private final boolean defaultValue;

    public BooleanPrefs(SharedPreferences preferences){
        this(preferences, false);
    }

    private BooleanPrefs(SharedPreferences preferences, boolean defaultValue){
        this.preferences = preferences;
        this.defaultValue = defaultValue;
    }

    public void setBoolean(String key, boolean value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so
        // the caller does not wait for the write.
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, defaultValue);
    }
}
