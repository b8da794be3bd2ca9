/*
 * Adds a fixed gap below each item of a RecyclerView; the gap is turned from dp into pixels once,
 * in the constructor.
 */
package com.syvalor.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表间距: leaves spaceDp below every item of a vertical list (listType 10018).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(Context context, int listType, int spaceDp) {
        // Rounds to the nearest pixel: 8dp at density 2.75 is 22.0, plus 0.5 gives 22.5, which
        // truncates to 22px.
        space = (int) (spaceDp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom edge is offset, so the last item gets the gap too.
        outRect.set(0, 0, 0, space);
    }
}
