/*
 * Shows a paged, pull-to-refresh list of tasks for the "fxid" passed in the launching intent,
 * under a title and text taken from the same extras. initView creates one list that both this
 * activity and the adapter use. onResume and onRefresh reset pageIndex to 0, and onLoadMore
 * advances it; each then calls loadData, which posts the task-list request with this activity as
 * the callback. onSuccess appends the returned page, clearing the list first when the page is 0,
 * while onFailure moves the counter back. Tapping a row opens DetailActivity with that row's id.
 */
package com.obvotix.midou.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;
import com.obvotix.midou.R;
import com.obvotix.midou.adapter.FirstPageClassAdapter;
import com.obvotix.midou.base.ActivityStack;
import com.obvotix.midou.base.BaseActivity;
import com.obvotix.midou.base.PreferenceStore;
import com.obvotix.midou.request.ApiUrls;
import com.obvotix.midou.request.HttpRequest;
import com.obvotix.midou.response.TaskResponse;
import com.obvotix.midou.util.DeviceInfoUtils;
import com.obvotix.midou.util.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class FindSecondActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    /**
     * Zero-based page number sent as "page". onResume, onRefresh, onLoadMore and onFailure write
     * it, and onSuccess reads it to choose between replacing the list and appending to it.
     */
    private int pageIndex = 0;
    /**
     * The adapter is given this same list. It is changed in place rather than replaced, and every
     * change is followed by notifyDataSetChanged.
     */
    private List<TaskResponse.DataDTO.DataDTO2> dataList;
    private FirstPageClassAdapter adapter;

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_second;
    }

    /**
     * Shows the spinner, then sends ten fields twice over, as a map and as HttpParams, and
     * HttpRequest reports back through onSuccess or onFailure, both of which hide the spinner.
     * "area" falls back to a fixed city name when no location_city is stored.
     */
    private void loadData() {
        avi.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", PreferenceStore.getInstance().getString("token", ""));
        map.put("area", PreferenceStore.getInstance().getString("location_city", "北京市"));
        map.put("class", "");
        map.put("search", "");
        map.put("page", pageIndex + "");
        map.put("app_id", ApiUrls.getAppId());
        // "0" when DeviceInfoUtils reports an emulator, otherwise "1".
        map.put("is_az", DeviceInfoUtils.isEmulator(this) ? "0" : "1");
        map.put("lbtclass", "");
        map.put("fxid", getIntent().getExtras().getString("fxid"));
        map.put("uid", "");
        HttpParams params = new HttpParams();
        params.put("token", PreferenceStore.getInstance().getString("token", ""));
        params.put("area", PreferenceStore.getInstance().getString("location_city", "北京市"));
        params.put("class", "");
        params.put("search", "");
        params.put("page", pageIndex + "");
        params.put("app_id", ApiUrls.getAppId());
        params.put("is_az", DeviceInfoUtils.isEmulator(this) ? "0" : "1");
        params.put("lbtclass", "");
        params.put("fxid", getIntent().getExtras().getString("fxid"));
        params.put("uid", "");
        new HttpRequest().post(ApiUrls.TASK_LIST, map, params, this);
    }

    @Override
    protected void initView() {
        tv_title.setText(getIntent().getExtras().getString("title"));
        tv_content.setText(getIntent().getExtras().getString("content"));
        dataList = new ArrayList<>();
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // A span count of 1 lays the grid out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        adapter = new FirstPageClassAdapter(this, dataList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // isNotFastClick comes from the base class, and when it returns false the tap is
                // ignored.
                if (isNotFastClick()) {
                    Bundle bundle = new Bundle();
                    // position indexes dataList directly, which lines up with the rows because the
                    // adapter was built on this list.
                    bundle.putString("job_id", dataList.get(position).getId());
                    launchActivity(DetailActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void onFailure(String errInfo) {
        // Both finish calls run whichever gesture started the request, so neither the refresh
        // animation nor the load-more animation is left spinning.
        avi.hide();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A failed load more steps the counter back, so the same page is asked for next time.
        if (pageIndex > 0) {
            pageIndex -= 1;
        }
    }

    @Override
    public void onSuccess(String responseStr) {
        avi.hide();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        try {
            TaskResponse taskResponse = new Gson().fromJson(responseStr, TaskResponse.class);
            // Only code 200 changes the list. Every other code leaves it as it was.
            if (taskResponse.getCode() == 200) {
                // With page 0 the list is replaced instead of extended. For example, returning to
                // the screen after loading pages 0 and 1 clears those rows before page 0 is added
                // again.
                if (pageIndex == 0) {
                    dataList.clear();
                }
                // If the body has no data object or no inner list, the exception thrown here is
                // caught below, and the list is unchanged.
                dataList.addAll(taskResponse.getData().getData());
                adapter.notifyDataSetChanged();
            } else if (3 != taskResponse.getCode()) {
                // 状态码 3 不提示
                ToastHelper.showToastCenter(taskResponse.getMsg());
            }
        } catch (Exception e) {
            // Catches malformed JSON as well as missing fields. The list stays as it was, and
            // pageIndex is not rolled back.
            ToastHelper.showToastCenter("数据解析错误");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page on every return to the screen; page 0 replaces the list.
        pageIndex = 0;
        // Shows the saved extras' content fresh each time, because the list is reloaded from page
        // 0 on every resume.
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // onFailure steps the counter back when this request fails.
        pageIndex += 1;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Empties the visible list before the request so stale rows do not show while reloading.
        // onSuccess clears it again for page 0.
        pageIndex = 0;
        dataList.clear();
        adapter.notifyDataSetChanged();
        loadData();
    }

    @Override
    public void setStatusBarHeight() {
        // Sets iv to the height of the status bar. The cast requires iv to sit inside a
        // RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv.getLayoutParams();
        params.height = DeviceInfoUtils.getStatusBarHeight(this);
        iv.setLayoutParams(params);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            ActivityStack.finishActivity(this);
        }
    }
}
