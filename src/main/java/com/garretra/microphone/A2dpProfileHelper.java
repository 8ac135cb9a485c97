/*
 * Obtains the Bluetooth A2DP profile proxy and hands it to a callback given at construction.
 * requestProxy registers this object as the profile service listener. When the system connects the
 * profile, onServiceConnected casts the proxy to BluetoothA2dp and forwards it.
 */
package com.garretra.microphone;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

public class A2dpProfileHelper implements BluetoothProfile.ServiceListener {
  public  interface A2dpProxyCallback
    {
    	public void onProxyConnected(BluetoothA2dp proxy);
    }

    private A2dpProxyCallback listener;
    
    
    public A2dpProfileHelper(A2dpProxyCallback callback)
    {
    	listener = callback;
    }
    public void requestProxy(Context context, BluetoothAdapter adapter)
    {
    	adapter.getProfileProxy(context, this, BluetoothProfile.A2DP);
    }
	
	@Override
	public void onServiceConnected(int profile, BluetoothProfile proxy) {

		// With a null callback the connected proxy is dropped.
		if (listener != null)
		{
			listener.onProxyConnected((BluetoothA2dp)proxy);
		}
	}

	@Override
	public void onServiceDisconnected(int profile) {

	}

}
