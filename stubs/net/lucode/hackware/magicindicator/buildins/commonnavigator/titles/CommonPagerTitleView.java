// Stand-in for MagicIndicator's CommonPagerTitleView (net.lucode.hackware.magicindicator), which no
// registry serves: a title made of a layout, whose listener hears a (deselected), b (leave),
// c (selected) and d (enter).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import v0.d;

public class CommonPagerTitleView extends FrameLayout implements d {

    public interface OnPagerTitleChangeListener {
        void a(int index, int totalCount);

        void b(int index, int totalCount, float leavePercent, boolean leftToRight);

        void c(int index, int totalCount);

        void d(int index, int totalCount, float enterPercent, boolean leftToRight);
    }

    private OnPagerTitleChangeListener listener;

    public CommonPagerTitleView(Context context) {
        super(context);
    }

    public void setContentView(int layoutId) {
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, this, true);
    }

    public void setOnPagerTitleChangeListener(OnPagerTitleChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (listener != null) {
            listener.c(index, totalCount);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (listener != null) {
            listener.a(index, totalCount);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (listener != null) {
            listener.b(index, totalCount, leavePercent, leftToRight);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (listener != null) {
            listener.d(index, totalCount, enterPercent, leftToRight);
        }
    }
}
