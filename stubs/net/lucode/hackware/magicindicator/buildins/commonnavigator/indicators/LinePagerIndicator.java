// Stand-in for MagicIndicator's LinePagerIndicator (net.lucode.hackware.magicindicator), which no
// registry serves: a rounded line at the bottom, under the selected title, sliding as the pager
// scrolls, as wide as the title, its content, or a fixed width centred.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.Collections;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private List<View> titles = Collections.emptyList();
    private int mode;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setStartInterpolator(Interpolator interpolator) {
        startInterpolator = interpolator;
    }

    public void setEndInterpolator(Interpolator interpolator) {
        endInterpolator = interpolator;
    }

    /**
     * Only the first colour is used. The library's indicator blends between the given colours by
     * position as the pager scrolls.
     */
    public void setColors(Integer... colors) {
        paint.setColor(colors[0]);
    }

    @Override
    public void onPositionDataProvide(List<View> titles) {
        this.titles = titles;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    private float[] edges(int index) {
        View title = titles.get(Math.min(index, titles.size() - 1));
        float left = title.getLeft();
        float right = title.getRight();
        if (mode == MODE_WRAP_CONTENT) {
            // The library takes the content edges from the title view when the title can report
            // them, rather than trimming padding as this stub does.
            left += title.getPaddingLeft();
            right -= title.getPaddingRight();
        } else if (mode == MODE_EXACTLY) {
            left = (left + right - lineWidth) / 2;
            right = left + lineWidth;
        }
        return new float[]{left, right};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles.isEmpty()) {
            return;
        }
        float[] current = edges(position);
        float[] next = edges(position + 1);
        line.left = current[0] + (next[0] - current[0]) * startInterpolator.getInterpolation(positionOffset);
        line.right = current[1] + (next[1] - current[1]) * endInterpolator.getInterpolation(positionOffset);
        line.bottom = getHeight();
        line.top = line.bottom - lineHeight;
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }
}
