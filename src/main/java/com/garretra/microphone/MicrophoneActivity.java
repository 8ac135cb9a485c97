/*
 * Runs the live microphone screen. startRecording builds a RecordingRunnable, opens its recorder
 * and player and runs it on a new thread. stopRecording clears its running flag and joins that
 * thread; when a file was opened, it then posts SaveRecordingTask to handler to finish the WAV
 * file. The recording thread and this activity share bufferQueue and the volatile flags fileIdle
 * and paused. The speaker button opens DeviceListActivity for a result, and the returned address
 * waits in speakerAddress until an A2DP proxy arrives in onProxyConnected.
 */
package com.garretra.microphone;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.garretra.microphone.common.AppPaths;
import com.garretra.microphone.common.AudioBuffer;
import com.garretra.microphone.common.Settings2;
import com.garretra.microphone.resources.R;
import com.garretra.middletier.utility.AdManager;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.ConcurrentLinkedQueue;

public class MicrophoneActivity extends Activity implements A2dpProfileHelper.A2dpProxyCallback {
	static final int REQUEST_SPEAKER = 1;

	static MicrophoneActivity instance;
	static ImageView recordingImage;
	/**
	 * Copied from Settings2 in onCreate; RecordingRunnable reads this copy for every buffer it
	 * plays.
	 */
	static int noiseReductionLevel;
	/**
	 * Opened by RecordingRunnable.open, which first writes 44 blank bytes; SaveRecordingTask
	 * closes it.
	 */
	static FileOutputStream recordFileStream;

	/**
	 * Holds copies of played buffers, which the recording thread adds while fileIdle is false;
	 * SaveRecordingTask writes out whatever is still in it.
	 */
	final ConcurrentLinkedQueue<AudioBuffer> bufferQueue = new ConcurrentLinkedQueue<AudioBuffer>();
	/**
	 * False from the moment open() has a file until SaveRecordingTask starts; stopRecording posts
	 * the save only while it is false.
	 */
	volatile boolean fileIdle = true;
	volatile boolean idle = true;
	volatile boolean paused = false;
	boolean reversePortrait = false;
	boolean adsShown = false;

	ImageButton startButton;
	Button stopButton;
	TextView pausedText;
	InterstitialAd interstitialAd;
	final Handler handler = new MicrophoneHandler();

	File recordFile;
	private RecordingRunnable recording;
	private Thread recordingThread;
	private String speakerAddress;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		setContentView(R.layout.activity_microphone);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		if (Settings2.getKeepScreenOn())
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		noiseReductionLevel = Settings2.getNoiseReductionThreshold();

		startButton = (ImageButton) findViewById(R.id.imageButtonStart);
		startButton.setOnClickListener(new PlayPauseClickListener(this));
		stopButton = (Button) findViewById(R.id.buttonStop);
		stopButton.setOnClickListener(new StopClickListener(this));
		pausedText = (TextView) findViewById(R.id.textViewPaused);
		recordingImage = (ImageView) findViewById(R.id.imageRecording);
		findViewById(R.id.buttonAction).setOnClickListener(new ActionClickListener(this));
		findViewById(R.id.buttonOrientation).setOnClickListener(new OrientationToggleListener(this));
		findViewById(R.id.buttonBluetooth).setOnClickListener(new SpeakerClickListener());

		if (AppPaths.showAds)
			interstitialAd = AdManager.loadInterstitial(this, "YOUR_INTERSTITIAL_AD_UNIT_ID");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Leaving the screen stops the microphone, and a recording being made is saved.
		if (!idle) {
			stopRecording();
			idle = true;
		}
	}

	/**
	 * Starts the microphone on its own thread; false when the recorder cannot start.
	 */
	boolean startRecording()
	{
		// A new runnable is made for each start. When open fails, no thread is started and
		// recording still refers to the failed one.
		recording = new RecordingRunnable(this);
		if (!recording.open())
			return false;
		recordingThread = new Thread(recording);
		recordingThread.start();
		return true;
	}

	/**
	 * Stops the microphone and waits for its thread; a recording being written is then saved.
	 */
	void stopRecording()
	{
		// The loop checks this flag after each read, so the thread ends once the current read
		// returns; join then waits until it has stopped and released the recorder and player.
		recording.running = false;
		try {
			recordingThread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		if (!fileIdle)
			handler.post(new SaveRecordingTask());
	}

	void showMessage(String message)
	{
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	/**
	 * Five choices: off and levels 2 to 5. Choosing off asks first; OK saves the choice, cancel
	 * keeps the saved one.
	 */
	void showFeedbackReductionDialog()
	{
		View view = getLayoutInflater().inflate(R.layout.noise_reduction, null);
		RadioButton button2 = (RadioButton) view.findViewById(R.id.radioLevel2);
		RadioButton button3 = (RadioButton) view.findViewById(R.id.radioLevel3);
		RadioButton button4 = (RadioButton) view.findViewById(R.id.radioLevel4);
		RadioButton button5 = (RadioButton) view.findViewById(R.id.radioLevel5);
		RadioButton button0 = (RadioButton) view.findViewById(R.id.radioOff);
		int level = Settings2.getNoiseReductionThreshold();
		button2.setChecked(level == 2);
		button3.setChecked(level == 3);
		button4.setChecked(level == 4);
		button5.setChecked(level == 5);
		button0.setChecked(level == 0);
		// The warning listener takes the risky choice (off) first, then levels 2 to 5.
		button0.setOnCheckedChangeListener(new FeedbackWarningListener(this, button0, button2, button3, button4, button5));

		new AlertDialog.Builder(this)
				.setTitle(R.string.mic_noise_reduction)
				.setView(view)
				.setPositiveButton(android.R.string.ok, new RadioChoiceSaveListener(this, button2, button3, button4, button5, button0))
				.setNegativeButton(android.R.string.cancel, new CancelDialogListener(this))
				.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_SPEAKER && resultCode == RESULT_OK) {
			speakerAddress = data.getStringExtra(DeviceListActivity.DEVICE_ADDRESS);
			new A2dpProfileHelper(this).requestProxy(this, BluetoothAdapter.getDefaultAdapter());
		}
	}

	/**
	 * Connects the speaker chosen in the device list. BluetoothA2dp.connect is hidden from apps,
	 * so it is called by reflection.
	 */
	@Override
	public void onProxyConnected(BluetoothA2dp proxy) {
		try {
			Method connect = BluetoothA2dp.class.getMethod("connect", BluetoothDevice.class);
			connect.invoke(proxy, BluetoothAdapter.getDefaultAdapter().getRemoteDevice(speakerAddress));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	class SpeakerClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			startActivityForResult(new Intent(MicrophoneActivity.this, DeviceListActivity.class), REQUEST_SPEAKER);
		}
	}

	/**
	 * Ends the recording file: writes what SpeechWriter left queued, fills in the WAV header and
	 * scans the file into the media store.
	 */
	class SaveRecordingTask implements Runnable {
		/**
		 * Captured when stopRecording creates the task, so it finishes the recording it was made
		 * for even if the fields change before it runs.
		 */
		final RecordingRunnable recorded = recording;
		final File file = recordFile;

		@Override
		public void run() {
			// Reset before the writes, so it is true again even when one of them fails.
			fileIdle = true;
			try {
				// Waits for SpeechWriter's thread, so the buffers left in the queue are appended
				// after what it wrote.
				recorded.writerThread.join();
				AudioBuffer buffer;
				while ((buffer = bufferQueue.poll()) != null)
					recordFileStream.write(buffer.data, 0, buffer.size);
				recordFileStream.close();
				RandomAccessFile wav = new RandomAccessFile(file, "rw");
				// RandomAccessFile starts at offset 0, so this overwrites the 44 blank bytes; the
				// data length is the file length less the header. A file of 88,244 bytes gives
				// 88,200 bytes of sound, one second at 44,100 Hz.
				wav.write(wavHeader(recorded.recorder.getSampleRate(), (int) wav.length() - 44));
				wav.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Runs whether or not the writes above succeeded.
			MediaScannerConnection.scanFile(getApplicationContext(), new String[] { file.getAbsolutePath() },
					null, new MediaScanListener(this));
		}

		/**
		 * The 44-byte RIFF header of 16-bit mono PCM.
		 */
		byte[] wavHeader(int sampleRate, int dataLength)
		{
			ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
			// The fields in order are the RIFF size (36 + data), a fmt chunk of 16 bytes, format 1
			// for PCM, 1 channel, the sample rate, a byte rate of rate * 2, block align 2, 16
			// bits, then the data size. At 44,100 Hz the byte rate is 88,200.
			header.put("RIFF".getBytes()).putInt(36 + dataLength).put("WAVE".getBytes())
					.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
					.putInt(sampleRate).putInt(sampleRate * 2).putShort((short) 2).putShort((short) 16)
					.put("data".getBytes()).putInt(dataLength);
			return header.array();
		}
	}
}
