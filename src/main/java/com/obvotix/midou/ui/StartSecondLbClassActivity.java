/*
 * Shows one tab and page per category from the lbClass list in the HELP_LIST response. A
 * background image at the top changes to match the selected page. initView makes the title bar
 * transparent and reads the start page from the "pos" extra. initData sends the request and adds a
 * page listener. onSuccess fills lbClasses and imageUrls in matching order and then calls
 * setupTabs. setupTabs creates the fragments and the adapter, links the TabLayout, and jumps to
 * the start page. The page listener uses the page index as an index into imageUrls, so both lists
 * must keep the same order.
 */
package com.obvotix.midou.ui;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.obvotix.midou.R;
import com.obvotix.midou.adapter.FragmentClassLbAdapter;
import com.obvotix.midou.base.ActivityStack;
import com.obvotix.midou.base.BaseActivity;
import com.obvotix.midou.fragment.StartSecondLbClassFragment;
import com.obvotix.midou.request.ApiUrls;
import com.obvotix.midou.request.HttpRequest;
import com.obvotix.midou.response.HelpResponse;
import com.obvotix.midou.util.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分类页面，每个分类一个Tab，顶部背景图随选中页切换
 */
public class StartSecondLbClassActivity extends BaseActivity {

    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_top_bg)
    ImageView iv_top_bg;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp_class)
    ViewPager vp_class;
    /**
     * Holds the category entries. The pages, the tabs and imageUrls all follow its order.
     */
    private List<HelpResponse.DataDTO.LbClassDTO> lbClasses;
    private List<Fragment> fragments;
    private HelpResponse helpResponse;
    /**
     * Read from the "pos" extra; getInt gives 0 when the extra is absent.
     */
    private int startPosition; //开始位置
    private List<String> imageUrls;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_second_lb_class;
    }

    /**
     * The listener is added after the request is sent, but onSuccess is not expected to fill
     * imageUrls before it, since the response arrives later.
     */
    @Override
    protected void initData() {
        requestLbClassList();

        vp_class.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Works because imageUrls was built from lbClasses in order, so page i gets
                // category i's image.
                Glide.with(StartSecondLbClassActivity.this).load(imageUrls.get(position)).into(iv_top_bg);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @Override
    protected void initView() {
        // Alpha 00 makes the title bar fully transparent, so the top image shows through behind
        // the white back icon.
        ll_title.setBackgroundColor(Color.parseColor("#00000000"));
        tv_title.setVisibility(View.INVISIBLE);
        iv_back.setImageResource(R.mipmap.icon_white_back);
        lbClasses = new ArrayList<>();
        fragments = new ArrayList<>();
        imageUrls = new ArrayList<>();

        startPosition = getIntent().getExtras().getInt("pos");

    }

    @Override
    public void onSuccess(String response) {
        try {
            helpResponse = new Gson().fromJson(response, HelpResponse.class);
            lbClasses.addAll(helpResponse.getData().getLbClass());
            imageUrls.clear();
            // imageUrls is rebuilt from the whole lbClasses list, so its indexes stay in step with
            // the pages that setupTabs creates.
            for (int i = 0; i < lbClasses.size(); i++) {
                imageUrls.add(lbClasses.get(i).getImg());
            }
            // The first image is shown at once because onPageSelected does not fire for the page
            // that starts selected. An empty list throws here and the catch shows a toast.
            Glide.with(this).load(imageUrls.get(0)).into(iv_top_bg);
            // Runs after imageUrls is filled, because the jump to startPosition can call
            // onPageSelected, which reads it.
            setupTabs();
        } catch (Exception exception) {
            ToastHelper.showToastCenter("数据解析错误");
        }
    }

    @Override
    public void onFailure(String error) {
        Log.e("sujd====1", error);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ActivityStack.finishActivity(this);
                break;
        }
    }

    private void setupTabs() {
        for (int i = 0; i < lbClasses.size(); i++) {
            // Each fragment gets its category's title and id, in the same order as the list the
            // adapter receives.
            StartSecondLbClassFragment startSecondLbClassFragment = new StartSecondLbClassFragment(lbClasses.get(i).getTitle(), lbClasses.get(i).getId());
            fragments.add(startSecondLbClassFragment);
        }

        FragmentClassLbAdapter tabViewPagerAdapter = new FragmentClassLbAdapter(getSupportFragmentManager(), fragments, lbClasses);
        vp_class.setAdapter(tabViewPagerAdapter);
        // Linking the tabs before setCurrentItem makes the chosen tab follow the jump.
        tabLayout.setupWithViewPager(vp_class);
        // ViewPager limits the index to the valid pages. With 5 categories and pos 2,
        // onPageSelected(2) replaces image 0 with image 2. With pos 0 nothing changes, and image 0
        // stays.
        vp_class.setCurrentItem(startPosition);
    }

    private void requestLbClassList() {
        Map<String, String> mapParams = new HashMap<>();
        HttpParams params = new HttpParams();
        // Same endpoint and empty parameters as the company list. This screen reads the lbClass
        // part of the reply.
        new HttpRequest().post(ApiUrls.HELP_LIST, mapParams, params, this);
    }

}
