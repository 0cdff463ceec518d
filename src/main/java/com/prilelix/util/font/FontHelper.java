/*
 * Sets a widget's typeface from the assets fonts folder via TypefaceCache, so repeated names reuse
 * one Typeface. Button and EditText extend TextView, so setFont and the three setters differ only
 * in parameter type.
 */
package com.prilelix.util.font;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class FontHelper {

    public static void setButtonFont(Button button, String font) {
        button.setTypeface(TypefaceCache.getTypeface(button.getContext(), font));
    }

    public static void setEditTextFont(EditText editText, String font) {
        editText.setTypeface(TypefaceCache.getTypeface(editText.getContext(), font));
    }

    public static void setTextViewFont(TextView textView, String font) {
        textView.setTypeface(TypefaceCache.getTypeface(textView.getContext(), font));
    }

    public static void setFont(TextView view, String font) {
        setTextViewFont(view, font);
    }
}
