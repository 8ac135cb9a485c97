/*
 * Builds and shows a cancelable rating prompt made from an inflated layout with five star buttons
 * and a cancel button. Star listeners such as RatingStar1Listener dismiss the dialog and call back
 * into markRated. markRated stores true under the constructor's key in the default shared
 * preferences. Cancel stores nothing. show and markRated read context and prefKey, so the
 * three-argument constructor has to be the one used.
 */
package com.garretra.middletier.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageButton;

import com.garretra.middletier.AppResources;
import com.garretra.middletier.resources.ResourceStrings;
import com.garretra.middletier.utility.DialogUtils;

public class RatingDialog {
    private String prefKey;

    Context context;
    String appTitle;

    public RatingDialog() {

    }

    /**
     * Creates a rating dialog
     *
     * @param context the Context
     * @param appTitle
     *            the application title
     * @param prefKey
     *            the preference key to save the result
     */
    public RatingDialog(Context context, String appTitle, String prefKey) {
        this.context = context;
        this.appTitle = appTitle;
        this.prefKey = prefKey;
    }

    public void show() {
        View layout = View.inflate(context, AppResources.LayoutRes.rating_dialog, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setCancelable(true);
        if (layout != null) {
            dialogBuilder.setView(layout);
        }
        dialogBuilder.setTitle(ResourceStrings.getString(AppResources.StringRes.rate));
        dialogBuilder.setMessage(ResourceStrings.getString(AppResources.StringRes.your_rating));
        dialogBuilder.setCancelable(true);
        dialogBuilder.setNegativeButton(ResourceStrings.getString(android.R.string.cancel),
                new RatingCancelListener(this));

        // The dialog is created before the stars are wired because each star listener keeps it in
        // order to dismiss it.
        final AlertDialog dialog = dialogBuilder.create();

        // The buttons are looked up on the inflated layout rather than the dialog, so they can be
        // found before show is called.
        ImageButton star1 = (ImageButton) layout.findViewById(AppResources.IdRes.imageButton1Star);
        ImageButton star2 = (ImageButton) layout.findViewById(AppResources.IdRes.imageButton2Star);
        ImageButton star3 = (ImageButton) layout.findViewById(AppResources.IdRes.imageButton3Star);
        ImageButton star4 = (ImageButton) layout.findViewById(AppResources.IdRes.imageButton4Star);
        ImageButton star5 = (ImageButton) layout.findViewById(AppResources.IdRes.imageButton5Star);
        // Each star gets its own listener class, but all the listeners receive the same two
        // arguments.
        star1.setOnClickListener(new RatingStar1Listener(this, dialog));
        star2.setOnClickListener(new RatingStar2Listener(this, dialog));
        star3.setOnClickListener(new RatingStar3Listener(this, dialog));
        star4.setOnClickListener(new RatingStar4Listener(this, dialog));
        star5.setOnClickListener(new RatingStar5Listener(this, dialog));

        // The emerald color is applied only after the dialog is showing.
        dialog.show();
        DialogUtils.applyColor(dialog, context.getResources().getColor(
                AppResources.ColorRes.emerald_color));

    }

    /**
     * Called from the star listeners. commit writes synchronously, and the key stays true on later
     * launches.
     */
    final void markRated() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putBoolean(prefKey, true);
        prefsEditor.commit();
    }
}
