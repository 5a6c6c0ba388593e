/*
 * Builds the home tab from one reply of the help-list endpoint. initView sets up two horizontal
 * lists over lists the fragment owns, and initData posts the request. onSuccess parses the reply,
 * stores four config strings in PreferenceStore, refills the carousel and company lists in place,
 * and rebuilds the class pager with one StartSecondLbClassFragment per class, plus its tab
 * navigator and the indicator binding. Tapping a carousel item opens StartSecondLbClassActivity
 * with its position; tapping a company opens StartSecondCompanyActivity with the company's id and
 * position.
 */
package com.obvotix.midou.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.obvotix.midou.R;
import com.obvotix.midou.adapter.ClassTitleAdapter;
import com.obvotix.midou.adapter.FragmentClassLbAdapter;
import com.obvotix.midou.adapter.StartCompanyAdapter;
import com.obvotix.midou.adapter.StartPagerAdapter;
import com.obvotix.midou.base.BaseFragment;
import com.obvotix.midou.base.PreferenceStore;
import com.obvotix.midou.request.ApiUrls;
import com.obvotix.midou.request.HttpRequest;
import com.obvotix.midou.response.HelpResponse;
import com.obvotix.midou.ui.SearchActivity;
import com.obvotix.midou.ui.StartSecondCompanyActivity;
import com.obvotix.midou.ui.StartSecondLbClassActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The home tab: the search bar, the class carousel, the companies, and a job list per class under
 * the class tabs. It loads the config list, and keeps the texts and pages that other screens read
 * (share_img, help_wdbz, is_sh_msg, share_title).
 */
public class FirstPageFragment extends BaseFragment {
    @BindView(R.id.rv_top)
    RecyclerView rvTop;
    @BindView(R.id.rv_company)
    RecyclerView rvCompany;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_class)
    ViewPager vpClass;

    /**
     * These three lists back the carousel, the company row and the class tabs, and each reply
     * refills them in place.
     */
    private final List<HelpResponse.DataDTO.LbClassDTO> lbClasses = new ArrayList<>();
    private final List<HelpResponse.DataDTO.UserInfosDTO> companies = new ArrayList<>();
    private final List<HelpResponse.DataDTO.ClassDTO> classes = new ArrayList<>();
    private StartPagerAdapter pagerAdapter;
    private StartCompanyAdapter companyAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_first_page;
    }

    @Override
    protected void initView() {
        rvTop.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        pagerAdapter = new StartPagerAdapter(getContext(), lbClasses);
        rvTop.setAdapter(pagerAdapter);
        pagerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Only the tapped position is passed, under the key pos.
                bundle.putInt("pos", position);
                launchActivity(getContext(), StartSecondLbClassActivity.class, bundle);
            }
        });
        rvCompany.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        companyAdapter = new StartCompanyAdapter(getContext(), companies);
        rvCompany.setAdapter(companyAdapter);
        companyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // id is the company's id and position is its index in companies.
                bundle.putString("id", companies.get(position).getId());
                bundle.putInt("position", position);
                launchActivity(getContext(), StartSecondCompanyActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initData() {
        new HttpRequest().post(ApiUrls.HELP_LIST, new HashMap<String, String>(), new HttpParams(), this);
    }

    @OnClick(R.id.ll_search)
    public void onViewClicked(View view) {
        launchActivity(getContext(), SearchActivity.class);
    }

    @Override
    public void onSuccess(String result) {
        HelpResponse.DataDTO data;
        try {
            // If Gson can't parse the reply, the method ends with nothing changed.
            data = new Gson().fromJson(result, HelpResponse.class).getData();
        } catch (Exception e) {
            return;
        }
        // vpClass is null before binding and after unbind, so a reply arriving then is dropped; a
        // reply with no data changes nothing either.
        if (data == null || vpClass == null) {
            return;
        }
        // These four keys are written on every successful reply, before the lists are touched.
        PreferenceStore.getInstance().putString("share_img", data.getShare_img());
        PreferenceStore.getInstance().putString("help_wdbz", data.getHelp_wdbz());
        PreferenceStore.getInstance().putString("is_sh_msg", data.getIs_sh_msg());
        PreferenceStore.getInstance().putString("share_title", data.getShare_title());
        lbClasses.clear();
        lbClasses.addAll(data.getLbClass());
        pagerAdapter.notifyDataSetChanged();
        companies.clear();
        companies.addAll(data.getUserInfos());
        companyAdapter.notifyDataSetChanged();
        classes.clear();
        classes.addAll(data.getClassX());
        // Each reply creates fresh page fragments, each given its class's id to filter its job
        // list.
        List<Fragment> fragments = new ArrayList<>();
        for (HelpResponse.DataDTO.ClassDTO item : classes) {
            fragments.add(new StartSecondLbClassFragment(item.getTitle(), item.getId()));
        }
        // The adapter gets fragments and classes in the same order, so page i belongs to class i;
        // the child fragment manager ties the pages to this fragment.
        vpClass.setAdapter(new FragmentClassLbAdapter(getChildFragmentManager(), fragments, classes));
        CommonNavigator navigator = new CommonNavigator(getContext());
        // Tab titles come from the same classes list and a tapped tab moves vpClass;
        // ViewPagerHelper then keeps the indicator and the pager scrolling together.
        navigator.setAdapter(new ClassTitleAdapter(classes, vpClass));
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, vpClass);
    }
}
