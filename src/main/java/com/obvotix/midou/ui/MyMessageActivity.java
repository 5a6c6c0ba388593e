/*
 * Lets the user edit their profile and change their avatar, seeded from values cached in
 * PreferenceStore. Tapping the avatar opens a dialog that leads to a gallery or camera picker, and
 * the chosen image is uploaded. Tapping save checks the fields and posts the profile. Both
 * requests go through replyAs, which records the request type in uploadType before the shared
 * onSuccess parses the reply. A successful avatar upload caches the returned path under
 * login_image, and a later save sends that cached path as the profile image.
 */
package com.obvotix.midou.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lzy.okgo.model.HttpParams;
import com.obvotix.midou.R;
import com.obvotix.midou.base.ActivityStack;
import com.obvotix.midou.base.BaseActivity;
import com.obvotix.midou.base.BaseResponse;
import com.obvotix.midou.base.PreferenceStore;
import com.obvotix.midou.chat.util.PictureImageEngine;
import com.obvotix.midou.dialog.PhotoSourceDialog;
import com.obvotix.midou.request.ApiUrls;
import com.obvotix.midou.request.HttpRequest;
import com.obvotix.midou.response.LoadPicResponse;
import com.obvotix.midou.util.ImageCompressEngine;
import com.obvotix.midou.util.PictureStyle;
import com.obvotix.midou.util.ToastHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import event.UserInfoEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import page.BasePage;

/**
 * Profile editing screen. It shows the values cached under the login_* preference keys, uploads a
 * new avatar and saves the profile. Both requests report back through onSuccess.
 */
public class MyMessageActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_sex)
    EditText etSex;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.et_school)
    EditText etSchool;
    @BindView(R.id.et_content)
    EditText etContent;

    // 0：上传头像，1：保存资料
    private int uploadType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_message;
    }

    @Override
    protected void initView() {
        tvTitle.setText("个人信息");
    }

    /**
     * Opens a single-image gallery, with a camera tile and the compression engine, and uploads the
     * picked file. isNotFastClick drops repeated taps so only one picker opens.
     */
    private void pickFromGallery() {
        if (isNotFastClick()) {
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setSelectorUIStyle(new PictureStyle())
                    .setImageEngine(PictureImageEngine.getInstance())
                    .setCompressEngine(new ImageCompressEngine())
                    .setMaxSelectNum(1)
                    .setMinSelectNum(1)
                    .setImageSpanCount(3)
                    .isPreviewImage(false)
                    .isPreviewVideo(false)
                    .isPreviewAudio(true)
                    .isDisplayCamera(true)
                    .isSelectZoomAnim(true)
                    .isFilterSizeDuration(true)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            if (result != null) {
                                // With minimum and maximum selection both 1 there is one entry.
                                // The loop still leaves path holding the last entry's resolved
                                // path.
                                String path = "";
                                for (LocalMedia media : result) {
                                    // Prefers the compressed copy, then the sandbox copy, then the
                                    // real path, then the raw path, moving to the next only when
                                    // the current one is empty.
                                    path = media.getCompressPath();
                                    if (TextUtils.isEmpty(path))
                                        path = media.getSandboxPath();

                                    if (TextUtils.isEmpty(path))
                                        path = media.getRealPath();

                                    if (TextUtils.isEmpty(path))
                                        path = media.getPath();
                                }
                                // If every candidate path is empty, nothing is uploaded and the
                                // user sees no message.
                                if (!TextUtils.isEmpty(path)) {
                                    // replyAs(0) makes onSuccess parse this reply as an avatar
                                    // upload (LoadPicResponse).
                                    new HttpRequest().uploadFile(ApiUrls.UPLOAD_IMAGE, new File(path), replyAs(0));
                                }
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }
    }

    /**
     * Each choice dismisses the dialog first and then starts the matching picker.
     */
    private void showPhotoSourceDialog() {
        PhotoSourceDialog dialog = new PhotoSourceDialog(this);
        dialog.setOnSelectListener(new PhotoSourceDialog.PhotoSourceListener() {
            @Override
            public void onAlbumClick() {
                dialog.dismiss();
                pickFromGallery();
            }

            @Override
            public void onCameraClick() {
                dialog.dismiss();
                pickFromCamera();
            }
        }).show();
    }


    /**
     * Takes one photo with the camera, compressed by the same engine, and resolves and uploads its
     * path exactly as the gallery flow does.
     */
    private void pickFromCamera() {
        if (isNotFastClick()) {
            PictureSelector.create(this)
                    .openCamera(SelectMimeType.ofImage())
                    .setCompressEngine(new ImageCompressEngine())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            if (result != null) {
                                String path = "";
                                for (LocalMedia media : result) {
                                    path = media.getCompressPath();
                                    if (TextUtils.isEmpty(path))
                                        path = media.getSandboxPath();
                                    if (TextUtils.isEmpty(path))
                                        path = media.getRealPath();
                                    if (TextUtils.isEmpty(path))
                                        path = media.getPath();
                                }
                                if (!TextUtils.isEmpty(path)) {
                                    new HttpRequest().uploadFile(ApiUrls.UPLOAD_IMAGE, new File(path), replyAs(0));
                                }
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }
    }


    /**
     * Shows the cached profile. Only a stored sex of "1" displays as 男. Any other value, including
     * the empty default when nothing is cached, displays as 女.
     */
    @Override
    protected void initData() {
        Glide.with(this).load(PreferenceStore.getInstance().getString("login_image", "")).into(ivHead);
        etName.setText(PreferenceStore.getInstance().getString("login_name", ""));
        etSex.setText(PreferenceStore.getInstance().getString("login_sex", "").equals("1") ? "男" : "女");
        etAge.setText(PreferenceStore.getInstance().getString("login_age", ""));
        etSchool.setText(PreferenceStore.getInstance().getString("login_school", ""));
        etContent.setText(PreferenceStore.getInstance().getString("login_introduce", ""));
    }

    /**
     * The avatar upload and the profile save both answer here, and uploadType picks the reply
     * shape. replyAs sets it to the request that each reply answers, so a reply is parsed as its
     * own request even when the other one was started since.
     */
    @Override
    public void onSuccess(String resBody) {
        if (uploadType == 0) {
            try {
                LoadPicResponse response = new Gson().fromJson(resBody, LoadPicResponse.class);
                // Only code 200 counts as success. Any other code only shows the failure toast and
                // leaves the old avatar in place.
                if (response.getCode() == 200) {
                    ToastHelper.showToastCenter("上传成功");
                    Glide.with(this).load(response.getPath()).into(ivHead);
                    // Caching the new path is what lets the save request send it, since the save
                    // reads login_image and not the view.
                    PreferenceStore.getInstance().putString("login_image", response.getPath());
                    // Notifies other subscribers of the new avatar path. Type 0 is passed
                    // alongside the path.
                    EventBus.getDefault().post(new UserInfoEvent(0, response.getPath()));
                } else {
                    ToastHelper.showToastCenter("上传失败");
                }
            } catch (Exception e) {
                ToastHelper.showToastCenter("数据处理异常");
            }
        } else if (uploadType == 1) {
            try {
                BaseResponse baseResponse = new Gson().fromJson(resBody, BaseResponse.class);
                // On success the cache is rewritten from the form before finishing, so reopening
                // the screen shows the saved values.
                if (baseResponse.getCode() == 200) {
                    ToastHelper.showToastCenter("保存成功");
                    PreferenceStore.getInstance().putString("login_name", etName.getText().toString());
                    // Uses the same encoding as the request: exactly "男" becomes "1", and any
                    // other text becomes "2". For example, typing "M" stores "2", which initData
                    // later shows as 女.
                    PreferenceStore.getInstance().putString("login_sex", etSex.getText().toString().equals("男") ? "1" : "2");
                    PreferenceStore.getInstance().putString("login_introduce", etContent.getText().toString());
                    PreferenceStore.getInstance().putString("login_school", etSchool.getText().toString());
                    PreferenceStore.getInstance().putString("login_age", etAge.getText().toString());
                    // Closes the screen only after a successful save. A failed save keeps the form
                    // open for another try.
                    finish();
                } else {
                    ToastHelper.showToastCenter("上传失败");
                }
            } catch (Exception e) {
                ToastHelper.showToastCenter("数据处理异常");
            }
        }
    }

    /**
     * The page for one request: its reply reaches onSuccess with uploadType set to the request
     * that it answers.
     */
    private BasePage replyAs(final int type) {
        return new BasePage() {
            @Override
            public void onSuccess(String result) {
                uploadType = type;
                MyMessageActivity.this.onSuccess(result);
            }

            @Override
            public void onFailure(String error) {
                // Failures skip setting uploadType and go straight to the activity's onFailure.
                MyMessageActivity.this.onFailure(error);
            }
        };
    }

    @Override
    public void onFailure(String error) {
        // Shows the error text from the request layer unchanged.
        ToastHelper.showToastCenter(error);
    }

    @OnClick({R.id.iv_back, R.id.iv_head, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ActivityStack.finishActivity(this);
                break;
            case R.id.iv_head:
                showPhotoSourceDialog();
                break;
            case R.id.tv_save:
                // Fields are checked in form order: name, sex, age, school, introduction. Only the
                // first empty one is reported, and no request is sent.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastHelper.showToastCenter("请填写名字");
                    return;
                }
                if (TextUtils.isEmpty(etSex.getText().toString())) {
                    ToastHelper.showToastCenter("请选择性别");
                    return;
                }
                if (TextUtils.isEmpty(etAge.getText().toString())) {
                    ToastHelper.showToastCenter("请填写年龄");
                    return;
                }
                if (TextUtils.isEmpty(etSchool.getText().toString())) {
                    Toast.makeText(this, "请填学校", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etContent.getText().toString())) {
                    Toast.makeText(this, "请填写简介", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The same eight values are placed both in a plain map and in HttpParams, and both
                // are handed to post.
                HashMap<String, String> params = new HashMap<>();
                // The image is the cached avatar path, not anything in the form, so it is empty if
                // no avatar was ever cached.
                params.put("image", PreferenceStore.getInstance().getString("login_image", ""));
                params.put("name", etName.getText().toString());
                params.put("sex", etSex.getText().toString().equals("男") ? "1" : "2");
                params.put("age", etAge.getText().toString());
                params.put("school", etSchool.getText().toString());
                params.put("introduce", etContent.getText().toString());
                params.put("token", PreferenceStore.getInstance().getString("login_token", ""));
                // The area is the cached city, or 北京市 when no city is stored.
                params.put("area", PreferenceStore.getInstance().getString("location_city", PreferenceStore.getInstance().getString("location_city", "北京市")));
                HttpParams httpParams = new HttpParams();
                httpParams.put("image", PreferenceStore.getInstance().getString("login_image", ""));
                httpParams.put("name", etName.getText().toString());
                httpParams.put("sex", etSex.getText().toString().equals("男") ? "1" : "2");
                httpParams.put("age", etAge.getText().toString());
                httpParams.put("school", etSchool.getText().toString());
                httpParams.put("introduce", etContent.getText().toString());
                httpParams.put("token", PreferenceStore.getInstance().getString("login_token", ""));
                httpParams.put("area", PreferenceStore.getInstance().getString("location_city", "北京市"));
                // replyAs(1) makes onSuccess parse the reply as a BaseResponse and treat it as the
                // profile save.
                new HttpRequest().post(ApiUrls.UPDATE_USER_INFO, params, httpParams, replyAs(1));
                break;
        }
    }
}
