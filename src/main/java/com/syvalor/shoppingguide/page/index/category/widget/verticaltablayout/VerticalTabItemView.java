/*
 * Gives each tab item in the vertical tab layout a frame-layout base that must also act as a
 * checkable view.
 */
package com.syvalor.shoppingguide.page.index.category.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

public abstract class VerticalTabItemView extends FrameLayout implements Checkable {

    public VerticalTabItemView(Context context) {
        super(context);
    }

}
