/*
 * One tab of VerticalTabLayout: a centred row holding an optional image and the title, filling the
 * tab. The checked flag alone drives the look; setChecked sets both the background and the title
 * colour, and the constructor calls it so a new tab starts unchecked.
 */
package com.syvalor.shoppingguide.page.index.category.widget.verticaltablayout;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app511077.R;

/**
 * A tab of the vertical tab bar: its title, with its image before it when it has one. The checked
 * tab is white with the primary colour; the others are grey.
 */
public class VerticalTabView extends VerticalTabItemView {

    private final TextView titleView;
    private boolean checked;

    public VerticalTabView(Context context, String title, String imageUrl) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER);
        // No image view is added for a null or empty URL, so the title then stands alone.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageView image = new ImageView(context);
            // 20dp in pixels: at density 3.0 the image is 60 by 60.
            int size = (int) (20 * context.getResources().getDisplayMetrics().density);
            content.addView(image, new LinearLayout.LayoutParams(size, size));
            Glide.with(context).load(imageUrl).into(image);
        }
        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        content.addView(titleView);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setChecked(false);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        setBackgroundResource(checked ? R.color.color_white : R.color.color_tab_normal_bac);
        titleView.setTextColor(getResources().getColor(checked ? R.color.color_primary : R.color.color_text_normal));
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        // Goes through setChecked so the colours follow the flag.
        setChecked(!checked);
    }
}
