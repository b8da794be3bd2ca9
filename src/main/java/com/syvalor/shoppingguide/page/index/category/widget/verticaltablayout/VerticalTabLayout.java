/*
 * A scrolling column of checkable tabs built from a TabAdapter. setTabAdapter rebuilds the strip,
 * wires each tab's click to setTabSelected and selects the first tab; setTabSelected unchecks the
 * old tab, checks the new one, scrolls it toward the middle and tells the listener. Tab height and
 * listener are read when those calls run, so set them before setting the adapter.
 */
package com.syvalor.shoppingguide.page.index.category.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * 竖向标签栏: the tabs come from a TabAdapter; one is checked at a time.
 */
public class VerticalTabLayout extends ScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(VerticalTabItemView tab, int position);

        void onTabReselected(VerticalTabItemView tab, int position);
    }

    public interface TabAdapter {
        int getCount();

        VerticalTabItemView getTab(int position);
    }

    /**
     * ScrollView takes a single child, so all tabs go into this vertical strip.
     */
    private final LinearLayout tabStrip;
    private int tabHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
    /**
     * -1 means no tab is selected.
     */
    private int selectedPosition = -1;
    private OnTabSelectedListener listener;

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTabHeight(int height) {
        tabHeight = height;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setTabAdapter(TabAdapter adapter) {
        tabStrip.removeAllViews();
        // Resetting to -1 makes the later setTabSelected(0) a new selection, so the listener gets
        // onTabSelected rather than onTabReselected.
        selectedPosition = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            VerticalTabItemView tab = adapter.getTab(i);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTabSelected(position);
                }
            });
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tabHeight));
        }
        if (adapter.getCount() > 0) {
            setTabSelected(0);
        }
    }

    public VerticalTabItemView getTabAt(int position) {
        return (VerticalTabItemView) tabStrip.getChildAt(position);
    }

    public void setTabSelected(int position) {
        VerticalTabItemView tab = getTabAt(position);
        // An out-of-range position finds no child and does nothing.
        if (tab == null) {
            return;
        }
        // A tap on the checked tab only reports a reselect; nothing is rechecked or scrolled.
        if (position == selectedPosition) {
            if (listener != null) {
                listener.onTabReselected(tab, position);
            }
            return;
        }
        if (selectedPosition >= 0 && getTabAt(selectedPosition) != null) {
            getTabAt(selectedPosition).setChecked(false);
        }
        selectedPosition = position;
        tab.setChecked(true);
        // Centres the tab in the view: a tab at top 300 and 100 tall, in a 400-tall view, scrolls
        // to 300 - 150 = 150.
        smoothScrollTo(0, tab.getTop() - (getHeight() - tab.getHeight()) / 2);
        if (listener != null) {
            listener.onTabSelected(tab, position);
        }
    }
}
