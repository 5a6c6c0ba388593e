/*
 * Reuses the class job list with a layout that adds a header picture. The picture URL and the
 * company id have to be set before the views are created, because initView and the inherited
 * initData read them.
 */
package com.obvotix.midou.fragment;

import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.obvotix.midou.R;

/**
 * A company's jobs (the task list filtered by uid) under the company's picture.
 */
public class FirstPageCompanyFragment extends StartSecondLbClassFragment {
    @BindView(R.id.iv_bg)
    ImageView ivBg;

    private String bgImg;

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public void setCompanyId(String companyId) {
        // Writes the inherited package-visible field that initData sends as uid.
        this.companyId = companyId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_first_page_company;
    }

    @Override
    protected void initView() {
        super.initView();
        // Shows the bundled detail background when loading bgImg fails.
        Glide.with(this).load(bgImg).error(R.mipmap.icon_detail_bg).into(ivBg);
    }
}
