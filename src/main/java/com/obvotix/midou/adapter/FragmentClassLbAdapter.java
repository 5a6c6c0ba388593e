/*
 * Backs a ViewPager with ready-made fragments, one page each. The page count comes from the
 * fragment list, and each page title comes from the class at the same position.
 */
package com.obvotix.midou.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obvotix.midou.response.HelpResponse;

import java.util.List;

/**
 * One page a class, titled with the class.
 */
public class FragmentClassLbAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final List<? extends HelpResponse.DataDTO.LbClassDTO> classes;

    public FragmentClassLbAdapter(FragmentManager fm, List<Fragment> fragments, List<? extends HelpResponse.DataDTO.LbClassDTO> classes) {
        // With this behaviour only the page on screen reaches the resumed state; the pages on
        // either side stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.classes = classes;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The classes list must be at least as long as the fragment list, since titles are read by
        // page position.
        return classes.get(position).getTitle();
    }
}
