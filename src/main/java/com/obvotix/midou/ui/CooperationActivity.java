/*
 * Shows a business-cooperation page with a fixed title and, when preferences hold a non-empty
 * "is_sh_msg" value, that text as the body; the back button closes the screen.
 */
package com.obvotix.midou.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvotix.midou.R;
import com.obvotix.midou.base.ActivityStack;
import com.obvotix.midou.base.BaseActivity;
import com.obvotix.midou.base.PreferenceStore;

/**
 * 商务合作
 */
public class CooperationActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cooperation;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("商务合作");
        // With no stored value the default "" makes TextUtils.isEmpty true, so the content view
        // keeps the text from the layout instead of being blanked.
        String Merchant_Cooperation = PreferenceStore.getInstance().getString("is_sh_msg", "");
        if (!TextUtils.isEmpty(Merchant_Cooperation)) {
            tvContent.setText(Merchant_Cooperation);
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            ActivityStack.finishActivity(this);
        }
    }

    @Override
    public void onSuccess(String result) {

    }

    @Override
    public void onFailure(String errorCode) {

    }
}
