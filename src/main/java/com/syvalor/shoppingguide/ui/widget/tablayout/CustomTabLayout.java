/*
 * Builds a sideways-scrolling row of text tabs from a ViewPager adapter's page titles and keeps
 * the row in step with that pager. setViewPager makes one TextView per page, and a click on a tab
 * sets the pager's current item. The pager then calls onPageSelected, which restyles every tab and
 * scrolls the selected one into view. Text sizes and the scroll offset are read each time a page
 * is selected, so setTabTextSize and setScrollOffset must be called before setViewPager to affect
 * the first styling.
 */
package com.syvalor.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app511077.R;

/**
 * 横向标签栏: one tab a page of the pager it is bound to; tapping a tab shows its page, and the
 * page shown is the selected tab.
 */
public class CustomTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * The only child of this scroll view; the tabs are its children in page order, so a child's
     * index equals its page position.
     */
    private final LinearLayout tabStrip;
    private ViewPager viewPager;
    private float selectedTextSize = 15;
    private float normalTextSize = 14;
    /**
     * Added to the selected tab's left edge when scrolling to it; a negative value leaves room
     * before the tab.
     */
    private int scrollOffset;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabStrip = new LinearLayout(context);
        addView(tabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabTextSize(float selectedSp, float normalSp) {
        selectedTextSize = selectedSp;
        normalTextSize = normalSp;
    }

    public void setScrollOffset(int offset) {
        scrollOffset = offset;
    }

    public void setViewPager(final ViewPager pager) {
        // Detaches from the pager bound before, so its page changes no longer restyle these tabs.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(this);
        tabStrip.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // 12dp of side padding in pixels; at density 2.0 that is 24px on each side.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        // Tabs come from the adapter's count at bind time; pages added later get no tab unless
        // setViewPager is called again.
        for (int i = 0; i < adapter.getCount(); i++) {
            // A final copy of the index, so each click listener keeps its own page position.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Styles the tabs for the page already shown, since no selection event fires for it.
        onPageSelected(pager.getCurrentItem());
    }

    public TextView getTabAt(int position) {
        // Returns null for a position with no tab; the cast holds because setViewPager adds only
        // TextViews.
        return (TextView) tabStrip.getChildAt(position);
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            TextView tab = getTabAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            // Sizes are in sp: with the defaults, the selected tab is 15sp and the others 14sp.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectedTextSize : normalTextSize);
            tab.setTextColor(getResources().getColor(selected ? R.color.color_primary : R.color.color_text_normal));
        }
        // Before the first layout pass getLeft is 0 for every tab, so an early selection scrolls
        // only to the offset.
        View tab = tabStrip.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() + scrollOffset, 0);
        }
    }

    /**
     * Scroll progress is ignored; the tabs change only when a page is selected.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
