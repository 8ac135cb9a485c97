/*
 * Tests MicrophoneActivity under Robolectric with a fake microphone and a speaker listener. Mic
 * hands the recorder one fed chunk per read, and every audio track write is appended to played, so
 * a test feeds chunks and compares the played bytes with what it expects. Because feed waits until
 * the recorder asks for more, each chunk has gone through the activity's audio loop before the
 * next assertion. setUp empties the shared recording folder and installs both fakes, and tearDown
 * destroys any started activity and removes the listener.
 */
package com.garretra.microphone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.RadioButton;

import com.garretra.microphone.common.AppPaths;
import com.garretra.microphone.common.Settings2;
import com.garretra.microphone.resources.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MicrophoneActivityTest {
	/**
	 * The microphone: serves each fed chunk once; feed returns when the recorder reads again, so
	 * the chunk has been played (or dropped) by then.
	 */
	static class Mic implements ShadowAudioRecord.AudioRecordSource {
		/**
		 * Chunks waiting to be served: feed fills it on the test thread and the recorder's reads
		 * drain it.
		 */
		final LinkedBlockingQueue<byte[]> chunks = new LinkedBlockingQueue<>();
		/**
		 * Gets one permit for each read that follows a served chunk; feed takes one permit per
		 * chunk.
		 */
		final Semaphore handled = new Semaphore(0);
		/**
		 * Set when the last read returned a chunk, so the next read can report that chunk as
		 * handled.
		 */
		boolean served;

		@Override
		public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
			// A new read means the previous chunk has gone through the loop, so the feed waiting
			// on it may return.
			if (served)
				handled.release();
			served = false;
			byte[] chunk = null;
			try {
				// Waits only briefly, so a read with nothing fed returns 0 and the recorder keeps
				// polling; an interrupt is treated like an empty queue.
				chunk = chunks.poll(5, TimeUnit.MILLISECONDS);
			} catch (InterruptedException e) {
			}
			if (chunk == null)
				return 0;
			// The copy uses the chunk's length rather than size, so a fed chunk must fit in the
			// space the recorder asks for from offset.
			System.arraycopy(chunk, 0, data, offset, chunk.length);
			served = true;
			return chunk.length;
		}

		void feed(byte[]... fed) throws InterruptedException {
			for (byte[] chunk : fed) {
				chunks.add(chunk);
				// Each chunk is queued only after the previous one is handled, so at most one
				// chunk waits at a time; five seconds without another read fails the test.
				assertTrue(handled.tryAcquire(5, TimeUnit.SECONDS));
			}
		}
	}

	/** 16-bit little-endian samples. */
	static byte[] pcm(int count, int... pattern) {
		// Gives count samples of two bytes each, repeating pattern, so pcm(4, 1, 2) gives 01 00 02
		// 00 01 00 02 00; values are cast to short, so they must lie within -32768..32767.
		ByteBuffer bytes = ByteBuffer.allocate(count * 2).order(ByteOrder.LITTLE_ENDIAN);
		for (int i = 0; i < count; i++)
			bytes.putShort((short) pattern[i % pattern.length]);
		return bytes.array();
	}

	static byte[] join(byte[]... parts) {
		ByteArrayOutputStream all = new ByteArrayOutputStream();
		for (byte[] part : parts)
			all.write(part, 0, part.length);
		return all.toByteArray();
	}

	/**
	 * 2000 samples cycling through five levels up to ±20000, which is 4000 bytes or a quarter
	 * second at 8000 Hz.
	 */
	static final byte[] VOICE = pcm(2000, 0, 9000, 20000, -9000, -20000);

	final Mic mic = new Mic();
	/**
	 * Writes and reads of played lock on it, since the listener may run on a different thread from
	 * the test.
	 */
	final ByteArrayOutputStream played = new ByteArrayOutputStream();
	final ShadowAudioTrack.OnAudioDataWrittenListener speaker = (track, data, format) -> {
		synchronized (played) {
			played.write(data, 0, data.length);
		}
	};
	ActivityController<MicrophoneActivity> controller;

	@Before
	public void setUp() {
		AppPaths.showAds = false;
		// AppPaths keeps the first test's folder; recordings of earlier tests are dropped.
		for (File file : new File(AppPaths.recordDirectory).listFiles())
			file.delete();
		ShadowAudioRecord.setSource(mic);
		ShadowAudioTrack.addAudioDataListener(speaker);
	}

	@After
	public void tearDown() {
		if (controller != null)
			controller.pause().stop().destroy();
		// Drains anything the activity posted while shutting down before the listener is removed.
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAudioTrack.removeAudioDataListener(speaker);
	}

	MicrophoneActivity start() {
		controller = Robolectric.buildActivity(MicrophoneActivity.class).setup();
		return controller.get();
	}

	byte[] played() {
		synchronized (played) {
			return played.toByteArray();
		}
	}

	static void setSamplingRate(int rate) {
		Context context = RuntimeEnvironment.getApplication();
		// Written with commit and followed by Settings2.init, so the next started activity reads
		// this rate.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("samplingRate", rate).commit();
		Settings2.init(context);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static int image(MicrophoneActivity activity) {
		return shadowOf(activity.startButton.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void startPlaysTheMicrophoneLivePauseDropsItStopEndsIt() throws Exception {
		MicrophoneActivity activity = start();
		activity.startButton.performClick();
		assertFalse(activity.idle);
		assertEquals(R.drawable.ic_pause, image(activity));
		assertEquals(View.VISIBLE, activity.stopButton.getVisibility());

		// Half a second of sound at 8000 Hz sends one 111, which shows the recording image.
		mic.feed(VOICE, VOICE);
		// Live audio reaches the speaker unchanged: both chunks come out byte for byte.
		assertArrayEquals(join(VOICE, VOICE), played());
		// The recording image is changed on the main thread, so the looper is drained first.
		idle();
		assertEquals(View.VISIBLE, MicrophoneActivity.recordingImage.getVisibility());

		activity.startButton.performClick();
		assertEquals(View.VISIBLE, activity.pausedText.getVisibility());
		assertEquals(activity.getString(R.string.paused), activity.pausedText.getText().toString());
		assertEquals(R.drawable.ic_play, image(activity));
		// While paused, a fed chunk is read but not played, so played still holds only two chunks.
		mic.feed(VOICE);
		assertEquals(2 * VOICE.length, played().length);

		activity.startButton.performClick();
		assertEquals(View.INVISIBLE, activity.pausedText.getVisibility());
		mic.feed(VOICE);
		assertArrayEquals(join(VOICE, VOICE, VOICE), played());

		activity.stopButton.performClick();
		assertTrue(activity.idle);
		assertEquals(activity.getString(R.string.stopped), activity.pausedText.getText().toString());
		assertEquals(View.GONE, activity.stopButton.getVisibility());
		assertEquals(R.drawable.ic_play, image(activity));
	}

	@Test
	public void recorderThatCannotStartShowsNotCompatibleAndStaysIdle() {
		// A 1 Hz sampling rate is one the recorder cannot start with, so the start attempt fails.
		setSamplingRate(1);
		MicrophoneActivity activity = start();
		activity.startButton.performClick();
		// The not-compatible toast is posted to the main thread.
		idle();
		assertEquals(activity.getString(R.string.device_not_compatible), ShadowToast.getTextOfLatestToast());
		assertTrue(activity.idle);
		assertEquals(View.GONE, activity.stopButton.getVisibility());
		assertEquals(R.drawable.ic_play, image(activity));
	}

	/** Asserts a 16-bit mono PCM RIFF header and returns the data after it. */
	static byte[] wavData(File file, int rate) throws Exception {
		byte[] wav = Files.readAllBytes(file.toPath());
		ByteBuffer header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
		assertEquals("RIFF", new String(wav, 0, 4, "US-ASCII"));
		// Checks the fixed 44-byte header: for 16000 Hz and 12000 bytes of samples the file is
		// 12044 bytes, so offset 4 holds 12036, offset 28 holds a byte rate of 32000, and offset
		// 40 holds 12000.
		assertEquals(wav.length - 8, header.getInt(4));
		assertEquals("WAVEfmt ", new String(wav, 8, 8, "US-ASCII"));
		assertEquals(16, header.getInt(16));
		assertEquals(1, header.getShort(20));
		assertEquals(1, header.getShort(22));
		assertEquals(rate, header.getInt(24));
		assertEquals(rate * 2, header.getInt(28));
		assertEquals(2, header.getShort(32));
		assertEquals(16, header.getShort(34));
		assertEquals("data", new String(wav, 36, 4, "US-ASCII"));
		assertEquals(wav.length - 44, header.getInt(40));
		return Arrays.copyOfRange(wav, 44, wav.length);
	}

	static File onlyRecording() {
		File[] files = new File(AppPaths.recordDirectory).listFiles();
		// Exactly one file is expected, which holds only because setUp empties the folder before
		// each test.
		assertEquals(1, files.length);
		assertTrue(files[0].getName().endsWith(".wav"));
		return files[0];
	}

	@Test
	public void recordSpeechSavesWhatIsPlayedAsWavAndScansIt() throws Exception {
		Settings2.setRecordSpeech(true);
		setSamplingRate(16000);
		MicrophoneActivity activity = start();
		activity.startButton.performClick();
		mic.feed(VOICE, VOICE, VOICE);
		activity.stopButton.performClick();
		// The looper is drained after stop so any work stop posted, such as the media scan, has
		// run before the file is checked.
		idle();

		File file = onlyRecording();
		assertArrayEquals(join(VOICE, VOICE, VOICE), wavData(file, 16000));
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.getAbsolutePath()));
	}

	@Test
	public void aRecordingFileThatCannotBeWrittenStopsSavingSaysSoAndKeepsPlaying() throws Exception {
		Settings2.setRecordSpeech(true);
		MicrophoneActivity activity = start();
		activity.startButton.performClick();
		// The storage fails: each write to the recording file throws from now on.
		MicrophoneActivity.recordFileStream.close();
		mic.feed(VOICE);
		// The save failure is reported through fileIdle from off the main thread, so the test
		// polls up to 250 times at 20 ms, five seconds in all, before checking the toast.
		for (int i = 0; i < 250 && !activity.fileIdle; i++)
			Thread.sleep(20);
		idle();
		assertEquals(activity.getString(R.string.speech_not_saved), ShadowToast.getTextOfLatestToast());
		mic.feed(VOICE);
		assertArrayEquals(join(VOICE, VOICE), played());
	}

	@Test
	public void noiseDialogWarnsOnOffSavesOnOkAndKeepsTheSavedOneOnCancel() {
		MicrophoneActivity activity = start();
		activity.findViewById(R.id.buttonAction).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		RadioButton off = (RadioButton) dialog.findViewById(R.id.radioOff);
		RadioButton level2 = (RadioButton) dialog.findViewById(R.id.radioLevel2);
		RadioButton level5 = (RadioButton) dialog.findViewById(R.id.radioLevel5);
		assertTrue(level5.isChecked());

		// Choosing Off opens a second dialog, a warning, on top of the noise dialog.
		off.performClick();
		AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(dialog, warning);
		assertEquals(activity.getString(R.string.feedback_warning), shadowOf(warning).getMessage().toString());
		// Cancelling the warning rolls the choice back to level 5.
		warning.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(off.isChecked());
		assertTrue(level5.isChecked());

		level2.performClick();
		// OK stores level 2 both in Settings2 and in the activity's static level that is read
		// while playing.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(2, Settings2.getNoiseReductionThreshold());
		assertEquals(2, MicrophoneActivity.noiseReductionLevel);

		activity.findViewById(R.id.buttonAction).performClick();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(((RadioButton) dialog.findViewById(R.id.radioLevel2)).isChecked());
		dialog.findViewById(R.id.radioLevel4).performClick();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(2, Settings2.getNoiseReductionThreshold());
		assertEquals(2, MicrophoneActivity.noiseReductionLevel);
	}

	@Test
	public void orientationButtonTurnsTheScreenAndKeepScreenOnHoldsIt() {
		Settings2.setKeepScreenOn(true);
		MicrophoneActivity activity = start();
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		View turn = activity.findViewById(R.id.buttonOrientation);
		turn.performClick();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT, activity.getRequestedOrientation());
		turn.performClick();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
	}

	@Test
	public void speakerChosenInTheDeviceListIsConnectedThroughA2dp() {
		String address = "00:11:22:33:44:55";
		Context context = RuntimeEnvironment.getApplication();
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		// A BluetoothA2dp built through its non-public constructor is handed out as the adapter's
		// A2DP proxy, so the connect call the activity makes can be found in the log checked at
		// the end.
		BluetoothA2dp a2dp = ReflectionHelpers.callConstructor(BluetoothA2dp.class,
				ClassParameter.from(Context.class, context), ClassParameter.from(BluetoothAdapter.class, adapter));
		shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, a2dp);

		MicrophoneActivity activity = start();
		activity.findViewById(R.id.buttonBluetooth).performClick();
		// The Bluetooth button asks DeviceListActivity for a result, and its request intent is
		// reused to start the list.
		Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(DeviceListActivity.class.getName(), request.getComponent().getClassName());

		ActivityController<DeviceListActivity> listController = Robolectric.buildActivity(DeviceListActivity.class, request).setup();
		DeviceListActivity list = listController.get();
		View scan = list.findViewById(R.id.buttonScan);
		scan.performClick();
		assertTrue(adapter.isDiscovering());
		assertEquals(View.GONE, scan.getVisibility());
		BluetoothDevice speaker = ShadowBluetoothDevice.newInstance(address);
		shadowOf(speaker).setName("Speaker");
		// The two broadcasts play the adapter's part during the scan: one named device found, then
		// discovery finished.
		list.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, speaker));
		list.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
		idle();
		ListView devices = (ListView) list.findViewById(R.id.listViewDevices);
		assertEquals(1, devices.getCount());
		devices.performItemClick(devices.getAdapter().getView(0, null, devices), 0, 0);
		assertTrue(list.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
		Intent result = shadowOf(list).getResultIntent();
		assertEquals(address, result.getStringExtra(DeviceListActivity.DEVICE_ADDRESS));
		listController.destroy();

		shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
		String connect = "connect(" + adapter.getRemoteDevice(address) + ")";
		assertTrue(ShadowLog.getLogsForTag("BluetoothA2dp").stream().anyMatch(log -> connect.equals(log.msg)));
	}

	@Test
	public void trialShowsTheInterstitialAfterStopThenStartOnlyToasts() throws Exception {
		AppPaths.showAds = true;
		MicrophoneActivity activity = start();
		assertTrue(activity.interstitialAd != null);
		activity.startButton.performClick();
		mic.feed(VOICE);
		activity.stopButton.performClick();
		assertTrue(activity.adsShown);

		activity.startButton.performClick();
		assertEquals(activity.getString(R.string.trial_limit_reached), ShadowToast.getTextOfLatestToast());
		assertTrue(activity.idle);
		assertEquals(View.GONE, activity.stopButton.getVisibility());
	}

	// Rules the jobs rest on.

	static final byte[] QUIET = pcm(2000, 2499, -2499, 100);
	/**
	 * QUIET peaks at 2499 either way, one below the level 5 limit, so at level 5 the whole chunk
	 * is silenced; SILENCE is the same length of zero bytes.
	 */
	static final byte[] SILENCE = new byte[QUIET.length];

	@Test
	public void noiseReductionSilencesOnlySoundThatStaysBelowTheLevel() throws Exception {
		// Level 5 (the default) lets through sound that reaches 2500 either way.
		byte[] peak = pcm(2000, 0, 0, 0, 2500);
		byte[] trough = pcm(2000, 0, -2500);
		MicrophoneActivity activity = start();
		activity.startButton.performClick();
		mic.feed(QUIET, peak, trough);
		// QUIET comes out as zeros, while the chunks that reach 2500 pass unchanged even though
		// most of their samples are 0.
		assertArrayEquals(join(SILENCE, peak, trough), played());

		// Off (as the dialog sets it while playing) plays everything.
		MicrophoneActivity.noiseReductionLevel = 0;
		mic.feed(QUIET);
		assertArrayEquals(join(SILENCE, peak, trough, QUIET), played());
	}

	@Test
	public void recordingKeepsExactlyWhatIsPlayed() throws Exception {
		Settings2.setRecordSpeech(true);
		MicrophoneActivity activity = start();
		activity.startButton.performClick();
		mic.feed(VOICE);
		activity.startButton.performClick();
		// Paused, so this loud chunk is read but neither played nor recorded.
		mic.feed(pcm(2000, 30000, -30000));
		activity.startButton.performClick();
		mic.feed(QUIET, VOICE);
		activity.stopButton.performClick();
		idle();

		assertArrayEquals(join(VOICE, SILENCE, VOICE), played());
		// QUIET was silenced, so the stream is VOICE, SILENCE, VOICE, and the WAV data at 8000 Hz
		// matches it byte for byte, silenced part included.
		assertArrayEquals(played(), wavData(onlyRecording(), 8000));
	}
}
