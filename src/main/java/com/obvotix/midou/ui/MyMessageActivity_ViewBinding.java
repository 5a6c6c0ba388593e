/*
 * Connects MyMessageActivity to its layout through ButterKnife. It looks up the title, avatar and
 * five text fields, and routes clicks on the avatar, back and save views to onViewClicked. The
 * constructor fills the activity's fields and keeps the clickable views so unbind can detach their
 * listeners and clear every reference once. Each lookup is required, so a layout missing any of
 * these ids fails when binding starts.
 */
package com.obvotix.midou.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvotix.midou.R;
import com.obvotix.midou.base.BaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyMessageActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind. unbind uses it to detect a second call.
     */
    private MyMessageActivity target;
    private View ivHeadView;
    private View ivBackView;
    private View tvSaveView;

    /**
     * Binds against the activity window's decor view, so ids are searched in the whole window.
     */
    @UiThread
    public MyMessageActivity_ViewBinding(MyMessageActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        MyMessageActivity target = this.target;
        // A second unbind throws instead of silently repeating the cleanup.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvTitle = null;
        target.ivHead = null;
        target.etName = null;
        target.etSex = null;
        target.etAge = null;
        target.etSchool = null;
        target.etContent = null;
        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        this.ivHeadView.setOnClickListener(null);
        this.ivHeadView = null;
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
        this.tvSaveView.setOnClickListener(null);
        this.tvSaveView = null;
        super.unbind();
    }

    @UiThread
    public MyMessageActivity_ViewBinding(final MyMessageActivity target, View source) {
        super(target, source);
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // iv_head is both a field and a click target, so one lookup fills the field and gets the
        // listener.
        View view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        this.ivHeadView = view;
        // Each listener forwards to onViewClicked, which tells the three views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etSex = Utils.findRequiredViewAsType(source, R.id.et_sex, "field 'etSex'", EditText.class);
        target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
        target.etSchool = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'etSchool'", EditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        this.ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        this.tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }
}
