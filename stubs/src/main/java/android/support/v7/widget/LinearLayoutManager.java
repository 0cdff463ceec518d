// Stand-in for the support library's LinearLayoutManager (android.support.v7.widget.LinearLayoutManager): the orientation of a RecyclerView's list.
package android.support.v7.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class LinearLayoutManager {
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    final int orientation;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // reverseLayout is ignored; items never reverse.
        this.orientation = orientation;
    }
}
