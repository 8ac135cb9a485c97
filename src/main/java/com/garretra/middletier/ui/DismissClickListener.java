/*
 * Button click handler that does nothing; MessageDialog passes it when the caller supplies no
 * listener of its own.
 */
package com.garretra.middletier.ui;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

    final MessageDialog owner;

    DismissClickListener(MessageDialog msgbox) {
        this.owner = msgbox;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        return;
    }
}
