package com.garretra.middletier.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.garretra.middletier.AppResources;

/**
 * Four star button: closes the dialog, shows a long thank-you toast and marks the app rated. The
 * star count is not saved.
 */
class RatingStar4Listener implements View.OnClickListener {

    final RatingDialog rating;
    final AlertDialog dialog;

    RatingStar4Listener(RatingDialog rating, AlertDialog dialog) {
        this.rating = rating;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Toast.makeText(rating.context, AppResources.StringRes.thanks_for_rating,
                Toast.LENGTH_LONG).show();
        rating.markRated();

    }
}
