/*
 * Reuses the class pager with its fragments but takes page titles from a company list, matched by
 * page position.
 */
package com.obvotix.midou.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obvotix.midou.response.HelpResponse;

import java.util.Collections;
import java.util.List;

/**
 * One page a company, titled with the company.
 */
public class FragmentCompanyAdapter extends FragmentClassLbAdapter {

    private final List<HelpResponse.DataDTO.UserInfosDTO> companies;

    public FragmentCompanyAdapter(FragmentManager fm, List<Fragment> fragments, List<HelpResponse.DataDTO.UserInfosDTO> companies) {
        // The parent's class list is left empty because getPageTitle below is overridden and never
        // reads it.
        super(fm, fragments, Collections.<HelpResponse.DataDTO.LbClassDTO>emptyList());
        this.companies = companies;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return companies.get(position).getName();
    }
}
