/*
 * Connects the brand activity's annotated view fields to views in its layout, and clears them
 * again. bind looks up each id through the Finder and casts the view to the type of the matching
 * field on the target. unbind sets every one of those fields back to null. The activity's fields
 * can only be used between the bind and unbind calls.
 */
package com.syvalor.shoppingguide.page.brand;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app511077.R;

public class BrandActivity$$ViewBinder<T extends BrandActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each pair of lines works the same way. findRequiredView fails, naming the quoted field,
        // if the id is missing from the source. castView then converts the view to the field's
        // declared type.
        View view;
        view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back'");
        target.linear_left_back = finder.castView(view, R.id.linear_left_back, "field 'linear_left_back'");
        view = finder.findRequiredView(source, R.id.linear_brand_top_base, "field 'linear_brand_top_base'");
        target.linear_brand_top_base = finder.castView(view, R.id.linear_brand_top_base, "field 'linear_brand_top_base'");
        // Here the field names do not match the ids, so the quoted field name is what shows up in
        // a lookup failure.
        view = finder.findRequiredView(source, R.id.linear_net_error_reload, "field 'linearErrorReload'");
        target.linearErrorReload = finder.castView(view, R.id.linear_net_error_reload, "field 'linearErrorReload'");
        view = finder.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
        target.tvNetErrorGoNetSetting = finder.castView(view, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
        view = finder.findRequiredView(source, R.id.btn_net_error_reload, "field 'btnErrorReload'");
        target.btnErrorReload = finder.castView(view, R.id.btn_net_error_reload, "field 'btnErrorReload'");
        view = finder.findRequiredView(source, R.id.ll_title_bar, "field 'llTitleBar'");
        target.llTitleBar = finder.castView(view, R.id.ll_title_bar, "field 'llTitleBar'");
        view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
        target.tab = finder.castView(view, R.id.tab, "field 'tab'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.img_top_bar, "field 'img_top_bar'");
        target.img_top_bar = finder.castView(view, R.id.img_top_bar, "field 'img_top_bar'");
    }

    @Override
    public void unbind(T target) {
        // This clears the same nine fields that bind assigned, so that no view references are kept
        // after the views are released.
        target.linear_left_back = null;
        target.linear_brand_top_base = null;
        target.linearErrorReload = null;
        target.tvNetErrorGoNetSetting = null;
        target.btnErrorReload = null;
        target.llTitleBar = null;
        target.tab = null;
        target.tv_title = null;
        target.img_top_bar = null;
    }
}
