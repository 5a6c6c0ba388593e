/*
 * Shows the user's picture and phone number and routes taps on five entry rows. initView fills
 * both views from the stored login_image and login_phone through onUserInfo, and that same method
 * handles UserInfoEvents posted later on the main thread, with type 0 for the picture and type 1
 * for the phone. The profile row posts an OpenMessageEvent instead of starting a screen; each of
 * the other four launches its own activity.
 */
package com.obvotix.midou.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obvotix.midou.R;
import com.obvotix.midou.base.BaseFragment;
import com.obvotix.midou.base.PreferenceStore;
import com.obvotix.midou.ui.CooperationActivity;
import com.obvotix.midou.ui.HelpCenterActivity;
import com.obvotix.midou.ui.MyCollectActivity;
import com.obvotix.midou.ui.MyContactActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.OpenMessageEvent;
import event.UserInfoEvent;

/**
 * The me tab: the user's picture and phone, and the entries to the profile, the collections, the
 * sign-ups, the help center and business cooperation.
 */
public class MyFragment extends BaseFragment {
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate to onDestroy, so events can arrive while no view is bound;
        // onUserInfo checks ivHead for that case.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView() {
        // Goes through the same path as a live update, with 0 for the picture and 1 for the phone;
        // an empty string is used when nothing is stored.
        onUserInfo(new UserInfoEvent(0, PreferenceStore.getInstance().getString("login_image", "")));
        onUserInfo(new UserInfoEvent(1, PreferenceStore.getInstance().getString("login_phone", "")));
    }

    @Override
    protected void initData() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfo(UserInfoEvent event) {
        // ivHead is null before binding and after unbind, so an event arriving then is dropped.
        if (ivHead == null) {
            return;
        }
        // Event types other than 0 and 1 are ignored.
        if (event.getType() == 0) {
            Glide.with(this).load(event.getValue()).error(R.mipmap.iv_default_head).into(ivHead);
        } else if (event.getType() == 1) {
            tvPhone.setText(event.getValue());
        }
    }

    @OnClick({R.id.ll_profile, R.id.ll_collect, R.id.ll_contact, R.id.ll_help, R.id.ll_cooperation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_profile:
                // Only posts the event; whoever subscribes to it decides what opens.
                EventBus.getDefault().post(new OpenMessageEvent());
                break;
            case R.id.ll_collect:
                launchActivity(getContext(), MyCollectActivity.class);
                break;
            case R.id.ll_contact:
                launchActivity(getContext(), MyContactActivity.class);
                break;
            case R.id.ll_help:
                launchActivity(getContext(), HelpCenterActivity.class);
                break;
            case R.id.ll_cooperation:
                launchActivity(getContext(), CooperationActivity.class);
                break;
        }
    }
}
