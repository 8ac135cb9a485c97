/*
 * Cancel button handler for RatingDialog that does nothing, so cancelling never calls markRated
 * and leaves the preference unset.
 */
package com.garretra.middletier.ui;

import android.content.DialogInterface;

class RatingCancelListener implements DialogInterface.OnClickListener {

    final RatingDialog owner;

    RatingCancelListener(RatingDialog rating) {
        this.owner = rating;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        return;
    }
}
