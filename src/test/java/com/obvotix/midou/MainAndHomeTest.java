/*
 * Checks the main screen's tab switching and back-key handling, and where the home tab's rows
 * lead, each time after a fresh login. Tabs are looked up by fragment tag, which is the class
 * name. Row taps are read back as intents that the main activity started; the intents are never
 * opened.
 */
package com.obvotix.midou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obvotix.midou.fragment.FindFragment;
import com.obvotix.midou.fragment.FirstPageFragment;
import com.obvotix.midou.ui.MainActivity;
import com.obvotix.midou.ui.SearchActivity;
import com.obvotix.midou.ui.StartSecondCompanyActivity;
import com.obvotix.midou.ui.StartSecondLbClassActivity;

import org.junit.Test;

public class MainAndHomeTest extends AppTest {

    /**
     * Returns null when the tab was never added, so the assertions below would then fail with a
     * NullPointerException.
     */
    private static Fragment tab(MainActivity main, Class<?> type) {
        return main.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    @Test
    public void tabsShowOneFragmentEachAndBackAsksTwice() {
        MainActivity main = loggedInMain("13800005555");
        assertFalse(tab(main, FirstPageFragment.class).isHidden());
        main.findViewById(R.id.ll_main_find).performClick();
        // Idling for 100 ms lets the fragment transaction and any delayed posts run before the
        // hidden states are checked.
        idleFor(100);
        assertFalse(tab(main, FindFragment.class).isHidden());
        assertTrue(tab(main, FirstPageFragment.class).isHidden());
        assertTrue(main.findViewById(R.id.tv_main_find).isSelected());
        // The first back press is consumed (onKeyDown returns true): it shows the toast and leaves
        // the screen open.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void homeOpensClassesCompaniesSearchAndShowsEachClassesJobs() {
        MainActivity main = loggedInMain("13800006666");
        View home = tab(main, FirstPageFragment.class).getView();
        // The second carousel row passes its index, 1, as the "pos" extra.
        clickRow(home.findViewById(R.id.rv_top), 1);
        Intent carousel = shadowOf(main).getNextStartedActivity();
        assertEquals(StartSecondLbClassActivity.class.getName(), carousel.getComponent().getClassName());
        assertEquals(1, carousel.getIntExtra("pos", -1));
        // The third company row passes id "c3" and its index, 2.
        clickRow(home.findViewById(R.id.rv_company), 2);
        Intent company = shadowOf(main).getNextStartedActivity();
        assertEquals(StartSecondCompanyActivity.class.getName(), company.getComponent().getClassName());
        assertEquals("c3", company.getStringExtra("id"));
        assertEquals(2, company.getIntExtra("position", -1));
        ViewPager classes = home.findViewById(R.id.vp_class);
        assertEquals(4, classes.getAdapter().getCount());
        // instantiateItem hands back the page fragment for index 0; its list is filled once the
        // class's reply arrives, with five jobs.
        RecyclerView firstClassJobs = ((Fragment) classes.getAdapter().instantiateItem(classes, 0)).getView().findViewById(R.id.recyclerView);
        waitFor(() -> firstClassJobs.getAdapter().getItemCount() == 5);
        // The search bar starts the search screen.
        home.findViewById(R.id.ll_search).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
