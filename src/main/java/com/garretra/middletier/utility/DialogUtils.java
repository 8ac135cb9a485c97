package com.garretra.middletier.utility;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Builds and shows the library's alert dialogs and tints them.
 */
public class DialogUtils {
	/**
	 * Shows a dialog with an optional extra content view. A null negText leaves out the negative
	 * button; buttonColor Integer.MIN_VALUE keeps the platform's button colour.
	 */
	public static AlertDialog showDialog(Context context, String title, String message, String posText, String negText, View extraContent, int buttonColor,
			DialogInterface.OnClickListener posListener, DialogInterface.OnClickListener negListener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(message);
		if (extraContent != null)
			builder.setView(extraContent);
		builder.setPositiveButton(posText, posListener);
		if (negText != null)
			builder.setNegativeButton(negText, negListener);
		AlertDialog dialog = builder.create();
		dialog.show();
		if (buttonColor != Integer.MIN_VALUE)
			applyButtonColor(dialog, buttonColor);
		return dialog;
	}

	/**
	 * Sets the text colour of the dialog's buttons; call after show(), which creates them.
	 */
	public static void applyButtonColor(AlertDialog dialog, int color) {
		int[] which = { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL };
		for (int i = 0; i < which.length; i++) {
			Button button = dialog.getButton(which[i]);
			if (button != null)
				button.setTextColor(color);
		}
	}

	/**
	 * Sets the colour of the title text and of the buttons.
	 */
	public static void applyColor(AlertDialog dialog, int color) {
		int titleId = dialog.getContext().getResources().getIdentifier("alertTitle", "id", "android");
		View title = dialog.findViewById(titleId);
		if (title instanceof TextView)
			((TextView) title).setTextColor(color);
		applyButtonColor(dialog, color);
	}
}
