/*
 * Wires the chat's input views into one state machine through a chain of bind calls. Tapping the
 * add button toggles the bottom panel and hides the keyboard, and tapping the text field hides the
 * panel and raises the keyboard. Typing swaps the add button for the send button. The send and add
 * buttons must be bound before any text changes, and the bottom and add layouts before the first
 * tap, since the listeners use those fields directly.
 */
package com.obvotix.midou.chat.util;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Switches the chat's bottom between the soft keyboard and the add panel, and shows the send button
 * in place of the add button while there is text.
 */
public class ChatKeyboardHelper {

    private final Activity activity;
    private final InputMethodManager inputManager;
    private View contentLayout;
    private View sendButton;
    private EditText editText;
    private View bottomLayout;
    private View addLayout;
    private View addButton;

    private ChatKeyboardHelper(Activity activity) {
        this.activity = activity;
        inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // ADJUST_RESIZE shrinks the window when the keyboard opens so the input bar stays in view;
        // STATE_HIDDEN keeps the keyboard closed when the screen first opens.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    public static ChatKeyboardHelper with(Activity activity) {
        return new ChatKeyboardHelper(activity);
    }

    public ChatKeyboardHelper bindContentLayout(View view) {
        contentLayout = view;
        return this;
    }

    public ChatKeyboardHelper bindSendButton(View view) {
        sendButton = view;
        return this;
    }

    /**
     * Both listeners are attached here, so each call adds another text watcher to the same field.
     */
    public ChatKeyboardHelper bindEditText(EditText view) {
        editText = view;
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideBottomLayout(true);
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // isEmpty covers both null and "", so clearing the text brings the add button
                // back. For example, typing "a" shows send and hides add, and deleting it reverses
                // that.
                boolean hasText = !TextUtils.isEmpty(s);
                sendButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
                addButton.setVisibility(hasText ? View.GONE : View.VISIBLE);
            }
        });
        return this;
    }

    public ChatKeyboardHelper bindBottomLayout(View view) {
        bottomLayout = view;
        return this;
    }

    public ChatKeyboardHelper bindAddLayout(View view) {
        addLayout = view;
        return this;
    }

    public ChatKeyboardHelper bindAddButton(View view) {
        addButton = view;
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isShown is true only when the panel and every ancestor are visible, so a panel
                // inside a hidden parent counts as closed and is opened.
                if (bottomLayout.isShown()) {
                    hideBottomLayout(true);
                } else {
                    // The keyboard is hidden before the panel is shown, so the two are not on
                    // screen at once.
                    hideSoftInput();
                    bottomLayout.setVisibility(View.VISIBLE);
                    addLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        return this;
    }

    /**
     * Hides the add panel, and shows the keyboard in its place when asked to.
     */
    public void hideBottomLayout(boolean showSoftInput) {
        // Only the outer bottom layout is hidden; the add layout keeps its visibility for the next
        // time the panel opens.
        if (bottomLayout.isShown()) {
            bottomLayout.setVisibility(View.GONE);
        }
        if (showSoftInput) {
            // The field takes focus first because showSoftInput acts only on the view that has
            // input focus.
            editText.requestFocus();
            inputManager.showSoftInput(editText, 0);
        }
    }

    public void hideSoftInput() {
        // Uses the field's window token, so the keyboard closes whichever view in that window
        // opened it.
        inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
