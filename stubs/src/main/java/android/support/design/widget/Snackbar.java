// Stand-in for the design library's Snackbar (android.support.design.widget.Snackbar): a bar with the message (and an action, given a listener) added at the bottom of the nearest CoordinatorLayout or content frame, removed after its duration.
package android.support.design.widget;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Snackbar {
    public static final int LENGTH_LONG = 0;

    private final ViewGroup parent;
    private final LinearLayout view;

    private Snackbar(ViewGroup parent, CharSequence text) {
        this.parent = parent;
        view = new LinearLayout(parent.getContext());
        view.setBackgroundColor(0xFF323232);
        TextView message = new TextView(parent.getContext());
        message.setTextColor(0xFFFFFFFF);
        message.setText(text);
        view.addView(message);
    }

    /** make; LENGTH_LONG is the only duration the app asks for. */
    public static Snackbar a(View view, CharSequence text, int duration) {
        ViewGroup fallback = null;
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v instanceof CoordinatorLayout || (v instanceof FrameLayout && v.getId() == android.R.id.content)) {
                return new Snackbar((ViewGroup) v, text);
            }
            if (v instanceof FrameLayout) {
                fallback = (ViewGroup) v;
            }
        }
        return new Snackbar(fallback, text);
    }

    /** setAction; without a listener no action is shown. */
    public Snackbar a(CharSequence text, View.OnClickListener listener) {
        if (listener != null) {
            Button action = new Button(parent.getContext());
            action.setText(text);
            action.setOnClickListener(listener);
            view.addView(action);
        }
        return this;
    }

    /** show, for LENGTH_LONG's 2750 ms */
    public void a() {
        parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        parent.postDelayed(new Runnable() {
            @Override
            public void run() {
                parent.removeView(view);
            }
        }, 2750);
    }
}
