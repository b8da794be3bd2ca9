/*
 * Hosts the main screen: a bottom bar whose children are the tab buttons, and a content frame
 * where each tab's fragment lives. A click on a bar child goes through showTab, which builds that
 * tab's fragment on first use, shows it while hiding every other built one, colours the labels and
 * moves the user-visible hint from the old tab to the new. currentTab, kept by showTab, then
 * routes the back key and new intents to the tab on screen.
 */
package com.syvalor.shoppingguide.page.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app511077.R;
import com.syvalor.shoppingguide.page.index.category.IndexCategoryPro2Fg;
import com.syvalor.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.syvalor.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.syvalor.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.syvalor.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.syvalor.shoppingguide.page.index.personal.IndexPersonalCenterFragment;
import com.syvalor.shoppingguide.ui.activity.base.BaseFgActivity;
import com.syvalor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.syvalor.shoppingguide.util.immersive.ImmersiveBarHelper;

/**
 * 首页: a bottom bar of six tabs, each showing one index fragment. A tab's fragment is added the
 * first time it is shown and is told when it is shown or hidden.
 */
public class IndexActivity extends BaseFgActivity {

    /**
     * Tab indexes double as slots in the fragments array and as child positions in the tab bar, so
     * the bar's children must be laid out in this order.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_CATEGORY = 1;
    public static final int TAB_DDQ = 2;
    public static final int TAB_NINE = 3;
    public static final int TAB_COLLECT = 4;
    public static final int TAB_PERSONAL = 5;

    /**
     * One slot per tab, null until that tab is first shown; a built fragment is kept and only
     * hidden after that.
     */
    private final BaseChildFragment[] fragments = new BaseChildFragment[6];
    private ViewGroup tabBar;
    /**
     * -1 until the first showTab, so there is no old tab whose hint must be cleared.
     */
    private int currentTab = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersiveBarHelper.setImmersive(this, null, false);
        tabBar = (ViewGroup) findViewById(R.id.linear_index_tab_bar);
        // Every bar child gets this activity as its click listener; onClick turns the clicked view
        // back into a tab index by its position in the bar.
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            tabBar.getChildAt(i).setOnClickListener(this);
        }
        showTab(TAB_HOME);
    }

    @Override
    public void onClick(View v) {
        showTab(tabBar.indexOfChild(v));
    }

    private BaseChildFragment createTab(int tab) {
        switch (tab) {
            case TAB_HOME:
                return IndexHomeNewFragment.newInstance("home");
            case TAB_CATEGORY:
                return IndexCategoryPro2Fg.newInstance();
            case TAB_DDQ:
                return IndexDdqNewFragment.newInstance("ddq");
            case TAB_NINE:
                return IndexNineNewFragment.newInstance("nine");
            case TAB_COLLECT:
                return IndexCollectFragment.newInstance("collect");
            // Any index that is not one of the first five tabs, TAB_PERSONAL included, gets the
            // personal centre page.
            default:
                return IndexPersonalCenterFragment.newInstance("personal");
        }
    }

    public void showTab(int tab) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragments[tab] == null) {
            fragments[tab] = createTab(tab);
            // commitNow adds the fragment at once, so the show/hide transaction below already
            // finds it in the manager.
            fragmentManager.beginTransaction().add(R.id.frame_index_content, fragments[tab]).commitNow();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Only built fragments are shown or hidden, but the label colouring runs over all six
        // positions, so the bar needs six TextView children. Example: showTab(TAB_DDQ) from home
        // builds slot 2, shows it, hides slot 0, and colours label 2 primary and the rest normal.
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] != null) {
                if (i == tab) {
                    transaction.show(fragments[i]);
                } else {
                    transaction.hide(fragments[i]);
                }
            }
            ((TextView) tabBar.getChildAt(i)).setTextColor(getResources().getColor(i == tab ? R.color.color_primary : R.color.color_text_normal));
        }
        transaction.commitNow();
        // The old tab loses its hint only after the transaction has run; re-selecting the shown
        // tab skips this and just sets its hint true again.
        if (currentTab >= 0 && currentTab != tab) {
            fragments[currentTab].setUserVisibleHint(false);
        }
        currentTab = tab;
        fragments[tab].setUserVisibleHint(true);
    }

    /**
     * The shown tab gets the back key first; a tab that does not take it leaves it to the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is offered to the tab; other keys go straight to the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && tabTakesBackKey(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Asks the static back-key method of the shown tab's fragment class; true means the key is
     * used up. TAB_COLLECT, like -1 before any tab is shown, falls to the default and gives false.
     */
    private boolean tabTakesBackKey(int keyCode, KeyEvent event) {
        switch (currentTab) {
            case TAB_HOME:
                return IndexHomeNewFragment.onBackKey(keyCode, event);
            case TAB_CATEGORY:
                return IndexCategoryPro2Fg.isNotBackKey(keyCode, event);
            case TAB_DDQ:
                return IndexDdqNewFragment.isNotBackKey(keyCode, event);
            case TAB_NINE:
                return IndexNineNewFragment.isNotBackKey(keyCode, event);
            case TAB_PERSONAL:
                return IndexPersonalCenterFragment.isNotBackKey(keyCode, event);
            default:
                return false;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // The new intent becomes the activity's intent first, then goes to the fragment of the tab
        // on screen.
        fragments[currentTab].onNewIntent(intent);
    }
}
