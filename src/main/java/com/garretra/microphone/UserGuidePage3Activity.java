package com.garretra.microphone;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;

import com.garretra.microphone.resources.R;

public class UserGuidePage3Activity extends Activity {
	boolean showStartMicrophoneButton;
	boolean finishOnButtonPressed;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_guide_page3);

		showStartMicrophoneButton = getIntent().getBooleanExtra("SHOW_START_MICROPHONE_BUTTON", false);
		finishOnButtonPressed = getIntent().getBooleanExtra("FINISH_ON_BUTTON_PRESSED", false);

		// The last page counts as the guide having been read, so the microphone row opens the
		// microphone directly from now on.
		PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("USER_GUIDE_KEY", true).commit();

		// One button: it starts the microphone when asked to, otherwise it ends the guide.
		Button doneButton = (Button) findViewById(R.id.buttonDone);
		if (showStartMicrophoneButton)
			doneButton.setText(R.string.guide_start_microphone);
		doneButton.setOnClickListener(new GuidePage3DoneListener(this));
	}
}
