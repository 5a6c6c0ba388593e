/*
 * Loads the first page of the task list and shows it as a vertical list whose rows open
 * DetailActivity with the job's id. initData builds a field map from the stored token and city,
 * the app id, an emulator flag, the class id and the company id, copies it into HttpParams, and
 * posts both. onSuccess refills the adapter's list only when the reply's code is 200. The class id
 * comes from the two-argument constructor, and a subclass can set companyId before the view is
 * created to filter by company.
 */
package com.obvotix.midou.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.obvotix.midou.R;
import com.obvotix.midou.adapter.FirstPageClassAdapter;
import com.obvotix.midou.base.BaseFragment;
import com.obvotix.midou.base.PreferenceStore;
import com.obvotix.midou.request.ApiUrls;
import com.obvotix.midou.request.HttpRequest;
import com.obvotix.midou.response.TaskResponse;
import com.obvotix.midou.ui.DetailActivity;
import com.obvotix.midou.util.DeviceInfoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A class's jobs (the task list filtered by lbtclass); a row opens the job's detail.
 */
public class StartSecondLbClassFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private final List<TaskResponse.DataDTO.DataDTO2> jobs = new ArrayList<>();
    private FirstPageClassAdapter adapter;
    /**
     * classId and companyId default to empty strings, which are sent unchanged.
     */
    private String classId = "";
    /**
     * Package-visible so FirstPageCompanyFragment can set it; sent as uid.
     */
    String companyId = "";

    public StartSecondLbClassFragment() {
    }

    /**
     * Keeps only id; title is not stored.
     */
    public StartSecondLbClassFragment(String title, String id) {
        this.classId = id;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_start_second_lb_class;
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FirstPageClassAdapter(getContext(), jobs);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen only when the base class's isNotFastClick allows it.
                if (isNotFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("job_id", jobs.get(position).getId());
                    launchActivity(getContext(), DetailActivity.class, bundle);
                }
            }
        });
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", PreferenceStore.getInstance().getString("token", ""));
        // Sends a fixed default city when no location_city is stored.
        map.put("area", PreferenceStore.getInstance().getString("location_city", "北京市"));
        map.put("class", "");
        map.put("search", "");
        // Always requests page 0, so only the first page is fetched.
        map.put("page", "0");
        map.put("app_id", ApiUrls.getAppId());
        // is_az is 0 on an emulator and 1 otherwise.
        map.put("is_az", DeviceInfoUtils.isEmulator(getContext()) ? "0" : "1");
        map.put("lbtclass", classId);
        map.put("fxid", "");
        map.put("uid", companyId);
        HttpParams params = new HttpParams();
        // The same fields go into both the map and the HttpParams that are posted.
        for (Map.Entry<String, String> field : map.entrySet()) {
            params.put(field.getKey(), field.getValue());
        }
        new HttpRequest().post(ApiUrls.TASK_LIST, map, params, this);
    }

    @Override
    public void onSuccess(String result) {
        try {
            TaskResponse response = new Gson().fromJson(result, TaskResponse.class);
            // A code other than 200, or a reply that arrives before initView has built the
            // adapter, leaves the list unchanged.
            if (response.getCode() == 200 && adapter != null) {
                jobs.clear();
                jobs.addAll(response.getData().getData());
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // an unreadable reply leaves the list as it was
        }
    }
}
