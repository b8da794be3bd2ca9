/*
 * A ViewPager that adds nothing of its own; its one constructor only hands the context and XML
 * attributes to ViewPager.
 */
package com.syvalor.shoppingguide.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
