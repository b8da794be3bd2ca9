package com.syvalor.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;

import com.syvalor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 场次指示器: a tab strip of rounds over their pager.
 */
public class RecyclerIndicatorView extends CustomTabLayout {

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
