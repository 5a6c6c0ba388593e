/*
 * Wraps an AlertDialog that Builder creates up front and configures in place. Each setter writes
 * straight onto that dialog and returns the builder for chaining, and show() displays it and
 * returns a DialogBuilder holding the same instance. Button callbacks are adapted so that
 * listeners receive the AlertDialog itself instead of the DialogInterface.
 */
package com.obvotix.midou.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/**
 * A dialog with a title, an HTML message (line breaks, tappable links) and up to two buttons; it
 * is left only through its buttons.
 */
public class DialogBuilder {

    /**
     * Receives the shown dialog and the constant of the tapped button,
     * DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE.
     */
    public interface DialogClickListener {
        void onClick(Dialog dialog, int which);
    }

    private final AlertDialog dialog;

    private DialogBuilder(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public static class Builder {
        private final AlertDialog dialog;

        public Builder(Context context) {
            dialog = new AlertDialog.Builder(context).create();
            // Not cancelable, so neither the back key nor a tap outside dismisses it; only its
            // buttons do.
            dialog.setCancelable(false);
        }

        public Builder setTitle(String title) {
            dialog.setTitle(title);
            return this;
        }

        public Builder setMessage(String message) {
            TextView text = new TextView(dialog.getContext());
            // Converts 20dp to pixels; at density 3.0 that gives 60px left and right and 30px on
            // top.
            int padding = (int) (20 * dialog.getContext().getResources().getDisplayMetrics().density);
            text.setPadding(padding, padding / 2, padding, 0);
            // The message is parsed as HTML so its tags render, and the link movement method makes
            // link spans respond to taps.
            text.setText(Html.fromHtml(message));
            text.setMovementMethod(LinkMovementMethod.getInstance());
            // Replaces any view set earlier, so calling setMessage twice keeps only the last
            // message.
            dialog.setView(text);
            return this;
        }

        public Builder setPositiveButton(String text, DialogClickListener listener) {
            return setButton(DialogInterface.BUTTON_POSITIVE, text, listener);
        }

        public Builder setNegativeButton(String text, DialogClickListener listener) {
            return setButton(DialogInterface.BUTTON_NEGATIVE, text, listener);
        }

        private Builder setButton(int which, String text, final DialogClickListener listener) {
            dialog.setButton(which, text, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int button) {
                    // Passes the builder's dialog rather than d, so listeners get the AlertDialog;
                    // AlertDialog dismisses itself after a button's click handler runs.
                    listener.onClick(dialog, button);
                }
            });
            return this;
        }

        public DialogBuilder show() {
            dialog.show();
            return new DialogBuilder(dialog);
        }
    }
}
