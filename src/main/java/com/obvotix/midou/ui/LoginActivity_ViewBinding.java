/*
 * Binds LoginActivity's input fields and click targets to its views. The constructor runs the base
 * binding, looks up each required view under source, saves four of them on the activity, and
 * routes six clicks to onViewClicked through DebouncingOnClickListener. unbind reverses this: it
 * clears the activity fields, detaches every listener, then unbinds the base.
 */
package com.obvotix.midou.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvotix.midou.R;
import com.obvotix.midou.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind, which marks the bindings as cleared. A second unbind call then
     * throws.
     */
    private LoginActivity target;

    /**
     * Each clickable view is kept here so unbind can detach its listener, including the four views
     * never stored on the activity.
     */
    private View viewAgree;

    private View viewGetCode;

    private View viewLogin;

    private View viewUserAgreement;

    private View viewPrivacyAgreement;

    private View viewLoginYoumeng;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // With no root given, lookups start from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The description string names the field in the error raised when the view is missing or
        // has the wrong type.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // iv_agree and tv_get_code are both fields and click targets, so each is looked up once
        // and then cast for the field.
        view = Utils.findRequiredView(source, R.id.iv_agree, "field 'ivAgree' and method 'onViewClicked'");
        target.ivAgree = Utils.castView(view, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
        viewAgree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        viewGetCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining four views are only click targets, so they are found without a cast or a
        // field.
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
        viewUserAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "method 'onViewClicked'");
        viewPrivacyAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_youmeng, "method 'onViewClicked'");
        viewLoginYoumeng = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Activity fields are cleared before the listeners, and super.unbind runs last, after this
        // class's own references are released.
        target.etPhone = null;
        target.etCode = null;
        target.ivAgree = null;
        target.tvGetCode = null;

        viewAgree.setOnClickListener(null);
        viewAgree = null;
        viewGetCode.setOnClickListener(null);
        viewGetCode = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewUserAgreement.setOnClickListener(null);
        viewUserAgreement = null;
        viewPrivacyAgreement.setOnClickListener(null);
        viewPrivacyAgreement = null;
        viewLoginYoumeng.setOnClickListener(null);
        viewLoginYoumeng = null;

        super.unbind();
    }
}
