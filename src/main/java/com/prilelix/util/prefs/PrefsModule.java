/*
 * Opens the default SharedPreferences for a context and wraps it in typed helpers. The methods are
 * package-private, so only the same-package factories call them, and each call returns a new
 * wrapper.
 */
package com.prilelix.util.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsModule {
    SharedPreferences providePreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    BooleanPrefs provideBooleanPrefs(SharedPreferences preferences) {
        return new BooleanPrefs(preferences);
    }

    StringPrefs provideStringPrefs(SharedPreferences preferences){return  new StringPrefs(preferences);
    }

    IntPrefs provideIntPrefs(SharedPreferences preferences){
        return new IntPrefs(preferences);
    }
}
