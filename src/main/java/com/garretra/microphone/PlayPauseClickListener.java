/*
 * Play/pause handler for the microphone screen, driven by the activity's idle and paused flags.
 * Once adsShown is set, every click only shows the trial-limit toast. From idle, a click starts
 * recording and switches to playing only if the start succeeds. After that, clicks toggle between
 * paused and playing, updating the icon and the paused label.
 */
package com.garretra.microphone;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.garretra.microphone.resources.R;
import com.garretra.middletier.resources.ResourceStrings;

class PlayPauseClickListener implements OnClickListener {
	final MicrophoneActivity activity;
	PlayPauseClickListener(MicrophoneActivity parent)
	{
		activity=parent;
	}
	@Override
	public void onClick(View v) {
		if (activity.adsShown)
			Toast.makeText(activity, R.string.trial_limit_reached, Toast.LENGTH_LONG).show();
		else {
			if (activity.idle) {
				boolean recordStarted = activity.startRecording();
				// A failed start leaves idle true and the screen unchanged, so the next click
				// tries again.
				if (recordStarted) {
					activity.idle = false;
					activity.paused = false;
					activity.startButton.setImageResource(R.drawable.ic_pause);
					activity.stopButton.setVisibility(View.VISIBLE);
					activity.pausedText.setVisibility(View.INVISIBLE);
				}
			} else {
				if (activity.paused) {
					activity.paused = false;
					activity.startButton.setImageResource(R.drawable.ic_pause);
					activity.pausedText.setVisibility(View.INVISIBLE);
				} else {
					activity.paused = true;
					activity.startButton.setImageResource(R.drawable.ic_play);
					activity.pausedText.setVisibility(View.VISIBLE);
					activity.pausedText.setText(ResourceStrings.getString(R.string.paused));
				}

			}
		}
	}
}
