/*
 * A button inflated from XML that stays fully opaque when enabled and is drawn at half opacity
 * when disabled.
 */
package com.obvotix.midou.chat.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The chat's send button; a disabled button is dimmed.
 */
public class StateButton extends AppCompatButton {

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The alpha follows every setEnabled call, including the one made when the button is
        // inflated with an enabled state.
        setAlpha(enabled ? 1f : 0.5f);
    }
}
