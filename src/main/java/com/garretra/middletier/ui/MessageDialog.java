package com.garretra.middletier.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.garretra.middletier.utility.DialogUtils;

/**
 * Shows single button message dialogs through DialogUtils, with no second button and no custom
 * content view.
 */
public class MessageDialog {
    Context context;

    public MessageDialog(Context context) {
        this.context = context;
    }

    /**
     * Shows a message dialog
     *
     * @param title the dialog title
     * @param message the message text
     * @param buttonText the button text
     * @param okListener the click listener for the button
     *
     * @return the dialog displayed
     */
    public AlertDialog showMessage(String title, String message, String buttonText,
                                   DialogInterface.OnClickListener okListener) {
        return DialogUtils.showDialog(context, title, message, buttonText, null,
                null, Integer.MIN_VALUE, okListener, null);
    }

    /**
     * The button gets a listener whose onClick does nothing, so the caller needs no handler of its
     * own.
     */
    public AlertDialog showMessage(String title, String message, String buttonText) {
        return DialogUtils.showDialog(context, title, message, buttonText, null,
                null, Integer.MIN_VALUE, new DismissClickListener(this), null);
    }
}
