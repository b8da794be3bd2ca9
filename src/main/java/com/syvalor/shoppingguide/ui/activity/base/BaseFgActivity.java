/*
 * Base activity that fixes the order of setup in onCreate, so subclasses only fill in hooks. It
 * also serves as the click listener, which subclasses override to branch on the view id.
 */
package com.syvalor.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Activity基类: content view from getLayoutId(), bound views, then presenter, views and data.
 */
public abstract class BaseFgActivity extends AppCompatActivity implements View.OnClickListener {

    protected Intent intent;
    protected String pageTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // intent and pageTag are set before any hook runs, so initView and the later steps can
        // read them.
        intent = getIntent();
        initExtras();
        initPageTag();
        setContentView(getLayoutId());
        // Bound after setContentView because the views must exist first; unbound again in
        // onDestroy.
        ButterKnife.bind(this);
        initPresenter();
        initView(savedInstanceState);
        initData();
        onInitDone();
    }

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    public void initPresenter() {
    }

    protected void initExtras() {
    }

    protected void initPageTag() {
        pageTag = getClass().getSimpleName();
    }

    protected void initData() {
    }

    protected void onInitDone() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
