/*
 * Shows a paged list of companies loaded with one POST to ApiUrls.HELP_LIST. initView reads the
 * "id" and "position" extras and creates the lists; initData sends the request, and this activity
 * is also its callback. onSuccess turns each parsed user info into one FirstPageCompanyFragment
 * and builds the scrolling title strip from the same list. It then binds the strip to the pager
 * and moves to the page whose id matches the "id" extra. initView has to run before any response
 * arrives, because onSuccess clears and fills the lists it creates.
 */
package com.obvotix.midou.ui;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.obvotix.midou.R;
import com.obvotix.midou.adapter.FirstPageClassAdapter;
import com.obvotix.midou.adapter.FragmentCompanyAdapter;
import com.obvotix.midou.adapter.UserInfoTitleAdapter;
import com.obvotix.midou.base.ActivityStack;
import com.obvotix.midou.base.BaseActivity;
import com.obvotix.midou.fragment.FirstPageCompanyFragment;
import com.obvotix.midou.request.ApiUrls;
import com.obvotix.midou.request.HttpRequest;
import com.obvotix.midou.response.HelpResponse;
import com.obvotix.midou.util.ToastHelper;
import util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

//招聘企业列表
public class StartSecondCompanyActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.vp_class)
    ViewPager vp_class;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    /**
     * One page per entry of userInfos, at the same index. This list object is handed to the
     * adapter when it is created, and later loads refill it in place.
     */
    private List<Fragment> fragments;
    private HelpResponse helpResponse;
    private List<HelpResponse.DataDTO.UserInfosDTO> userInfos;
    private FirstPageClassAdapter classAdapter;
    /**
     * Read from the "id" extra and compared with each user info id to choose the page shown after
     * a load.
     */
    private String companyId;
    private int position;
    private FragmentCompanyAdapter fragmentAdapter;

    @Override
    public void onSuccess(String response) {
        try {
            // A parse failure or null data shows a toast, leaving the pages from the previous
            // load in place.
            helpResponse = new Gson().fromJson(response, HelpResponse.class);
            //添加fragment
            fragments.clear();
            userInfos.clear();
            // If the response has no data or no userInfos, this call throws and the catch block
            // shows the toast.
            userInfos.addAll(helpResponse.getData().getUserInfos());
            for (int i = 0; i < userInfos.size(); i++) {
                FirstPageCompanyFragment companyFragment = new FirstPageCompanyFragment();
                companyFragment.setBgImg(userInfos.get(i).getBjimg());
                companyFragment.setCompanyId(userInfos.get(i).getId());
                fragments.add(companyFragment);
            }

            // The adapter is made only on the first successful load. Later loads refill the lists
            // it was given and then call notifyDataSetChanged.
            if (fragmentAdapter == null) {
                fragmentAdapter = new FragmentCompanyAdapter(getSupportFragmentManager(), fragments, userInfos);
                vp_class.setAdapter(fragmentAdapter);
            } else {
                fragmentAdapter.notifyDataSetChanged();
            }

            // A new navigator is built on every load, so the title strip always matches the
            // refreshed userInfos.
            CommonNavigator commonNavigator = new CommonNavigator(this);
            commonNavigator.setAdapter(
                    new UserInfoTitleAdapter(userInfos, vp_class));

            magic_indicator.setNavigator(commonNavigator);
            LinearLayout titleContainer = commonNavigator.getTitleContainer();
            titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            // Sets a 15 dp padding, converted to pixels, on the dividers placed between titles.
            titleContainer.setDividerPadding(DensityUtil.dp2px(this, 15.0));

            // Binding lets the indicator follow the pager's scrolling and page selection.
            ViewPagerHelper.bind(magic_indicator, vp_class);

            //选中
            for (int i = 0; i < userInfos.size(); i++) {
                // companyId comes from the "id" extra; if it is null or no company matches, the
                // pager stays where it was.
                if (TextUtils.equals(companyId, userInfos.get(i).getId())) {
                    // The loop has no break, so the last match wins. For ids [a, b, a] and
                    // companyId a, the pager ends on page 2.
                    vp_class.setCurrentItem(i);
                }
            }
        } catch (Exception exception) {
            ToastHelper.showToastCenter("数据解析错误");
        }
    }

    @Override
    public void onFailure(String error) {
        // Failures are only logged, so a first load that fails leaves the pager empty.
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_second_company;
    }

    @Override
    protected void initView() {
        tv_title.setText("招聘企业");
        // The launching intent must carry extras. getInt returns 0 when "position" is absent.
        companyId = getIntent().getExtras().getString("id");
        position = getIntent().getExtras().getInt("position");
        userInfos = new ArrayList<>(); //顶部分类list
        fragments = new ArrayList<>();
    }


    @Override
    protected void initData() {
        requestCompanyList();
    }

    private void requestCompanyList() {
        Map<String, String> mapParams = new HashMap<>();
        HttpParams params = new HttpParams();
        // Sends empty parameters. The reply comes back to onSuccess or onFailure, because this
        // activity is passed as the callback.
        new HttpRequest().post(ApiUrls.HELP_LIST, mapParams, params, this);
    }

}
