/*
 * Pairs a SharedPreferences with an int default, which is zero when built through the public
 * constructor.
 */
package com.prilelix.util.prefs;

import android.content.SharedPreferences;

public class IntPrefs {
    private final SharedPreferences preferences;
    private final int defaultValue;

    public IntPrefs(SharedPreferences preferences){this(preferences, 0);}

    private IntPrefs(SharedPreferences preferences, int defaultValue){
        this.preferences = preferences;
        this.defaultValue = defaultValue;
    }
}
