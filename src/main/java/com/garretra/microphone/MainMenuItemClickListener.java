/*
 * Routes taps on the main menu list by row position to the microphone, saved speech, user guide,
 * settings and about screens, or to the store page for the pro package. The first two rows need
 * all permissions. When they are missing, the tap only records which of the two rows was chosen in
 * the activity's microphoneMode flag.
 */
package com.garretra.microphone;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;

class MainMenuItemClickListener implements AdapterView.OnItemClickListener
{
	final MainActivity activity;
	
	MainMenuItemClickListener(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Intent myIntent = null;
		// Positions outside 0 to 5 match no case, so such taps do nothing.
		switch (position)
		{
		case 0:
			{
				// Row 0 sets microphoneMode to true and row 1 sets it to false, so the flag tells
				// the two blocked rows apart.
				if (!this.activity.hasAllPermissions())
				{
					this.activity.microphoneMode = true;
					return;
				}

				// When USER_GUIDE_KEY is false or absent, the tap opens the guide's first page
				// instead of the microphone. The extras ask that page to offer a start-microphone
				// button and to finish when a button is pressed.
				boolean userGuide = PreferenceManager.getDefaultSharedPreferences(MainActivity.appContext).getBoolean("USER_GUIDE_KEY", false);

				if (userGuide)
				{
					myIntent = new Intent(this.activity.getBaseContext(), MicrophoneActivity.class);
					this.activity.startActivity(myIntent);
				}
				else
				{
					myIntent = new Intent(this.activity.getBaseContext(), UserGuidePage1Activity.class);
					myIntent.putExtra("SHOW_START_MICROPHONE_BUTTON", true);
					myIntent.putExtra("FINISH_ON_BUTTON_PRESSED", true);
					this.activity.startActivity(myIntent);
				}
			}
			break;

			case 1:
				if (!this.activity.hasAllPermissions())
				{
					this.activity.microphoneMode = false;
					return;
				}

				myIntent = new Intent(this.activity.getBaseContext(), SavedSpeechActivity.class);
				this.activity.startActivity(myIntent);
			break;

		case 2:
			myIntent = new Intent(this.activity.getBaseContext(), UserGuidePage1Activity.class);
			myIntent.putExtra("FINISH_ON_BUTTON_PRESSED", true);
            this.activity.startActivity(myIntent);
			break;
			
		case 3:
			myIntent = new Intent(this.activity.getBaseContext(), SettingsActivity.class);
			this.activity.startActivity(myIntent);
			break;
		case 4:
			myIntent = new Intent(this.activity.getBaseContext(), AboutUsActivity.class);
			this.activity.startActivity(myIntent);
			break;
		case 5:
			// The market scheme opens the store app; if no app handles it,
			// ActivityNotFoundException falls back to the same details page in a web browser.
			try
			{
				this.activity.startActivity((new Intent("android.intent.action.VIEW", Uri.parse((new StringBuilder())
								.append("market://details?id=").append("com.garretra.microphone.pro").toString()))));
			}
			catch (ActivityNotFoundException e)
			{
				this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse((new StringBuilder())
								.append("http://play.google.com/store/apps/details?id=").append("com.garretra.microphone.pro").toString())));
			}
			break;
		}
	}
}
