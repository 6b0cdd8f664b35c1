// Stand-in for cn.wandersnail widget's BaseViewHolder<T>: one list row.
package cn.wandersnail.widget.listview;

import android.view.View;

public interface BaseViewHolder<T> {
    /** Creates the row view once. */
    View createView();

    /** Binds an item to the row view; called on every bind. */
    void onBind(T item, int position);
}
