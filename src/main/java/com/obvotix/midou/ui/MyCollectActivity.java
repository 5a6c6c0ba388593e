/*
 * Shows the user's collected items in a list and opens the detail screen for a tapped item.
 * initView creates the backing list and adapter, and initData adds the item click handler. Every
 * onResume calls loadData, which posts the stored token to the collect endpoint with this activity
 * as the callback. onSuccess parses the reply, refills the list and switches between the list and
 * the empty text; onFailure hides the loading indicator and shows a failure toast.
 */
package com.obvotix.midou.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.wang.avi.AVLoadingIndicatorView;
import com.obvotix.midou.R;
import com.obvotix.midou.adapter.MyCollectAdapter;
import com.obvotix.midou.base.ActivityStack;
import com.obvotix.midou.base.BaseActivity;
import com.obvotix.midou.base.PreferenceStore;
import com.obvotix.midou.request.ApiUrls;
import com.obvotix.midou.request.HttpRequest;
import com.obvotix.midou.response.MyCollectResponse;
import com.obvotix.midou.util.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCollectActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    private MyCollectAdapter adapter;
    /**
     * The adapter is given this same list instance. The list is changed in place and then
     * notifyDataSetChanged is called, so assigning a new list here would detach it from the
     * adapter.
     */
    private List<MyCollectResponse.DataDTO> dataList;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collect;
    }

    /**
     * Uses the adapter created in initView, so initView must run first. Position i indexes
     * dataList, and that item's id is passed to DetailActivity as job_id.
     */
    @Override
    protected void initData() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view,
                    int i) {
                Bundle bundle = new Bundle();
                bundle.putString("job_id",dataList.get(i).getId());
                launchActivity(DetailActivity.class,bundle);
            }
        });
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的收藏");
        dataList = new ArrayList<>();
        adapter = new MyCollectAdapter(this,dataList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ActivityStack.finishActivity(this);
                break;
        }
    }

    /**
     * Only ever 0 in this class, so each successful reply clears and replaces the list instead of
     * appending to it.
     */
    private int pageIndex = 0;
    @Override
    public void onSuccess(String result) {
        avi.hide();
        try {
            // Any exception while parsing or applying the reply, such as a null data list reaching
            // addAll, ends in the parse-error toast.
            MyCollectResponse response = new Gson().fromJson(result,MyCollectResponse.class);
            if (200==response.getCode()){
                if (pageIndex==0){
                    dataList.clear();
                }
                dataList.addAll(response.getData());
                // On code 200 with zero items, the empty text replaces the list; any item makes
                // the list visible again.
                if (pageIndex==0&&dataList.size()==0){
                    tv_empty.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }else{
                    tv_empty.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }else{
                // Codes other than 200 show the server message, except code 3, which gets no
                // toast.
                if (3!=response.getCode()){
                    ToastHelper.showToastCenter(response.getMsg());
                }
            }
        } catch (Exception e) {
            ToastHelper.showToastCenter("数据解析错误");
        }
    }

    /**
     * Sends the stored token both as a header and as a body field, using an empty string when none
     * is saved. onSuccess or onFailure hides the indicator again.
     */
    private void loadData(){
        avi.show();
        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("token", PreferenceStore.getInstance().getString("token",""));

        HttpParams bodyParams = new HttpParams();
        bodyParams.put("token",PreferenceStore.getInstance().getString("token",""));
        new HttpRequest().post(ApiUrls.MY_COLLECT,headerParams,bodyParams,this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    public void onFailure(String result) {
        avi.hide();
        pageIndex = 0;
        ToastHelper.showToastCenter("请求失败");
    }
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
}
