// Stand-in for cn.wandersnail widget's RecyclerViewSpacesItemDecoration: item insets in px taken from
// the keys top_decoration, bottom_decoration, left_decoration and right_decoration.
package cn.wandersnail.widget.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {
    public static final String TOP_DECORATION = "top_decoration";
    public static final String BOTTOM_DECORATION = "bottom_decoration";
    public static final String LEFT_DECORATION = "left_decoration";
    public static final String RIGHT_DECORATION = "right_decoration";
    private final HashMap<String, Integer> spaces;

    public RecyclerViewSpacesItemDecoration(HashMap<String, Integer> spaces) {
        this.spaces = spaces;
    }

    private int get(String key) {
        Integer v = spaces.get(key);
        return v == null ? 0 : v;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(get(LEFT_DECORATION), get(TOP_DECORATION), get(RIGHT_DECORATION), get(BOTTOM_DECORATION));
    }
}
