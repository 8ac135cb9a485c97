/*
 * Starts the main activity with ads turned off, clearing the shared flag before the superclass
 * onCreate runs.
 */
package com.garretra.microphone.pro;

import android.os.Bundle;

import com.garretra.microphone.MainActivity;
import com.garretra.microphone.common.AppPaths;

public class ProActivity extends MainActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		AppPaths.showAds = false;
		super.onCreate(savedInstanceState);
	}
}
