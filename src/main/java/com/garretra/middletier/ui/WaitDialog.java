/*
 * Shows a non-cancelable, untitled wait dialog with a transparent window background and a message.
 * Each show builds a new Dialog into the dialog field, and dismiss closes only the one stored
 * there, so pair each show with a dismiss before showing again.
 */
package com.garretra.middletier.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.garretra.middletier.R;

public class WaitDialog {

	private Context context;
	private String message;
	protected Dialog dialog;

	public WaitDialog(Context context, String message) {
		super();
		this.context = context;
		this.message = message;
	}

	private Dialog createDialog() {
		Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View layoutView = inflater.inflate(R.layout.wait, null);
		dialog.setContentView(layoutView);
		TextView textView = (TextView) layoutView.findViewById(R.id.textViewDescription);
		textView.setText(message);

		// The back key cannot close it; only dismiss does.
		dialog.setCancelable(false);

		return dialog;
	}

	public void show() {
		dialog = createDialog();
		dialog.show();
	}

	public void dismiss() {
		if (dialog != null)
			dialog.dismiss();
	}

}
