/*
 * Robolectric tests that drive the search screen, the search results and the carousel-class,
 * company and topic screens with clicks, pulls and lifecycle steps. They then check row counts,
 * toasts, tab and title state and the intents that were started. The private helpers wrap
 * SmartRefreshLayout. pull starts a refresh or a load more and polls until the adapter holds an
 * expected count and the layout is idle again. pullOffline runs a load more with the network cut,
 * and tapWhileRefreshing clicks a row already on screen as a refresh begins. Each test starts from
 * agreeAndRegister or loggedInMain before it opens its screen.
 */
package com.obvotix.midou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obvotix.midou.fragment.FindFragment;
import com.obvotix.midou.ui.DetailActivity;
import com.obvotix.midou.ui.FindSecondActivity;
import com.obvotix.midou.ui.MainActivity;
import com.obvotix.midou.ui.SearchActivity;
import com.obvotix.midou.ui.SearchDetailActivity;
import com.obvotix.midou.ui.StartSecondCompanyActivity;
import com.obvotix.midou.ui.StartSecondLbClassActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.junit.Test;

public class SearchAndListsTest extends AppTest {

    /**
     * The view must be a RecyclerView that already has an adapter set, or the cast or the
     * getItemCount call throws.
     */
    private static int rows(View list) {
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    /** Pulls down (refresh) or up (load more) as a finger would; waits for the rows and the layout's idle state. */
    private static void pull(SmartRefreshLayout layout, boolean up, View list, int expectedRows) {
        // autoLoadMore and autoRefresh return false when SmartRefreshLayout does not start the
        // action, so such a layout fails at once instead of timing out in the wait below.
        assertTrue("the layout takes no pull", up ? layout.autoLoadMore() : layout.autoRefresh());
        waitFor(() -> {
            idleFor(50);
            // Both conditions are needed. When the expected count equals the current one, as in
            // pullOffline, only the return to RefreshState.None shows that the load has ended.
            return rows(list) == expectedRows && layout.getState() == RefreshState.None;
        });
    }

    /** A load more with no network: the layout ends its loading and the rows stay. */
    private static void pullOffline(SmartRefreshLayout layout, View list) {
        // Because the expected count is the one already shown, the pull passes only once the
        // failed load has finished and left every row in place.
        int shown = rows(list);
        offline(() -> pull(layout, true, list, shown));
    }

    /** A pull to refresh with no reply yet, and a tap on the first row still on screen. */
    private static void tapWhileRefreshing(OnRefreshListener screen, SmartRefreshLayout layout, View list) {
        View shown = row(list, 0);
        pause();
        drainStarted();
        // The row was taken before the refresh, so the click lands on a view whose item the
        // refresh is replacing. Both steps run in one block synchronized on api, so other code
        // that locks that object cannot run between them.
        synchronized (api) {
            screen.onRefresh(layout);
            shown.performClick();
        }
    }

    @Test
    public void searchShowsCategoriesAndRefusesAnEmptyQuery() {
        agreeAndRegister();
        SearchActivity search = start(SearchActivity.class, null);
        waitFor(() -> rows(search.findViewById(R.id.rv_hot)) == 3 && rows(search.findViewById(R.id.rv_recommend)) == 4);
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入您要找的职位", toast());
        clickRow(search.findViewById(R.id.rv_recommend), 1);
        Intent byClass = shadowOf(search).getNextStartedActivity();
        assertEquals("线上兼职", byClass.getStringExtra("class"));
        ((TextView) search.findViewById(R.id.et_start_search)).setText("兼");
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("兼", shadowOf(search).getNextStartedActivity().getStringExtra("search"));
    }

    @Test
    public void searchResultsPageAndRefresh() {
        agreeAndRegister();
        Bundle extras = new Bundle();
        extras.putString("search", "");
        extras.putString("class", "日结兼职");
        extras.putString("id", "");
        extras.putString("title", "日结兼职");
        SearchDetailActivity results = start(SearchDetailActivity.class, extras);
        View list = results.findViewById(R.id.recyclerView);
        // The first page holds 5 rows and a load more adds 1, giving 6.
        waitFor(() -> rows(list) == 5);
        SmartRefreshLayout layout = results.findViewById(R.id.refreshLayout);
        // The offline load more comes first, so the next pull, which still expects 6, checks that
        // the failure did not lose the 6th row.
        pullOffline(layout, list);
        pull(layout, true, list, 6);
        pull(layout, false, list, 5);
        // Reaching 6 again shows that, after a refresh, loading more fetches the second page once
        // more.
        pull(layout, true, list, 6);
        // The stale tap happens mid-refresh, and once the list is back to 5 rows nothing may have
        // been started by it.
        tapWhileRefreshing(results, layout, list);
        waitFor(() -> rows(list) == 5);
        assertNull("a cleared row opened a job", shadowOf(results).getNextStartedActivity());
        // The same extras are reused with the class cleared and a query expected to match nothing,
        // which must show tv_empty.
        extras.putString("class", "");
        extras.putString("search", "没有这个岗位");
        SearchDetailActivity none = start(SearchDetailActivity.class, extras);
        waitFor(() -> none.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void classPageHasATabPerCarouselClassWithItsJobs() {
        agreeAndRegister();
        Bundle extras = new Bundle();
        extras.putInt("pos", 2);
        StartSecondLbClassActivity page = start(StartSecondLbClassActivity.class, extras);
        TabLayout tabs = page.findViewById(R.id.tabLayout);
        waitFor(() -> tabs.getTabCount() == 3);
        assertEquals("校园兼职", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        ViewPager pager = page.findViewById(R.id.vp_class);
        // instantiateItem hands back the fragment for page 2 so its list can be reached. Its
        // getView() is non-null only once that fragment's view exists.
        View jobs = ((Fragment) pager.getAdapter().instantiateItem(pager, 2)).getView().findViewById(R.id.recyclerView);
        waitFor(() -> rows(jobs) == 2);
        clickRow(jobs, 0);
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("105", detail.getStringExtra("job_id"));
    }

    @Test
    public void companyPageSelectsTheCompanyAndItsTitleFollowsThePager() {
        agreeAndRegister();
        Bundle extras = new Bundle();
        extras.putString("id", "c2");
        // "id" c2 with "position" 1 must open the pager on page 1, whose list holds 4 jobs.
        extras.putInt("position", 1);
        StartSecondCompanyActivity page = start(StartSecondCompanyActivity.class, extras);
        ViewPager pager = page.findViewById(R.id.vp_class);
        waitFor(() -> pager.getAdapter() != null && pager.getCurrentItem() == 1);
        View jobs = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView().findViewById(R.id.recyclerView);
        waitFor(() -> rows(jobs) == 4);
        View indicator = page.findViewById(R.id.magic_indicator);
        pager.setCurrentItem(2);
        idleFor(100);
        java.util.List<TextView> titles = new java.util.ArrayList<>();
        collectTitles(indicator, titles);
        assertEquals(3, titles.size());
        // getTextSize is in pixels, so dividing by scaledDensity gives sp. The title of the now
        // selected page 2 must be 16sp and that of page 1 14sp, each within 0.01.
        assertEquals(16f, titles.get(2).getTextSize() / page.getResources().getDisplayMetrics().scaledDensity, 0.01);
        assertEquals(14f, titles.get(1).getTextSize() / page.getResources().getDisplayMetrics().scaledDensity, 0.01);
    }

    /**
     * Walks the view tree depth first in child order, so the list follows the indicator's order of
     * titles. A TextView with another id is skipped and ends that branch.
     */
    private static void collectTitles(View view, java.util.List<TextView> out) {
        if (view instanceof TextView && view.getId() == R.id.tv_title) {
            out.add((TextView) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectTitles(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void findTopicsOpenTheirPagedJobs() {
        MainActivity main = loggedInMain("13800007777");
        main.findViewById(R.id.ll_main_find).performClick();
        View find = main.getSupportFragmentManager().findFragmentByTag(FindFragment.class.getName()).getView();
        clickRow(find.findViewById(R.id.rv_find), 1);
        Intent topic = shadowOf(main).getNextStartedActivity();
        assertEquals("f2", topic.getStringExtra("fxid"));
        assertEquals("高薪日结", topic.getStringExtra("title"));
        // The captured intent is started by hand, so the test keeps the controller and can later
        // pause and resume the topic screen.
        org.robolectric.android.controller.ActivityController<FindSecondActivity> screen = org.robolectric.Robolectric.buildActivity(FindSecondActivity.class, topic).setup();
        FindSecondActivity list = screen.get();
        assertEquals("当天完工当天结算", ((TextView) list.findViewById(R.id.tv_content)).getText().toString());
        View jobs = list.findViewById(R.id.recyclerView);
        // Here the first page holds 5 jobs and a load more adds 2, giving 7.
        waitFor(() -> rows(jobs) == 5);
        SmartRefreshLayout layout = list.findViewById(R.id.refreshLayout);
        pullOffline(layout, jobs);
        pull(layout, true, jobs, 7);
        pull(layout, false, jobs, 5);
        pull(layout, true, jobs, 7);
        // Back from a job's page: the first page is shown again, once.
        screen.pause().resume();
        waitFor(() -> rows(jobs) == 5);
        tapWhileRefreshing(list, layout, jobs);
        waitFor(() -> rows(jobs) == 5);
        assertNull("a cleared row opened a job", shadowOf(list).getNextStartedActivity());
    }
}
