/*
 * Offers job search by free text or by category, and hands every choice to SearchDetailActivity.
 * initData requests the category data, and onSuccess fills two grids from it: "hot" categories in
 * four columns and "recommend" categories in two. Each route into the detail screen sends the same
 * four keys, search, class, id and title. Only the values for that route are filled, and the rest
 * are empty. The hot grid sends id and title, the recommend grid sends the title as both class and
 * title, and the search button sends the typed text.
 */
package com.obvotix.midou.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.obvotix.midou.R;
import com.obvotix.midou.adapter.SearchHotAdapter;
import com.obvotix.midou.adapter.SearchRecommendAdapter;
import com.obvotix.midou.base.ActivityStack;
import com.obvotix.midou.base.BaseActivity;
import com.obvotix.midou.request.ApiUrls;
import com.obvotix.midou.request.HttpRequest;
import com.obvotix.midou.response.HelpResponse;
import com.obvotix.midou.util.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.et_start_search)
    EditText et_start_search;
    @BindView(R.id.rv_hot)
    RecyclerView rv_hot;
    @BindView(R.id.rv_recommend)
    RecyclerView rv_recommend;
    private SearchHotAdapter hotAdapter;
    private SearchRecommendAdapter recommendAdapter;
    /**
     * Holds the last parsed reply. The grids read from the two lists below, not from this object.
     */
    private HelpResponse searchResponse;
    private List<HelpResponse.DataDTO.LbClassDTO> lbClassList;
    private List<HelpResponse.DataDTO.ClassDTO> classList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    /**
     * The lists are created before the adapters and handed to them, so later refills in onSuccess
     * show up after a notify.
     */
    @Override
    protected void initView() {
        lbClassList = new ArrayList<>();
        classList = new ArrayList<>();
        rv_hot.setLayoutManager(new GridLayoutManager(this, 4));
        hotAdapter = new SearchHotAdapter(this, lbClassList);
        rv_hot.setAdapter(hotAdapter);
        rv_recommend.setLayoutManager(new GridLayoutManager(this, 2));
        recommendAdapter = new SearchRecommendAdapter(this, classList);
        rv_recommend.setAdapter(recommendAdapter);
        // Hot items open the detail screen by category id, with the title for display and search
        // and class empty.
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("search", "");
                bundle.putString("class", "");
                bundle.putString("id", lbClassList.get(position).getId());
                bundle.putString("title", lbClassList.get(position).getTitle());
                launchActivity(SearchDetailActivity.class, bundle);
            }
        });
        // Recommended items carry no id. Their title is sent both as the class filter and as the
        // title.
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("search", "");
                bundle.putString("class", classList.get(position).getTitle());
                bundle.putString("id", "");
                bundle.putString("title", classList.get(position).getTitle());
                launchActivity(SearchDetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initData() {
        // Both parameter sets are empty, and this activity receives the reply through onSuccess
        // and onFailure.
        HashMap<String, String> params = new HashMap<>();
        HttpParams httpParams = new HttpParams();
        new HttpRequest().post(ApiUrls.SEARCH_CATEGORIES, params, httpParams, this);
    }

    @Override
    public void onSuccess(String resBody) {
        try {
            searchResponse = new Gson().fromJson(resBody, HelpResponse.class);
            // The lists are cleared and refilled in place because the click handlers index these
            // same lists by position. Any exception, such as an unparsable body or missing data,
            // shows a toast.
            lbClassList.clear();
            lbClassList.addAll(searchResponse.getData().getLbClass());
            classList.clear();
            classList.addAll(searchResponse.getData().getClassX());
            hotAdapter.notifyDataSetChanged();
            recommendAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            ToastHelper.showToastCenter("数据解析错误");
        }
    }

    @Override
    public void onFailure(String message) {
        // Shows the request layer's message unchanged. The grids keep whatever they last held.
        ToastHelper.showToastCenter(message);
    }


    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.iv_back:
                ActivityStack.finishActivity(this);
                break;
            case R.id.tv_search:
                // Empty search text stops here with a prompt, and the detail screen is not opened.
                if (TextUtils.isEmpty(et_start_search.getText().toString())) {
                    ToastHelper.showToastCenter("请输入您要找的职位");
                    return;
                }
                bundle = new Bundle();
                // The typed text is the only filled route value, so id, title and class go out
                // empty.
                bundle.putString("search", et_start_search.getText().toString());
                bundle.putString("id", "");
                bundle.putString("title", "");
                bundle.putString("class", "");
                launchActivity(SearchDetailActivity.class, bundle);
                break;
        }
    }
}
