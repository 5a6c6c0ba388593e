/*
 * Shows a help center with six topic entries whose links all come from a single request sent in
 * initData. onSuccess stores the parsed response whatever code it carries, and onFailure only
 * shows the error text. onViewClicked maps each topic view to one link getter of the stored data
 * and opens H5Activity with type 2. The back button finishes the activity whether or not data has
 * arrived.
 */
package com.obvotix.midou.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.obvotix.midou.R;
import com.obvotix.midou.base.ActivityStack;
import com.obvotix.midou.base.BaseActivity;
import com.obvotix.midou.request.ApiUrls;
import com.obvotix.midou.request.HttpRequest;
import com.obvotix.midou.response.HelpResponse;
import com.obvotix.midou.util.ToastHelper;

import java.util.HashMap;

public class HelpCenterActivity extends BaseActivity {
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Stays null until a successful response is parsed; a topic tapped before then opens nothing.
     */
    private HelpResponse helpResponse;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_center;
    }

    @Override
    protected void initView() {
        tvTitle.setText("帮助中心");
    }

    /**
     * Each topic opens H5Activity with type 2 and that topic's link.
     */
    @OnClick({R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6,R.id.iv_back})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        // Back is exempt so the screen can be left before data loads. Any topic tap made while the
        // response or its data is null returns here.
        if ((helpResponse == null || helpResponse.getData() == null) && view.getId() != R.id.iv_back) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv1:
                // Each branch applies the base class's isNotFastClick, so a quick second tap does
                // not open a second page.
                if (isNotFastClick()) {
                    bundle.putString("url", helpResponse.getData().getXszn());
                    // Type 2 makes H5Activity show its generic detail title rather than an
                    // agreement title.
                    bundle.putInt("type", 2);
                    launchActivity(H5Activity.class, bundle);
                }
                break;
            case R.id.tv2:
                if (isNotFastClick()) {
                    bundle.putString("url", helpResponse.getData().getZjgl());
                    bundle.putInt("type", 2);
                    launchActivity(H5Activity.class, bundle);
                }
                break;
            case R.id.tv3:
                if (isNotFastClick()) {
                    bundle.putString("url", helpResponse.getData().getXrw());
                    bundle.putInt("type", 2);
                    launchActivity(H5Activity.class, bundle);
                }
                break;
            case R.id.tv4:
                if (isNotFastClick()) {
                    bundle.putString("url", helpResponse.getData().getCmgl());
                    bundle.putInt("type", 2);
                    launchActivity(H5Activity.class, bundle);
                }
                break;
            case R.id.tv5:
                if (isNotFastClick()) {
                    bundle.putString("url", helpResponse.getData().getHdgl());
                    bundle.putInt("type", 2);
                    launchActivity(H5Activity.class, bundle);
                }
                break;
            case R.id.tv6:
                if (isNotFastClick()) {
                    bundle.putString("url", helpResponse.getData().getWqgl());
                    bundle.putInt("type", 2);
                    launchActivity(H5Activity.class, bundle);
                }
                break;
            case R.id.iv_back:
                // Reached even with no data, because of the exemption above.
                ActivityStack.finishActivity(this);
                break;
        }
    }

    @Override
    protected void initData() {
        // The help request carries no fields at all.
        HashMap<String, Object> map = new HashMap<>();
        HttpParams params = new HttpParams();
        new HttpRequest().post(ApiUrls.HELP_CENTER, map, params, this);
    }

    @Override
    public void onFailure(String errInfo) {
        // Shows the error text as given. helpResponse keeps whatever it held before.
        ToastHelper.showToastCenter(errInfo);
    }

    @Override
    public void onSuccess(String responseStr) {
        try {
            // A parse error shows a toast, leaving helpResponse null or at its earlier value.
            helpResponse = new Gson().fromJson(responseStr, HelpResponse.class);
        } catch (Exception e) {
            ToastHelper.showToastCenter("数据解析错误");
        }
    }
}
