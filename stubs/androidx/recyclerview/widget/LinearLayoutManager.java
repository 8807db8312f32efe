// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: makes its RecyclerView show the items as one vertical column.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 1;

    public LinearLayoutManager(Context context) {
    }
}
