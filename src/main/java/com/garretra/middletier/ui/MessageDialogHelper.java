/*
 * Thin wrappers around DialogUtils.showDialog for two-button dialogs, each passing null and
 * Integer.MIN_VALUE for the same two arguments. showYesNoDialog takes both button labels and both
 * listeners. showButtonsDialog takes the labels and a confirm listener, with a do-nothing
 * DialogDismissListener for the negative button. showOkCancelDialog uses the platform's localized
 * OK and Cancel labels with a do-nothing DialogCancelListener.
 */
package com.garretra.middletier.ui;

import android.content.Context;

import com.garretra.middletier.resources.ResourceStrings;
import com.garretra.middletier.utility.DialogUtils;

public class MessageDialogHelper {
	Context context;

	public MessageDialogHelper(Context context) {
		this.context = context;
	}

	public void showYesNoDialog(

			String title,

			String message,

			String posTitle,

			String negTitle,

			android.content.DialogInterface.OnClickListener yesListener,

			android.content.DialogInterface.OnClickListener noListener

	) {

		DialogUtils.showDialog(context,

				title,

				message,

				posTitle,

				negTitle,

				null,

				Integer.MIN_VALUE,

				yesListener,

				noListener);
	}

	public void showButtonsDialog(
			String title,

			String message,

			String posTitle,

			String negTitle,

			android.content.DialogInterface.OnClickListener confirmListener

	) {

		DialogUtils.showDialog(context,

				title,

				message,

				posTitle,

				negTitle,

				null,

				Integer.MIN_VALUE,

				confirmListener,

				new DialogDismissListener(this));
	}

	public void showOkCancelDialog(

			String title,

			String message,

			android.content.DialogInterface.OnClickListener confirmListener

	) {

		// SelectButtonClickListener calls this with a null title.
		DialogUtils.showDialog(context,

				title,

				message,

				ResourceStrings.getString(android.R.string.ok),

				ResourceStrings.getString(android.R.string.cancel),

				null,

				Integer.MIN_VALUE,

				confirmListener,

				new DialogCancelListener(this));
	}
}
