/*
 * An ImageView with no behaviour of its own beyond the XML constructor.
 */
package com.syvalor.shoppingguide.ui.widget.pic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class UImageView extends ImageView {

    public UImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
