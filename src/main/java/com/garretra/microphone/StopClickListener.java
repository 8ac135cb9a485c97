/*
 * Stop button handler for the microphone screen; clicks while idle do nothing. Otherwise it stops
 * recording, marks the activity idle, hides the stop button, and shows the stopped label and the
 * play icon.
 */
package com.garretra.microphone;

import android.view.View;
import android.view.View.OnClickListener;

import com.garretra.microphone.common.AppPaths;
import com.garretra.microphone.resources.R;
import com.garretra.middletier.resources.ResourceStrings;

class StopClickListener implements OnClickListener {
	final MicrophoneActivity activity;
	StopClickListener(MicrophoneActivity parent)
	{
		activity=parent;
	}
	@Override
	public void onClick(View v) {
		if (!activity.idle) {
			activity.stopRecording();
			activity.idle=true;
			activity.stopButton.setVisibility(View.GONE);
			activity.pausedText.setVisibility(View.VISIBLE);
			activity.pausedText.setText(ResourceStrings.getString(R.string.stopped));
			activity.startButton.setImageResource(R.drawable.ic_play);

			// When AppPaths.showAds is set and AdManager.isAdShown is true, the interstitial is
			// shown and adsShown is set. After that, the play button refuses further starts.
			if (AppPaths.showAds)
			{
				if (com.garretra.middletier.utility.AdManager.isAdShown()) {
					activity.interstitialAd.show();
					activity.adsShown=true;
				}
			}
		}
	}
}
