// Stand-in for Glide (com.bumptech.glide.Glide): decodes image bytes into an ImageView, at once.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

public class Glide {

    public static Request with(Context context) {
        return new Request();
    }

    /** Glide's RequestManager and request builder in one: a model loaded into a view. */
    public static class Request {
        private byte[] model;

        public Request load(byte[] model) {
            this.model = model;
            return this;
        }

        /** A null model clears the view, as a failed load with no error image does. */
        public void into(ImageView view) {
            // Decoded at once on the calling thread, full size and uncached, unlike Glide's
            // asynchronous load.
            view.setImageDrawable(model == null ? null
                    : new BitmapDrawable(view.getResources(), BitmapFactory.decodeByteArray(model, 0, model.length)));
        }
    }
}
