/*
 * Hides the soft keyboard for an activity through InputMethodManager.
 */
package com.prilelix.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils {
    public static void hideKeyboard(Activity activity) {
        // Check if no view has focus
        View focus = activity.getCurrentFocus();
        // A new View stands in when nothing has focus, so getWindowToken is called on an object
        // and never on null.
        if (focus == null) {
            focus = new View(activity);
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }
}
