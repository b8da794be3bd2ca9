/*
 * Launches the index activity under Robolectric, with no stub server, and clicks each of the six
 * tab-bar children in turn. After each click, the last non-hidden fragment that the fragment
 * manager lists must have the expected class, and its view must be shown.
 */
package com.syvalor.shoppingguide.page.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app511077.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    @Test
    public void eachTabShowsItsFragment() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ViewGroup tabBar = (ViewGroup) activity.findViewById(R.id.linear_index_tab_bar);
        // The tab-bar children and the names array are matched by index, so adding a tab means
        // growing both the array and the loop bound of 6.
        assertEquals(6, tabBar.getChildCount());
        String[] fragments = {"IndexHomeNewFragment", "IndexCategoryPro2Fg", "IndexDdqNewFragment",
                "IndexNineNewFragment", "IndexCollectFragment", "IndexPersonalCenterFragment"};
        for (int i = 0; i < 6; i++) {
            tabBar.getChildAt(i).performClick();
            Fragment shown = null;
            List<Fragment> added = activity.getSupportFragmentManager().getFragments();
            // Keeps the last fragment that is not hidden. If every fragment is hidden, shown stays
            // null and the check below fails with a NullPointerException rather than an assertion
            // message.
            for (Fragment fragment : added) {
                if (!fragment.isHidden()) {
                    shown = fragment;
                }
            }
            assertEquals(fragments[i], shown.getClass().getSimpleName());
            assertTrue(shown.getView().isShown());
        }
    }
}
