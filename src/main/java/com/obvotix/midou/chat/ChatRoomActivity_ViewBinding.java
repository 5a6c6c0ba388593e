/*
 * Binds ChatRoomActivity's view fields to views found by id under a root view, and routes clicks
 * on five views to the activity's onViewClicked. The constructor looks up each view, casts it to
 * the field's type and assigns it. The five clickable views are also kept in this object's fields
 * so that unbind can detach their listeners. unbind may run once: it nulls the activity's fields
 * and these references, and a second call throws.
 */
package com.obvotix.midou.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.obvotix.midou.R;
import com.obvotix.midou.base.BaseActivity_ViewBinding;
import com.obvotix.midou.chat.view.StateButton;

public class ChatRoomActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled in. It becomes null once unbind has run, which is how a
   * repeated unbind is detected.
   */
  private ChatRoomActivity target;

  /**
   * The clickable views are held only so that unbind can remove their click listeners.
   */
  private View sendButton;

  private View backView;

  private View photoView;

  private View phoneView;

  private View workView;

  @UiThread
  public ChatRoomActivity_ViewBinding(ChatRoomActivity activity) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ChatRoomActivity_ViewBinding(final ChatRoomActivity activity, View source) {
    // The base binding runs first and binds the fields the base class owns against the same root.
    super(activity, source);

    target = activity;

    // Each lookup fails with an error naming the quoted field if the id is absent from the root or
    // the view is not of the given class.
    activity.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    activity.mLlContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'mLlContent'", LinearLayout.class);
    activity.mRvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat_list, "field 'mRvChat'", RecyclerView.class);
    activity.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    activity.mRlBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mRlBottomLayout'", RelativeLayout.class);
    activity.mIvAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'mIvAdd'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onViewClicked'");
    activity.mBtnSend = Utils.castView(view, R.id.btn_send, "field 'mBtnSend'", StateButton.class);
    sendButton = view;
    // A debouncing listener ignores further clicks on any such view until the main thread has
    // handled the current one, so a double tap does not fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.mLlAdd = Utils.findRequiredViewAsType(source, R.id.llAdd, "field 'mLlAdd'", LinearLayout.class);
    activity.tvGetHint = Utils.findRequiredViewAsType(source, R.id.tv_get_hint, "field 'tvGetHint'", TextView.class);
    activity.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    // The back, photo, phone and work views have no activity field and only forward clicks. All
    // five share one onViewClicked, which tells them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPhoto, "method 'onViewClicked'");
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_phone, "method 'onViewClicked'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_work, "method 'onViewClicked'");
    workView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChatRoomActivity activity = this.target;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before anything else makes a second call hit the exception above.
    target = null;

    activity.tv_title = null;
    activity.mLlContent = null;
    activity.mRvChat = null;
    activity.mEtContent = null;
    activity.mRlBottomLayout = null;
    activity.mIvAdd = null;
    activity.mBtnSend = null;
    activity.mLlAdd = null;
    activity.tvGetHint = null;
    activity.avi = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    sendButton.setOnClickListener(null);
    sendButton = null;
    backView.setOnClickListener(null);
    backView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    workView.setOnClickListener(null);
    workView = null;

    // The base class clears its own bindings last, after this subclass has cleared its own.
    super.unbind();
  }
}
