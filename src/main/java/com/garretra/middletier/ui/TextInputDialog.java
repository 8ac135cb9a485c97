package com.garretra.middletier.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextWatcher;
import android.widget.EditText;

import com.garretra.middletier.utility.DialogUtils;

/**
 * Wraps a dialog whose content view is a single EditText; getText reads that field after the user
 * answers.
 */
public class TextInputDialog {
	Context context;
	EditText editText;

	public TextInputDialog(Context context) {
		this.context = context;
	}

	/**
	 * Shows a message dialog with an editbox.
	 * 
	 * @param title
	 *            the dialog title
	 * @param message
	 *            the dialog message
	 * @param okText
	 *            the ok button text
	 * @param cancelText
	 *            the cancel button text
	 * @param defaultValue
	 *            the default value of the text box
	 * @param okListener
	 *            listener for the ok button
	 * @param cancelListener
	 *            listener for the cancel button
	 * @param watcher
	 *            the TextChangeWatcher that received text change notification
	 */
	public void show(String title, String message, String okText, String cancelText, String defaultValue, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener,
			TextWatcher watcher) {
		// A fresh EditText is built on every call, so getText always reads the dialog shown most
		// recently.
		editText = new EditText(context);
		editText.setText(defaultValue);
		// The watcher is optional; null means no text change callbacks.
		if (watcher != null) {
			editText.addTextChangedListener(watcher);
		}
		DialogUtils.showDialog(context, title, message, okText, cancelText, editText, Integer.MIN_VALUE, okListener, cancelListener);
	}

	/**
	 * Valid only after show, because editText is null until then.
	 */
	public String getText() {
		return editText.getText().toString();
	}
}
