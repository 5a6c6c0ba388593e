/*
 * Shows the image URL passed as the "pic" extra in a zoomable view. A tap closes the screen. A
 * long press asks for the camera permission and both storage permissions, and only when all are
 * granted is the URL handed to PicDownloader. Glide loads the image in initView and shows a
 * default image on error. Both network callbacks are empty because this screen makes no request.
 */
package com.obvotix.midou.ui;

import android.Manifest;
import android.view.View;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.obvotix.midou.R;
import com.obvotix.midou.base.ActivityStack;
import com.obvotix.midou.base.BaseActivity;
import com.obvotix.midou.downloadpic.PicDownloader;
import com.obvotix.midou.util.ToastHelper;
import com.obvotix.midou.view.PinchImageView;

import java.util.List;

public class ShowBigPicActivity extends BaseActivity {
    @BindView(R.id.iv_big)
    PinchImageView iv_big;

    /**
     * Set to true only inside onGranted when all permissions are granted, and it stays true for
     * later long presses on this screen.
     */
    boolean permissionGranted = false;

    /**
     * Requests camera and both storage permissions through XXPermissions and returns the current
     * value of permissionGranted. The image downloads once they are granted, which may come after
     * this returns.
     */
    private boolean requestStoragePermission() {
        XXPermissions.with(this).permission(Manifest.permission.CAMERA).permission(Manifest.permission.READ_EXTERNAL_STORAGE).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // all is true only when every requested permission was granted. A partial grant
                // shows a toast and closes the screen.
                if (all) {
                    permissionGranted = true;
                    PicDownloader.download(getApplicationContext(), getIntent().getExtras().getString("pic"));
                } else {
                    ToastHelper.showToastCenter("存储权限未开启,聊天功能无法正常使用");
                    ActivityStack.finishActivity(ShowBigPicActivity.this);
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // never means the denial is permanent, so XXPermissions opens the permission
                // settings page. A plain denial does nothing.
                if (never) {
                    XXPermissions.startPermissionActivity(ShowBigPicActivity.this, permissions);
                }
            }
        });
        return permissionGranted;
    }

    @Override
    public void onSuccess(String result) {

    }

    @Override
    public void onFailure(String result) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_show_pic;
    }

    @Override
    protected void initData() {
        iv_big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.finishActivity(ShowBigPicActivity.this);
            }
        });
        iv_big.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                requestStoragePermission();
                // Returning true consumes the long press, so releasing it is not also handled as
                // the closing tap.
                return true;
            }
        });
    }

    @Override
    protected void initView() {
        // Glide.with(this) ties the load to this activity's lifecycle.
        Glide.with(this).load(getIntent().getExtras().getString("pic")).error(R.mipmap.iv_default_head).into(iv_big);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
