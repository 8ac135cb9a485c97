package com.garretra.microphone;

import android.os.Bundle;

import com.garretra.microphone.common.AppPaths;

/**
 * Version of MainActivity that runs with ads turned on.
 */
public class TrialActivity extends MainActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Set before super.onCreate so that MainActivity's setup already sees ads enabled.
		AppPaths.showAds = true;
		super.onCreate(savedInstanceState);
	}
}
