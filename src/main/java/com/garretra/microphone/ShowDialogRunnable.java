/*
 * Runnable that shows the EULA activity's shared static progress dialog.
 */
package com.garretra.microphone;

class ShowDialogRunnable implements Runnable {
	final EULAActivity activity;
	ShowDialogRunnable(EULAActivity parent)
	{
	   activity=parent;
	}
    public void run() {
        EULAActivity.progressDialog.show();
    }
}
