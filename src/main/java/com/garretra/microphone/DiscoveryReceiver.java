/*
 * Receives Bluetooth discovery broadcasts for the device list activity. Each found device that is
 * not already bonded is added as "name, newline, address". DeviceSelectListener reads this format
 * by taking the last 17 characters. When discovery finishes, the progress indicator is hidden. If
 * nothing was listed, one empty entry is added, which the selection listener ignores because it is
 * shorter than 17 characters.
 */
package com.garretra.microphone;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DiscoveryReceiver extends BroadcastReceiver {
	final DeviceListActivity activity;
	 DiscoveryReceiver(DeviceListActivity parent)
	{
		activity = parent;
	}
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            BluetoothDevice device = intent
                    .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                activity.deviceAdapter.add(device.getName() + "\n" + device.getAddress());
            }
        }
        else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
            activity.setProgressBarIndeterminateVisibility(false);
            if (activity.deviceAdapter.getCount() == 0) {
                activity.deviceAdapter.add("");
            }
        }
    }
}
