// Stand-in for the support library's LinearLayoutManager (not served here): it gives RecyclerView its orientation.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager {
    public static final int HORIZONTAL = 0;
    final int orientation;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // reverseLayout is ignored, unlike the support library, which reverses item order.
        this.orientation = orientation;
    }
}
