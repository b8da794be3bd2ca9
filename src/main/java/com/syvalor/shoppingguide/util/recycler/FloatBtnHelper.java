package com.syvalor.shoppingguide.util.recycler;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app511077.R;

/**
 * 浮动按钮: over a goods list it shows the first visible item's number and the total while the
 * list moves, and "to top" once the list rests away from its top; a tap then scrolls back up. Pages
 * that share one button bind their lists to it; it follows the list last shown on it.
 */
public class FloatBtnHelper {

    /** Scrolls the list that the button shows back to its top. */
    private static final View.OnClickListener TO_TOP = new View.OnClickListener() {
        @Override
        public void onClick(View floatBtn) {
            RecyclerView list = (RecyclerView) floatBtn.getTag();
            list.scrollToPosition(0);
            show(list, floatBtn);
        }
    };

    public static void bind(final RecyclerView list, final View floatBtn) {
        floatBtn.setOnClickListener(TO_TOP);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                onScrolled(recyclerView, 0, 0);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (floatBtn.getTag() == list) {
                    show(list, floatBtn);
                }
            }
        });
    }

    /**
     * Shows the list's position on the float button, which then scrolls that list.
     */
    public static void show(RecyclerView list, View floatBtn) {
        int total = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        int first = Math.max(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        boolean toTop = first > 0 && list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE;
        floatBtn.setTag(list);
        floatBtn.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
        floatBtn.findViewById(R.id.linear_float_btn_num).setVisibility(toTop ? View.GONE : View.VISIBLE);
        floatBtn.findViewById(R.id.linear_float_btn_to_top).setVisibility(toTop ? View.VISIBLE : View.GONE);
        ((TextView) floatBtn.findViewById(R.id.tv_float_btn_num_current)).setText(String.valueOf(first + 1));
        ((TextView) floatBtn.findViewById(R.id.tv_float_btn_num_total)).setText("/" + total);
    }
}
