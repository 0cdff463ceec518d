// Stand-in for Glide under its shrunk name com.b.a.e_2, extending the stand-in com.bumptech.glide.Glide.
package com.b.a;

import android.content.Context;

import com.bumptech.glide.Glide;

public class e_2 extends Glide {

    /** with */
    public static Request b(Context context) {
        return with(context);
    }
}
