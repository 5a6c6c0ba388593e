package com.obvotix.midou.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obvotix.midou.response.HelpResponse;

import java.util.List;

/**
 * One page a company, titled with the company.
 */
public class FragmentCompanyAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final List<HelpResponse.DataDTO.UserInfosDTO> companies;

    public FragmentCompanyAdapter(FragmentManager fm, List<Fragment> fragments, List<HelpResponse.DataDTO.UserInfosDTO> companies) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.companies = companies;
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
        return companies.get(position).getName();
    }
}
