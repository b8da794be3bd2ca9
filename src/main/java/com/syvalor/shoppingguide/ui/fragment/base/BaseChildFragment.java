package com.syvalor.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import io.reactivex.disposables.CompositeDisposable;

/**
 * 懒加载Fragment基类. The host (the index activity, or a pager adapter) tells the page when it is
 * shown through setUserVisibleHint. The shown hooks run when a shown page with a view is resumed or
 * becomes shown while resumed, so a page shows again when its activity comes back to the front.
 */
public abstract class BaseChildFragment extends Fragment {

    /** The activity of the page attached or resumed last: the one in front. */
    protected static Activity activity;
    protected View rootView;
    /** The requests out for the views, dropped when the views go. */
    protected CompositeDisposable helper;
    protected boolean isVisibleToUser;
    protected boolean isViewCreated;
    protected boolean isPrepared;
    protected boolean isDataLoaded;
    private boolean firstShown;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        helper = new CompositeDisposable();
        inflateViews(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        initViews();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        boolean changed = this.isVisibleToUser != isVisibleToUser;
        this.isVisibleToUser = isVisibleToUser;
        if (changed && isViewCreated && isResumed()) {
            if (isVisibleToUser) {
                show();
            } else {
                onInvisible();
            }
        }
    }

    private void show() {
        if (!firstShown) {
            firstShown = true;
            onFirstShow();
        }
        onVisible();
        onPageStart();
        loadIfReady();
    }

    @Override
    public void onResume() {
        super.onResume();
        activity = getActivity();
        if (isVisibleToUser && isViewCreated) {
            show();
            onResumeView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isVisibleToUser) {
            onPauseView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        helper.clear();
        isViewCreated = false;
        isDataLoaded = false;
    }

    public void initPresenter() {
    }

    public CompositeDisposable getHelper() {
        return helper;
    }

    /**
     * Inflates rootView; the base binds it afterwards.
     */
    protected abstract void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Runs once the views are bound.
     */
    protected void initViews() {
    }

    protected void loadIfReady() {
    }

    protected void onFirstShow() {
    }

    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    protected void onPageStart() {
    }

    public void onResumeView() {
    }

    public void onPauseView() {
    }

    public void onNewIntent(Intent intent) {
    }

    protected String getPageName() {
        return getClass().getSimpleName();
    }
}
