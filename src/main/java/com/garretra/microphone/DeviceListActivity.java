/*
 * Lets the user pick a Bluetooth device. onCreate fills the list with bonded devices and registers
 * DiscoveryReceiver for found and discovery-finished broadcasts. The scan button calls
 * startDiscovery, and DeviceSelectListener handles a tapped row. onDestroy cancels any scan still
 * running and unregisters the receiver that onCreate registered.
 */
package com.garretra.microphone;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.garretra.microphone.resources.R;

/**
 * Lists the paired devices and those a scan finds; the chosen one is returned under
 * DEVICE_ADDRESS.
 */
public class DeviceListActivity extends Activity {
	public static final String DEVICE_ADDRESS = "device_address";

	BluetoothAdapter bluetoothAdapter;
	ArrayAdapter<String> deviceAdapter;
	private DiscoveryReceiver discoveryReceiver;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_list);
		// Backing out returns no address.
		setResult(Activity.RESULT_CANCELED);

		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		// Each row is plain text: the device name and its address joined by a newline.
		deviceAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		// Paired devices are listed at once; DiscoveryReceiver adds only the unpaired ones found.
		for (BluetoothDevice device : bluetoothAdapter.getBondedDevices())
			deviceAdapter.add(device.getName() + "\n" + device.getAddress());

		ListView deviceList = (ListView) findViewById(R.id.listViewDevices);
		deviceList.setAdapter(deviceAdapter);
		deviceList.setOnItemClickListener(new DeviceSelectListener(this));
		findViewById(R.id.buttonScan).setOnClickListener(new ScanButtonListener(this));

		discoveryReceiver = new DiscoveryReceiver(this);
		IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
		filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		registerReceiver(discoveryReceiver, filter);
	}

	void startDiscovery()
	{
		setProgressBarIndeterminateVisibility(true);
		// A scan already running is cancelled first, so a second press starts a fresh scan.
		if (bluetoothAdapter.isDiscovering())
			bluetoothAdapter.cancelDiscovery();
		bluetoothAdapter.startDiscovery();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Discovery runs on the adapter, not in this activity, so it is stopped here before the
		// receiver goes.
		bluetoothAdapter.cancelDiscovery();
		unregisterReceiver(discoveryReceiver);
	}
}
