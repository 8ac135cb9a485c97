/*
 * Starts AudiotestActivity through the full Robolectric lifecycle and checks the running label. It
 * then checks that its worker thread is still alive after a 300 ms join, tears the activity down,
 * and expects the worker to have ended and its field to be cleared.
 */
package com.garretra.microphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.garretra.microphone.resources.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AudiotestActivityTest {
	@Test
	public void bridgeRunsWhileTheScreenIsOpen() throws Exception {
		ActivityController<AudiotestActivity> controller = Robolectric.buildActivity(AudiotestActivity.class).setup();
		AudiotestActivity activity = controller.get();
		TextView text = (TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(activity.getString(R.string.audio_test_running), text.getText().toString());
		Thread worker = activity.workerThread;
		// start blocks until stop, so the worker is still inside the bridge.
		worker.join(300);
		assertTrue(worker.isAlive());

		// The assertions right after run with no wait, so the worker must already have ended by
		// the time destroy returns.
		controller.pause().stop().destroy();
		assertFalse(worker.isAlive());
		assertNull(activity.workerThread);
	}
}
