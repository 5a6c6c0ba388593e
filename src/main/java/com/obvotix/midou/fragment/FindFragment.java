/*
 * Shows the find topics as a vertical list. initData posts to the help-list endpoint with this
 * fragment as the callback, and onSuccess parses the reply with Gson and refills the topics list
 * that the adapter renders. The adapter is created in initView over that same list object, so
 * onSuccess changes the list in place instead of replacing it. Tapping a row hands that topic's
 * id, title and content to FindSecondActivity.
 */
package com.obvotix.midou.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.obvotix.midou.R;
import com.obvotix.midou.base.BaseFragment;
import com.obvotix.midou.request.ApiUrls;
import com.obvotix.midou.request.HttpRequest;
import com.obvotix.midou.response.HelpResponse;
import com.obvotix.midou.ui.FindSecondActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The find tab: the find topics of the config list; a topic opens its job list.
 */
public class FindFragment extends BaseFragment {
    @BindView(R.id.rv_find)
    RecyclerView rvFind;

    /**
     * The backing list, owned by this fragment and shared with the adapter; change it only in
     * place.
     */
    private final List<HelpResponse.DataDTO.FxDTO> topics = new ArrayList<>();
    private BaseQuickAdapter<HelpResponse.DataDTO.FxDTO, BaseViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initView() {
        rvFind.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each row shows the topic's title and content.
        adapter = new BaseQuickAdapter<HelpResponse.DataDTO.FxDTO, BaseViewHolder>(R.layout.item_find, topics) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, HelpResponse.DataDTO.FxDTO item) {
                holder.setText(R.id.tv_title, item.getTitle());
                holder.setText(R.id.tv_content, item.getContent());
            }
        };
        rvFind.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The opened screen reads the extras fxid, title and content.
                bundle.putString("fxid", topics.get(position).getId());
                bundle.putString("title", topics.get(position).getTitle());
                bundle.putString("content", topics.get(position).getContent());
                launchActivity(getContext(), FindSecondActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initData() {
        // Posts with an empty map and empty params; the reply arrives in onSuccess.
        new HttpRequest().post(ApiUrls.HELP_LIST, new HashMap<String, String>(), new HttpParams(), this);
    }

    @Override
    public void onSuccess(String result) {
        try {
            HelpResponse response = new Gson().fromJson(result, HelpResponse.class);
            // clear plus addAll keeps the list object the adapter holds, so notifyDataSetChanged
            // is enough to redraw.
            topics.clear();
            topics.addAll(response.getData().getFx());
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            // an unreadable reply leaves the topics as they were
        }
    }
}
