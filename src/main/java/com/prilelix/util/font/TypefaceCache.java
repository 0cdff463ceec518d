/*
 * Loads each font from assets under fonts/ once, then returns the stored Typeface for the same
 * name afterwards.
 */
package com.prilelix.util.font;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class TypefaceCache {

    private static Map<String, Typeface> typefaceCache = new HashMap<>();

    public static Typeface getTypeface(Context context, String font) {
        Typeface typeface;
        if (typefaceCache.containsKey(font)) {
            typeface = typefaceCache.get(font);
        } else {
            // Cache typeface
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + font);
            // createFromAsset throws on a missing file before put is reached, so a bad name is
            // never cached and fails again on the next call.
            typefaceCache.put(font, typeface);
        }

        return typeface;
    }
}
