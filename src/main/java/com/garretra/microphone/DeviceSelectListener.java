/*
 * Handles a tap on a Bluetooth device list row by returning that device's address to whoever
 * started the list activity. Discovery is cancelled first. The last 17 characters of the row text
 * are then taken as the address, put into the result intent, and the activity finishes with
 * RESULT_OK.
 */
package com.garretra.microphone;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class DeviceSelectListener implements AdapterView.OnItemClickListener {
	final DeviceListActivity activity;
	DeviceSelectListener(DeviceListActivity parent)
	{
	  activity=parent;
	}
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.bluetoothAdapter.cancelDiscovery();
        String info = ((TextView) view).getText().toString();
        // entries without a trailing 17-character MAC address (e.g. the empty placeholder) are ignored
        if (info.length() < 17)
            return;
        String address = info.substring(info.length() - 17);
        Intent intent = new Intent();
        intent.putExtra(DeviceListActivity.DEVICE_ADDRESS, address);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
