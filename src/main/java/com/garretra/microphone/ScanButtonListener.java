/*
 * Starts Bluetooth device discovery through the list activity and hides the scan button, so it
 * cannot be pressed again.
 */
package com.garretra.microphone;

import android.view.View;

class ScanButtonListener implements View.OnClickListener {
	final DeviceListActivity activity;
	ScanButtonListener(DeviceListActivity parent)
	{
		activity=parent;
	}

    @Override
    public void onClick(View v) {
        activity.startDiscovery();
        v.setVisibility(View.GONE);
    }
}
