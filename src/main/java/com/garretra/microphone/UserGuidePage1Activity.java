/*
 * First page of the user guide. It reads two options from the launching intent and hands itself to
 * GuidePage1NextListener for the Next button.
 */
package com.garretra.microphone;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.garretra.microphone.resources.R;

public class UserGuidePage1Activity extends Activity {
	boolean showStartMicrophoneButton;
	boolean finishOnButtonPressed;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_guide_page1);

		// Both extras default to false when the intent leaves them out.
		showStartMicrophoneButton = getIntent().getBooleanExtra("SHOW_START_MICROPHONE_BUTTON", false);
		finishOnButtonPressed = getIntent().getBooleanExtra("FINISH_ON_BUTTON_PRESSED", false);

		View nextButton = findViewById(R.id.buttonNext);
		nextButton.setOnClickListener(new GuidePage1NextListener(this));
	}
}
