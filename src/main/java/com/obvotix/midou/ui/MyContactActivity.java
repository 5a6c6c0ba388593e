/*
 * Shows a list fetched from the contact endpoint with the stored token and opens the detail screen
 * for a tapped item. Loading starts once from initData, not on every resume, so the list does not
 * refresh when the user comes back from the detail screen. initView must run before initData,
 * because initData calls loadData and uses the adapter. onSuccess parses the reply, replaces the
 * list and switches between the list and the empty text; onFailure hides the indicator and shows a
 * toast.
 */
package com.obvotix.midou.ui;

import android.os.Bundle;
import android.view.View;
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
import com.obvotix.midou.adapter.MyContactAdapter;
import com.obvotix.midou.base.ActivityStack;
import com.obvotix.midou.base.BaseActivity;
import com.obvotix.midou.base.PreferenceStore;
import com.obvotix.midou.request.ApiUrls;
import com.obvotix.midou.request.HttpRequest;
import com.obvotix.midou.response.MyContactResponse;
import com.obvotix.midou.util.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyContactActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    private MyContactAdapter adapter;
    /**
     * The adapter holds this same list instance, which is cleared and refilled in place.
     */
    private List<MyContactResponse.DataDTO> dataList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_contact;
    }

    @Override
    protected void initData() {
        // loadData only sends the request. The reply arrives later through onSuccess, which needs
        // the adapter that initView has already attached.
        loadData();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view,
                    int i) {
                Bundle bundle = new Bundle();
                // The tapped position indexes dataList directly, and that item's id is passed to
                // DetailActivity as job_id.
                bundle.putString("job_id",dataList.get(i).getId());
                launchActivity(DetailActivity.class,bundle);
            }
        });
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的报名");
        dataList = new ArrayList<>();
        adapter = new MyContactAdapter(this, dataList);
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
     * Stays 0 here apart from the reset in onFailure, so each successful reply replaces the list
     * rather than appending a page.
     */
    private int pageIndex = 0;
    @Override
    public void onSuccess(String result) {
        avi.hide();
        // Parse errors and a null data list are both caught and reported with the parse-error
        // toast.
        try {
            MyContactResponse response = new Gson().fromJson(result,MyContactResponse.class);
            if (200==response.getCode()){
                if (pageIndex==0){
                    dataList.clear();
                }
                dataList.addAll(response.getData());
                // The empty text appears only on code 200 with no items; otherwise the list is
                // shown.
                if (pageIndex==0&&dataList.size()==0){
                    tv_empty.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }else{
                    tv_empty.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }else{
                // A non-200 code shows the server message unless the code is 3, which is dropped
                // without a toast.
                if (3!=response.getCode()){
                    ToastHelper.showToastCenter(response.getMsg());
                }
            }
        } catch (Exception e) {
            ToastHelper.showToastCenter("数据解析错误");
        }
    }

    /**
     * Sends the saved token, or an empty string if none is saved, as both a header and a body
     * field. onSuccess or onFailure hides the indicator.
     */
    private void loadData(){
        avi.show();
        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("token", PreferenceStore.getInstance().getString("token",""));

        HttpParams bodyParams = new HttpParams();
        bodyParams.put("token",PreferenceStore.getInstance().getString("token",""));
        new HttpRequest().post(ApiUrls.MY_CONTACT,headerParams,bodyParams,this);
    }

    @Override
    public void onFailure(String result) {
        avi.hide();
        // Resets paging so the next reply is treated as a first page.
        pageIndex = 0;
        ToastHelper.showToastCenter("请求失败");
    }
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
}
