/*
 * Shows a paged, one-column list of search results for the class, search text and category id
 * passed in the intent extras, and opens DetailActivity for a tapped item. initView builds the
 * list and adapter, and initData then sends the first request and sets the item click listener, so
 * initView must run first. Each request sends the current pageIndex, and onSuccess or onFailure
 * stops the spinner and both refresh animations. Page 0 replaces the list and may show the empty
 * text, while later pages append to it. pageIndex is shared by refresh, load more and both
 * callbacks.
 */
package com.obvotix.midou.ui;

import android.os.Bundle;
import android.view.View;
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

public class SearchDetailActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;

    /**
     * Created once in initView and handed to the adapter, then only cleared and filled in place,
     * so the adapter shows its contents after each notifyDataSetChanged.
     */
    private List<TaskResponse.DataDTO.DataDTO2> resultList;
    private FirstPageClassAdapter firstPageAdapter;
    /**
     * Zero-based page sent as "page". At 0, onSuccess clears the list before adding, and a later
     * page is appended.
     */
    private int pageIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_detail;
    }

    @Override
    protected void initData() {
        // Uses firstPageAdapter and resultList, so both must already be set by initView or this
        // throws a NullPointerException.
        loadSearchResults();
        firstPageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isNotFastClick()) {
                    Bundle bundle = new Bundle();
                    // position indexes resultList directly, which holds because the adapter was
                    // built on this same list.
                    bundle.putString("job_id", resultList.get(position).getId());
                    launchActivity(DetailActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Token and city come from PreferenceStore, falling back to an empty token and a fixed default
     * city. getExtras must not be null, and a missing "class", "search" or "id" extra is sent as
     * null.
     */
    private void loadSearchResults() {
        avi.show();
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", PreferenceStore.getInstance().getString("token", ""));
        paramsMap.put("area", PreferenceStore.getInstance().getString("location_city", "北京市"));
        paramsMap.put("class", getIntent().getExtras().getString("class"));
        paramsMap.put("search", getIntent().getExtras().getString("search"));
        paramsMap.put("page", pageIndex + "");
        paramsMap.put("app_id", ApiUrls.getAppId());
        // "0" when DeviceInfoUtils reports an emulator, "1" otherwise.
        paramsMap.put("is_az", DeviceInfoUtils.isEmulator(this) ? "0" : "1");

        //给一级列表请求添加分类ID
        paramsMap.put("lbtclass", getIntent().getExtras().getString("id"));
        paramsMap.put("fxid", "");
        paramsMap.put("uid", "");

        // Carries the same keys and values as paramsMap, and both are handed to post together.
        HttpParams params = new HttpParams();
        params.put("token", PreferenceStore.getInstance().getString("token", ""));
        params.put("area", PreferenceStore.getInstance().getString("location_city", "北京市"));//北京市
        params.put("class", getIntent().getExtras().getString("class"));
        params.put("search", getIntent().getExtras().getString("search"));
        params.put("page", pageIndex + "");
        params.put("app_id", ApiUrls.getAppId());
        params.put("is_az", DeviceInfoUtils.isEmulator(this) ? "0" : "1");

        //给一级列表请求添加分类ID
        params.put("lbtclass", getIntent().getExtras().getString("id"));
        params.put("fxid", "");
        params.put("uid", "");
        HttpRequest httpRequest = new HttpRequest();
        // This activity is the callback, so the reply arrives in onSuccess or onFailure.
        httpRequest.post(ApiUrls.SEARCH_URL, paramsMap, params, this);
    }

    @Override
    public void onSuccess(String result) {
        // The spinner and both refresh indicators stop before parsing, so they also stop when
        // parsing fails.
        avi.hide();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        try {
            Gson gson = new Gson();
            TaskResponse response = gson.fromJson(result, TaskResponse.class);
            if (response.getCode() == 200) {
                // Example: a pull to refresh sets pageIndex to 0, so the old rows are cleared and
                // page 0 fills the list. A load more from page 1 to page 2 appends page 2 after
                // the rows already shown.
                if (pageIndex == 0) {
                    resultList.clear();
                }
                resultList.addAll(response.getData().getData());

                // The empty text shows only when the first page comes back empty. An empty later
                // page keeps the list visible.
                if (pageIndex == 0 && resultList.size() == 0) {
                    tv_empty.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                } else {
                    tv_empty.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                }
                firstPageAdapter.notifyDataSetChanged();
            } else if (3 == response.getCode()) {
            } else {
                // Codes other than 200 and 3 show the server's message. Code 3 shows nothing and
                // leaves the list as it was.
                ToastHelper.showToastCenter(response.getMsg());
            }
        } catch (Exception e) {
            // Any exception, including a missing data field in the response, ends here and leaves
            // the list unchanged.
            ToastHelper.showToastCenter("数据解析错误");
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ActivityStack.finishActivity(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 0;
        // The list is emptied before the request returns, and the adapter is told at once.
        resultList.clear();
        firstPageAdapter.notifyDataSetChanged();
        loadSearchResults();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request, so onSuccess sees the new page number and appends;
        // onFailure steps it back when the request fails.
        pageIndex++;
        loadSearchResults();
    }

    @Override
    public void onFailure(String result) {
        // The list stays as it was, and a failed load more steps pageIndex back.
        avi.hide();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Example: a load more from page 0 to 1 that fails goes back to 0, so the next load more
        // asks for page 1 again. A failed refresh stays at 0.
        if (pageIndex > 0) {
            pageIndex--;
        }
    }

    @Override
    protected void initView() {
        tv_title.setText(getIntent().getExtras().getString("title"));
        resultList = new ArrayList<>();

        // This activity receives both the pull-to-refresh and the load-more callbacks.
        refreshLayout.setOnRefreshLoadMoreListener(this);//刷新、加载回调
        // A span count of 1 lays the items out in a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        firstPageAdapter = new FirstPageClassAdapter(this, resultList);
        recyclerView.setAdapter(firstPageAdapter);
    }
}
