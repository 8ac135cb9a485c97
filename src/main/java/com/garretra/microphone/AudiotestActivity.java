/*
 * Runs audio work on an AudioStartThread started in onCreate; on destroy it stops OpenSlEngine
 * audio and then waits for that thread to end.
 */
package com.garretra.microphone;

import android.app.Activity;
import android.os.Bundle;

import com.garretra.microphone.resources.R;

public class AudiotestActivity extends Activity {
	Thread workerThread;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_autio_test);
		
		workerThread = new AudioStartThread(this);
		workerThread.start();
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		OpenSlEngine.stopAudio();
		try {
			// join blocks the main thread until the worker ends; an interrupt is only logged, and
			// the reference is cleared either way.
			workerThread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
    	workerThread = null;
	}

}
