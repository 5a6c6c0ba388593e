/*
 * Shows one job's details for the "job_id" extra, fetched again on every resume, and lets the user
 * toggle a collect flag and sign up. Every request sends the same values as a HashMap and as
 * HttpParams, and its reply returns through replyTo, which stores the request type in requestType
 * before calling onSuccess; onSuccess switches on it to fill the page, flip the collect icon, or
 * open the chat screen. Sign-up reads detailResponse, so it does nothing until a detail reply is
 * parsed. initView must run before initData, which adds a listener to recommendAdapter that
 * initView creates.
 */
package com.obvotix.midou.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.wang.avi.AVLoadingIndicatorView;
import com.obvotix.midou.R;
import com.obvotix.midou.adapter.DetailHeadAdapter;
import com.obvotix.midou.adapter.DetailRecommendAdapter;
import com.obvotix.midou.base.ActivityStack;
import com.obvotix.midou.base.BaseActivity;
import com.obvotix.midou.base.PreferenceStore;
import com.obvotix.midou.chat.ChatRoomActivity;
import com.obvotix.midou.request.ApiUrls;
import com.obvotix.midou.request.HttpRequest;
import com.obvotix.midou.response.AddContactResponse;
import com.obvotix.midou.response.DetailResponse;
import com.obvotix.midou.util.DeviceInfoUtils;
import com.obvotix.midou.util.ToastHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import page.BasePage;

/**
 * 详情
 */
public class DetailActivity extends BaseActivity {
    /**
     * Its scroll position decides the title bar background, as set up in initData.
     */
    @BindView(R.id.nestedScrollview)
    NestedScrollView nestedScrollview;
    @BindView(R.id.iv_detail_top_bg)
    ImageView iv_detail_top_bg;
    @BindView(R.id.title)
    LinearLayout title;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_job_title)
    TextView tv_job_title;
    @BindView(R.id.tv_job_money)
    TextView tv_job_money;
    @BindView(R.id.tv_job_address)
    TextView tv_job_address;
    @BindView(R.id.tv_job_requirement)
    TextView tv_job_requirement;
    @BindView(R.id.tv_job_requirement2)
    TextView tv_job_requirement2;
    @BindView(R.id.tv_job_number)
    TextView tv_job_number;
    @BindView(R.id.rv_head)
    RecyclerView rv_head;
    private DetailHeadAdapter headAdapter;
    /**
     * Shared with headAdapter: replies clear and refill this same list and then notify, so the
     * adapter never needs a new list.
     */
    private List<DetailResponse.DataDTO.UserbmDTO.ImageDTO> imageList;
    @BindView(R.id.iv_company)
    CircleImageView iv_company;
    @BindView(R.id.tv_company_title)
    TextView tv_company_title;
    @BindView(R.id.rv_recommend)
    RecyclerView rv_recommend;
    private DetailRecommendAdapter recommendAdapter;
    /**
     * Shared with recommendAdapter in the same way; a tap on a recommendation reads the job id at
     * the tapped position from it.
     */
    private List<DetailResponse.DataDTO.LoveDTO> loveList;
    @BindView(R.id.tv_join)
    TextView tv_join;
    /**
     * Last parsed detail reply, null until the first one arrives; it is replaced by every detail
     * reply, including ones whose code is not 200.
     */
    private DetailResponse detailResponse;
    //type 0：岗位详情  1：取消收藏  2：添加收藏  3：立即报名
    private int requestType;
    /**
     * Mirrors the server's collect flag and picks which endpoint a tap on the right icon posts to;
     * it changes only when a reply is handled, not when a request is sent.
     */
    private boolean isCollected = false;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    private boolean hasLoaded = false;
    private String jobId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    protected void initData() {
        // View.setOnScrollChangeListener needs API 23; on older devices the title bar keeps the
        // transparent background set in initView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            nestedScrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Transparent only at the very top; any scroll offset, even one pixel, turns
                    // the bar solid.
                    if (scrollY == 0) {
                        title.setBackgroundColor(Color.parseColor("#00000000"));
                    } else {
                        title.setBackgroundColor(Color.parseColor("#73CFFB"));
                    }
                }
            });
        }
        // Depends on recommendAdapter already existing, so initView must have run; the tap opens
        // another detail screen for the job at that position in loveList.
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("job_id", loveList.get(position).getId());
                launchActivity(DetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initView() {
        ivBack.setImageResource(R.mipmap.icon_white_back);
        // Starts transparent to match a scroll offset of 0.
        title.setBackgroundColor(Color.parseColor("#00000000"));
        iv_right.setVisibility(View.VISIBLE);
        tvTitle.setText("岗位详情");
        tvTitle.setTextColor(Color.parseColor("#ffffff"));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rv_head.setLayoutManager(layoutManager);
        // A span count of 1 lays the recommendations out as a single column.
        GridLayoutManager recommendLayoutManager = new GridLayoutManager(this, 1);
        rv_recommend.setLayoutManager(recommendLayoutManager);
        // The top image comes from the stored "share_img" value; if it cannot be loaded, the
        // bundled background is shown.
        Glide.with(this)
                .load(PreferenceStore.getInstance().getString("share_img", ""))
                .error(R.mipmap.icon_detail_bg)
                .into(iv_detail_top_bg);
        imageList = new ArrayList<>();
        loveList = new ArrayList<>();
        // Both adapters get the list instances created just above, which later replies fill in
        // place.
        headAdapter = new DetailHeadAdapter(this, imageList);
        rv_head.setAdapter(headAdapter);
        recommendAdapter = new DetailRecommendAdapter(this, loveList);
        rv_recommend.setAdapter(recommendAdapter);
    }

    @OnClick({R.id.iv_back, R.id.iv_right, R.id.rl_my_wdbz, R.id.tv_join})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ActivityStack.finishActivity(this);
                break;
            case R.id.iv_right:
                //type 0：岗位详情  1：取消收藏  2：添加收藏  3：立即报名
                HashMap<String, String> params = new HashMap<>();
                params.put("token", PreferenceStore.getInstance().getString("token", ""));
                // getExtras() is null when the screen was started without extras, so every path
                // that reads "job_id" needs the launch Bundle to carry it.
                params.put("job_id", getIntent().getExtras().getString("job_id"));
                HttpParams httpParams = new HttpParams();
                httpParams.put("token", PreferenceStore.getInstance().getString("token", ""));
                httpParams.put("job_id", getIntent().getExtras().getString("job_id"));
                HttpRequest httpRequest = new HttpRequest();
                // Reply type 1 or 2 tells onSuccess which flag state and icon to set once the
                // server answers.
                if (isCollected) {
                    //已收藏，去取消收藏
                    httpRequest.post(ApiUrls.cancelCollectUrl, params, httpParams, replyTo(1));
                } else {
                    //未收藏，添加收藏
                    httpRequest.post(ApiUrls.addCollectUrl, params, httpParams, replyTo(2));
                }
                break;
            case R.id.rl_my_wdbz:
                if(isNotFastClick()){
                    Bundle bundle = new Bundle();
                    bundle.putString("url", PreferenceStore.getInstance().getString("help_wdbz", ""));
                    bundle.putInt("type", 3);
                    launchActivity(H5Activity.class, bundle);
                }
                break;
            case R.id.tv_join:
                //立即报名
                if(isNotFastClick() && detailResponse != null && detailResponse.getData() != null){
                    HashMap<String, String> joinParams = new HashMap<>();
                    joinParams.put("token", PreferenceStore.getInstance().getString("token", ""));
                    joinParams.put("job_id", getIntent().getExtras().getString("job_id"));
                    joinParams.put("type", "1");
                    // Join waits for the first detail reply, which gives the contact sent here.
                    joinParams.put("contact_type", detailResponse.getData().getInfo().getContact_type());
                    // Contact type "6" sends the QR code value as the contact and any other type
                    // sends the plain contact; the "" + turns the value into a string, so a null
                    // becomes the text "null".
                    if ("6".equals(detailResponse.getData().getInfo().getContact_type())) {
                        joinParams.put("contact", "" + detailResponse.getData().getInfo().getQrcode());
                    } else {
                        joinParams.put("contact", detailResponse.getData().getInfo().getContact());
                    }
                    // Without a stored city the area defaults to 北京市, the same default
                    // loadJobDetail uses.
                    joinParams.put("area", PreferenceStore.getInstance().getString("location_city", "北京市"));
                    // Carries exactly the entries of joinParams; post receives both forms.
                    HttpParams joinHttpParams = new HttpParams();
                    joinHttpParams.put("token", PreferenceStore.getInstance().getString("token", ""));
                    joinHttpParams.put("job_id", getIntent().getExtras().getString("job_id"));
                    joinHttpParams.put("type", "1");
                    joinHttpParams.put("contact_type", detailResponse.getData().getInfo().getContact_type());
                    if ("6".equals(detailResponse.getData().getInfo().getContact_type())) {
                        joinHttpParams.put("contact", "" + detailResponse.getData().getInfo().getQrcode());
                    } else {
                        joinHttpParams.put("contact", detailResponse.getData().getInfo().getContact());
                    }
                    joinHttpParams.put("area", PreferenceStore.getInstance().getString("location_city", "北京市"));
                    HttpRequest joinRequest = new HttpRequest();
                    // Tagged 3 so its reply takes the sign-up branch of onSuccess.
                    joinRequest.post(ApiUrls.addContactUrl, joinParams, joinHttpParams, replyTo(3));
                }
                break;
        }
    }

    @Override
    public void onSuccess(String result) {
        // Replies are dispatched on requestType, which replyTo sets to the type of the request
        // that each reply answers.
        switch (requestType) {
            //type 0：岗位详情  1：取消收藏  2：添加收藏  3：立即报名
            case 0:
                try {
                    // Hidden first so the spinner stops on every path, whatever the code or parse
                    // result.
                    avi.hide();
                    // Stored before the code is checked, so a failed reply still replaces the
                    // previous detail that sign-up reads.
                    detailResponse = new Gson().fromJson(result, DetailResponse.class);
                    // Code 200 fills the page, code 3 leaves it as it is without a message, and
                    // any other code shows the server message and closes the screen.
                    if (200 == detailResponse.getCode()) {
                        // A null getMoney() from the server throws and lands in the catch, which
                        // hides the spinner and says so.
                        if ("1".equals(detailResponse.getData().getInfo().getSc())) {
                            isCollected = true;
                        } else {
                            isCollected = false;
                        }
                        if (isCollected) {
                            iv_right.setImageResource(R.mipmap.icon_add_collected);
                        } else {
                            iv_right.setImageResource(R.mipmap.icon_add_collect);
                        }
                        // The label depends on hxlxfs, but a tap runs the same sign-up path for
                        // either label.
                        tv_join.setText("1".equals(detailResponse.getData().getInfo().getHxlxfs()) ? "和他聊聊" : "立即报名");
                        tv_job_title.setText(detailResponse.getData().getInfo().getTitle());
                        // For money "3000" and money_type "月" this shows "3000元/月"; when money
                        // contains 面议 the "元/" part is dropped and money_type is appended
                        // directly.
                        tv_job_money.setText(detailResponse.getData().getInfo().getMoney() + (detailResponse.getData().getInfo().getMoney().indexOf("面议") != -1 ? "" : "元/") + detailResponse.getData().getInfo().getMoney_type());
                        tv_job_address.setText(detailResponse.getData().getInfo().getProvince());
                        // The content arrives as HTML markup and is shown as styled text.
                        tv_job_requirement2.setText(Html.fromHtml(detailResponse.getData().getInfo().getContent()));
                        String sex = detailResponse.getData().getInfo().getSex();
                        // "1" shows 女, "2" shows 不限, and any other value, null included, shows 男.
                        tv_job_requirement.setText("性别：" + ("1".equals(sex) ? "女" : ("2".equals(sex) ? "不限" : "男")));
                        tv_job_number.setText("已报名" + detailResponse.getData().getUserbm().getCounts() + "个");
                        // Clearing first means the strip shows only the latest reply's images, not
                        // those from earlier resumes.
                        imageList.clear();
                        imageList.addAll(detailResponse.getData().getUserbm().getImage());
                        headAdapter.notifyDataSetChanged();
                        Glide.with(this)
                                .load(detailResponse.getData().getInfo().getInfo2().getImg())
                                .error(R.mipmap.iv_default_head)
                                .into(iv_company);
                        tv_company_title.setText(detailResponse.getData().getInfo().getInfo2().getGsname());
                        loveList.clear();
                        loveList.addAll(detailResponse.getData().getLove());
                        recommendAdapter.notifyDataSetChanged();
                    } else if(3 != detailResponse.getCode()) {
                        ToastHelper.showToastCenter(detailResponse.getMsg());
                        // The screen closes right after the message.
                        ActivityStack.finishActivity(this);
                    }
                    avi.hide();
                } catch (Exception e) {
                    avi.hide();
                    ToastHelper.showToastCenter("数据解析错误");
                }
                break;
            // The reply body is not read for types 1 and 2: any reply delivered to onSuccess sets
            // the flag and icon to match the request.
            case 1:
                ToastHelper.showToastCenter("取消收藏");
                isCollected = false;
                iv_right.setImageResource(R.mipmap.icon_add_collect);
                break;
            case 2:
                ToastHelper.showToastCenter("已收藏");
                isCollected = true;
                iv_right.setImageResource(R.mipmap.icon_add_collected);
                break;
            case 3:
                try {
                    AddContactResponse addContactResponse = new Gson().fromJson(result, AddContactResponse.class);
                    // Code 200 opens the chat screen with job and company data from the stored
                    // detail plus the text and contact from this reply; code 3 stays silent, and
                    // other codes show the server message.
                    if (200 == addContactResponse.getCode()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("job_id", getIntent().getExtras().getString("job_id"));
                        bundle.putString("name", detailResponse.getData().getInfo().getInfo2().getName());
                        bundle.putString("company_name", detailResponse.getData().getInfo().getInfo2().getGsname());
                        bundle.putString("img", detailResponse.getData().getInfo().getInfo2().getImg());
                        bundle.putString("copy_phone1", addContactResponse.getData().getText());
                        bundle.putString("copy_phone2", addContactResponse.getData().getContact());
                        bundle.putString("money", detailResponse.getData().getInfo().getMoney());
                        bundle.putString("money_type", detailResponse.getData().getInfo().getMoney_type());
                        bundle.putString("province", detailResponse.getData().getInfo().getProvince());
                        bundle.putString("work_name", detailResponse.getData().getInfo().getTitle());
                        bundle.putString("contact_type", detailResponse.getData().getInfo().getContact_type());
                        // Same contact choice as the sign-up request, so the chat screen gets the
                        // value that was sent.
                        if ("6".equals(detailResponse.getData().getInfo().getContact_type())) {
                            bundle.putString("contact", "" + detailResponse.getData().getInfo().getQrcode());
                        } else {
                            bundle.putString("contact", detailResponse.getData().getInfo().getContact());
                        }
                        bundle.putString("road", "detail_no");
                        launchActivity(ChatRoomActivity.class, bundle);
                    } else if(3 != addContactResponse.getCode()){
                        ToastHelper.showToastCenter(addContactResponse.getMsg());
                    }
                } catch (Exception e) {
                    ToastHelper.showToastCenter("数据解析错误");
                }
                break;
        }
    }

    /**
     * The page for one request: its reply or failure reaches this screen with the type of the
     * request that it answers, even when another request has been sent since.
     */
    private BasePage replyTo(final int type) {
        // requestType is written just before dispatch, so onSuccess reads the type of the reply it
        // is handling rather than that of the latest request sent.
        return new BasePage() {
            @Override
            public void onSuccess(String result) {
                requestType = type;
                DetailActivity.this.onSuccess(result);
            }

            @Override
            public void onFailure(String error) {
                // Failures leave requestType alone, since onFailure handles every type the same
                // way.
                DetailActivity.this.onFailure(error);
            }
        };
    }

    @Override
    public void onFailure(String errorCode) {
        // Any failed request, of any type, stops the spinner and shows the same message.
        avi.hide();
        ToastHelper.showToastCenter("请求失败");
    }

    /**
     * Runs on the first show and on each return to this screen, so the detail, collect flag and
     * sign-up count are fetched again each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //通知界面重新刷新一遍
        loadJobDetail();
    }

    private void loadJobDetail() {
        // Hidden again by the type 0 branch of onSuccess or by onFailure.
        avi.show();
        //type 0：岗位详情  1：取消收藏  2：添加收藏  3：立即报名
        HashMap<String, String> params = new HashMap<>();
        params.put("area", PreferenceStore.getInstance().getString("location_city", "北京市"));
        params.put("token", PreferenceStore.getInstance().getString("token", ""));
        params.put("job_id", getIntent().getExtras().getString("job_id"));
        params.put("app_id", ApiUrls.getAppId());
        // "0" when DeviceInfoUtils reports an emulator, "1" otherwise.
        params.put("is_az", DeviceInfoUtils.isEmulator(this) ? "0" : "1");
        HttpParams httpParams = new HttpParams();
        httpParams.put("area", PreferenceStore.getInstance().getString("location_city", "北京市"));
        httpParams.put("token", PreferenceStore.getInstance().getString("token", ""));
        httpParams.put("job_id", getIntent().getExtras().getString("job_id"));
        httpParams.put("app_id", ApiUrls.getAppId());
        httpParams.put("is_az", DeviceInfoUtils.isEmulator(this) ? "0" : "1");
        HttpRequest httpRequest = new HttpRequest();
        // Tagged 0 so its reply takes the detail branch of onSuccess.
        httpRequest.post(ApiUrls.jobDetailUrl, params, httpParams, replyTo(0));
    }


}
