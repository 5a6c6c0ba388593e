/*
 * Hosts four tabbed fragments in one container and switches between them from a bottom bar of
 * icon-and-label pairs. initView puts the bound icons and labels into lists in tab order, then
 * initFragments reuses or creates the fragments, adds any that are not attached yet, and calls
 * switchTab(0). switchTab hides every fragment except the chosen one, then recolors labels and
 * swaps icons by the same index, so the lists, the icon arrays and tab numbers 0 to 3 must stay in
 * one order. Bar clicks play a bounce animation and switch tabs, and the back key must be pressed
 * twice within two seconds to exit.
 */
package com.obvotix.midou.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvotix.midou.R;
import com.obvotix.midou.base.BaseActivity;
import com.obvotix.midou.fragment.FindFragment;
import com.obvotix.midou.fragment.FirstPageFragment;
import com.obvotix.midou.fragment.MessageFragment;
import com.obvotix.midou.fragment.MyFragment;
import com.obvotix.midou.util.ElasticInterpolator;
import com.obvotix.midou.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    /**
     * 上次按下返回键的时间，二次点击退出程序需要用到
     */
    private long lastBackPressTime;
    @BindView(R.id.iv_main_start)
    ImageView ivStart;
    @BindView(R.id.tv_main_start)
    TextView tvStart;
    @BindView(R.id.iv_main_find)
    ImageView ivFind;
    @BindView(R.id.tv_main_find)
    TextView tvFind;
    @BindView(R.id.iv_main_message)
    ImageView ivMessage;
    @BindView(R.id.tv_main_message)
    TextView tvMessage;
    @BindView(R.id.iv_main_my)
    ImageView ivMy;
    @BindView(R.id.tv_main_my)
    TextView tvMy;
    /**
     * Icons for the selected state, indexed like iconViews: 0 start, 1 find, 2 message, 3 my.
     * switchTab reads iconsSelected[i] for the i-th icon view, so reordering this array without
     * reordering the lists shows the wrong icons.
     */
    private Integer[] iconsSelected = new Integer[]{
            R.mipmap.icon_main_started,R.mipmap.icon_main_finded,
            R.mipmap.icon_main_messaged,R.mipmap.icon_main_myed
    };
    /**
     * Unselected counterparts, in the same index order as iconsSelected.
     */
    private Integer[] iconsNormal = new Integer[]{
            R.mipmap.icon_main_start,R.mipmap.icon_main_find,
            R.mipmap.icon_main_message,R.mipmap.icon_main_my
    };
    private List<ImageView> iconViews = new ArrayList<>();
    private List<TextView> textViews = new ArrayList<>();
    /**
     * Scales the icon from 30% to full size on both axes at once over 1000 ms, with the elastic
     * interpolator producing the bounce; it changes only scale, not which image is shown.
     */
    private void animateIcon(ImageView imageView){
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(imageView,"scaleX",0.3f,1f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(imageView,"scaleY",0.3f,1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1000);
        animatorSet.setInterpolator(new ElasticInterpolator(0.4f));
        animatorSet.playTogether(animatorX,animatorY);
        animatorSet.start();
    }
    private FirstPageFragment firstPageFragment;
    private FindFragment findFragment;
    private MessageFragment messageFragment;
    private MyFragment myFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {

    }
    /**
     * Each fragment is first looked up by its class-name tag. After the activity is recreated, the
     * fragments the FragmentManager restored are reused instead of new copies being stacked in
     * main_content.
     */
    private void initFragments() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        if (null!=fragmentManager.findFragmentByTag(FirstPageFragment.class.getName())) {
            firstPageFragment = (FirstPageFragment) fragmentManager.findFragmentByTag(FirstPageFragment.class.getName());
        } else {
            firstPageFragment = new FirstPageFragment();
        }
        if (null!=fragmentManager.findFragmentByTag(FindFragment.class.getName())) {
            findFragment = (FindFragment) fragmentManager.findFragmentByTag(FindFragment.class.getName());
        } else {
            findFragment = new FindFragment();
        }
        if (null!=fragmentManager.findFragmentByTag(MessageFragment.class.getName())) {
            messageFragment = (MessageFragment) fragmentManager.findFragmentByTag(MessageFragment.class.getName());
        } else {
            messageFragment = new MessageFragment();
        }
        if (null!=fragmentManager.findFragmentByTag(MyFragment.class.getName())) {
            myFragment = (MyFragment) fragmentManager.findFragmentByTag(MyFragment.class.getName());
        } else {
            myFragment = new MyFragment();
        }

        // Only fragments that are not attached are added, each under the same class-name tag the
        // lookups above use. All four sit in main_content at once, and hide/show decides which one
        // is visible.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!firstPageFragment.isAdded()){
            transaction.add(R.id.main_content,firstPageFragment,FirstPageFragment.class.getName());
        }
        if (!findFragment.isAdded()){
            transaction.add(R.id.main_content,findFragment,FindFragment.class.getName());
        }
        if (!messageFragment.isAdded()){
            transaction.add(R.id.main_content,messageFragment,MessageFragment.class.getName());
        }
        if (!myFragment.isAdded()){
            transaction.add(R.id.main_content,myFragment,MyFragment.class.getName());
        }
        // commitAllowingStateLoss lets the commit run even after state has been saved, at the cost
        // of losing this transaction if the activity is later restored from that state.
        transaction.commitAllowingStateLoss();
        // currentTab starts at -1, so this first call always passes the early return and shows tab
        // 0.
        switchTab(0);
    }
    /**
     * Index of the tab on screen, 0 to 3; -1 means no tab has been shown yet.
     */
    int currentTab = -1;
    public void switchTab(int groupId /* 要显示的组ID */) {
        // 与当前显示一致，直接返回
        if (currentTab == groupId) {
            return;
        }
        // 更改当前组ID
        currentTab = groupId;

        // Hides every fragment except the target and shows the target in one transaction. For
        // groupId 2, the first-page, find and my fragments are hidden and the message fragment is
        // shown.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (currentTab != 0) {
            fragmentTransaction.hide(firstPageFragment);
        }
        if (currentTab != 1) {
            fragmentTransaction.hide(findFragment);
        }
        if (currentTab != 2) {
            fragmentTransaction.hide(messageFragment);
        }
        if (currentTab != 3) {
            fragmentTransaction.hide(myFragment);
        }
        if (currentTab == 0) {
            fragmentTransaction.show(firstPageFragment);
        }
        if (currentTab == 1) {
            fragmentTransaction.show(findFragment);
        }
        if (currentTab == 2) {
            fragmentTransaction.show(messageFragment);
        }
        if (currentTab == 3) {
            fragmentTransaction.show(myFragment);
        }
        fragmentTransaction.commitAllowingStateLoss();
        // Depends on initView having filled textViews and iconViews; if they are empty, the
        // fragments still switch but the bar is not restyled. The selected label gets the
        // highlight color and the others get the grey one.
        for (int i = 0; i < textViews.size(); i++) {
            textViews.get(i).setSelected(i == groupId);
            if (textViews.get(i).isSelected()){
                textViews.get(i).setTextColor(Color.parseColor("#73CFFB"));
            }else{
                textViews.get(i).setTextColor(Color.parseColor("#999999"));
            }
        }
        // Index i picks from both icon arrays. With groupId 1, the find icon gets its selected
        // image and the other three get their normal images.
        for (int i = 0; i < iconViews.size(); i++) {
            iconViews.get(i).setSelected(i == groupId);
            if (iconViews.get(i).isSelected()){
                iconViews.get(i).setImageResource(iconsSelected[i]);
            }else{
                iconViews.get(i).setImageResource(iconsNormal[i]);
            }
        }
    }
    @Override
    public void onSuccess(String result) {

    }

    @Override
    public void onFailure(String result) {

    }

    /**
     * 处理返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 如果点击的是返回键则二次点击退出程序
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // lastBackPressTime starts at 0, so the first press always shows the hint. Example: a
            // press at 10000 ms is recorded; a press at 11500 ms (1500 elapsed) exits, while one
            // at 12500 ms (2500 elapsed) shows the hint again and resets the time.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastHelper.showToastCenter("再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
                // Ends the whole process after finishing the activity, rather than only closing
                // this screen.
                System.exit(0);//退出整个应用程序
            }
            // Consuming the back key here stops the default handling from closing the activity on
            // the first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each bar item plays its bounce animation before switching. Clicking the current tab still
     * animates, but switchTab returns early and changes nothing.
     */
    @OnClick({R.id.ll_main_start, R.id.ll_main_find, R.id.ll_main_message, R.id.ll_main_my})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_main_find:
                animateIcon(ivFind);
                switchTab(1);
                break;
            case R.id.ll_main_message:
                animateIcon(ivMessage);
                switchTab(2);
                break;
            case R.id.ll_main_my:
                animateIcon(ivMy);
                switchTab(3);
                break;
            case R.id.ll_main_start:
                animateIcon(ivStart);
                switchTab(0);
                break;
        }
    }

    /**
     * Fills both lists in tab order 0 to 3 before calling initFragments, because initFragments
     * calls switchTab, which styles the bar from these lists.
     */
    @Override
    protected void initView() {
        iconViews.add(ivStart);
        iconViews.add(ivFind);
        iconViews.add(ivMessage);
        iconViews.add(ivMy);
        textViews.add(tvStart);
        textViews.add(tvFind);
        textViews.add(tvMessage);
        textViews.add(tvMy);
        initFragments();
    }
}
