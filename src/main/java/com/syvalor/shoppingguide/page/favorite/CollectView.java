/*
 * Views of the favourites screen that CollectPresenterImpl drives: the list with its loading,
 * error and log-in states, the manage switch, the tick-all and tick-invalid boxes with their
 * counts, and the delete bar.
 */
package com.syvalor.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 收藏View层
 */
public interface CollectView {

    CheckBox getCheckboxCollectAll();

    TextView getCollectAllBracket1();

    TextView getCollectAllRemind();

    /**
     * Shows the number of favourites, and is set to "0" when logged out.
     */
    TextView getCollectAllNum();

    TextView getCollectAllBracket2();

    LinearLayout getCollectDeleteLayout();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayout getErrorReloadLayout();

    RecyclerView getGoodsList();

    Button getErrorReloadButton();

    TextView getLoadingMessageView();

    /**
     * Its parent must hold the relative_empty_base view, which the presenter shows when the list
     * is empty.
     */
    LinearLayout getNotLoginLayout();

    LinearLayout getLoadingLayout();

    Activity getHostActivity();

    /** The requests out for the views, dropped when the views go. */
    CompositeDisposable getHelper();

    LinearLayout getCollectManageLayout();

    LinearLayout getInvalidCbxLayout();

    CheckBox getCheckboxCollectInvalid();

    TextView getInvalidRemindText();

    TextView getInvalidBracket1();

    TextView getInvalidNumText();

    TextView getInvalidBracket2();

    LinearLayout getAllBaseLayout();

    TextView getCollectManageText();

    LinearLayout getAllCbxLayout();

    LinearLayout getInvalidBaseLayout();
}
