/*
 * Lists the chat records stored in the local database, highest id first, and keeps the list
 * current through EventBus. The fragment registers in onCreate and unregisters in onDestroy, and
 * each MessageRefreshEvent reloads the records on the main thread. initData does the first load by
 * calling the same refresh with a null event. Tapping a row opens ChatRoomActivity with road set
 * to chat_list, plus the record's job id, name, picture, company name and work name.
 */
package com.obvotix.midou.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotix.midou.R;
import com.obvotix.midou.base.BaseApplication;
import com.obvotix.midou.base.BaseFragment;
import com.obvotix.midou.chat.ChatRoomActivity;
import com.obvotix.midou.db.ChatJobRecord;
import com.obvotix.midou.db.ChatJobRecordDao;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import event.MessageRefreshEvent;

/**
 * The messages tab: the chats kept in the database, latest first, refreshed when a chat changes;
 * a row reopens its chat.
 */
public class MessageFragment extends BaseFragment {
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Shared with the adapter; refresh refills it in place.
     */
    private final List<ChatJobRecord> records = new ArrayList<>();
    private BaseQuickAdapter<ChatJobRecord, BaseViewHolder> adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate to onDestroy, so an event can arrive before initView has run;
        // refresh guards against that by checking adapter.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView() {
        rvMessage.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<ChatJobRecord, BaseViewHolder>(R.layout.item_message, records) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, ChatJobRecord item) {
                // Shows the default head picture when the record's image fails to load.
                Glide.with(mContext).load(item.getImg()).error(R.mipmap.iv_default_head).into((ImageView) holder.getView(R.id.iv_head));
                holder.setText(R.id.tv_name, item.getCompanyName());
                holder.setText(R.id.tv_content, item.getContent());
                holder.setText(R.id.tv_time, item.getTime());
            }
        };
        rvMessage.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChatJobRecord record = records.get(position);
                Bundle bundle = new Bundle();
                // road is always chat_list for chats opened from this list.
                bundle.putString("road", "chat_list");
                bundle.putString("job_id", record.getJobId());
                bundle.putString("name", record.getName());
                bundle.putString("img", record.getImg());
                bundle.putString("company_name", record.getCompanyName());
                bundle.putString("work_name", record.getWorkName());
                launchActivity(getContext(), ChatRoomActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initData() {
        // refresh never reads its argument, so passing null works for the first load.
        refresh(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(MessageRefreshEvent event) {
        // Skips the reload while the adapter hasn't been built or no DAO session exists.
        if (adapter == null || BaseApplication.getDaoSession() == null) {
            return;
        }
        records.clear();
        // Reads every record synchronously on the main thread, ordered by Id descending; ids 3, 7
        // and 5 are listed as 7, 5, 3.
        records.addAll(BaseApplication.getDaoSession().getChatJobRecordDao().queryBuilder()
                .orderDesc(ChatJobRecordDao.Properties.Id).list());
        adapter.notifyDataSetChanged();
        // The empty hint shows only when there are no records.
        tvEmpty.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
