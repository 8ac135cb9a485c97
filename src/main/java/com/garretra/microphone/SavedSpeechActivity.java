/*
 * Shows the saved recordings in a list. loadRecordings reads the record folder through
 * WavFileFilter, keeps the names without extension in recordings and sets a new RecordingsAdapter.
 * Each row's rename and delete listeners receive the adapter and that name.
 */
package com.garretra.microphone;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.garretra.microphone.common.AppPaths;
import com.garretra.microphone.resources.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the saved .wav recordings by name without the extension; each row can be renamed or
 * deleted.
 */
public class SavedSpeechActivity extends Activity {
	private ListView recordingsListView;
	/**
	 * Names without extension, in the order of the rows; replaced on each load.
	 */
	ArrayList<String> recordings;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_saved_speech);
		recordingsListView = (ListView) findViewById(R.id.listViewRecordings);
		loadRecordings();
	}

	/**
	 * Reads the record folder again and replaces the list's adapter.
	 */
	final void loadRecordings() {
		File[] files = new File(AppPaths.recordDirectory).listFiles(new WavFileFilter(this));
		recordings = new ArrayList<String>();
		// listFiles returns null when the folder is missing; the list is then empty.
		if (files != null) {
			// Files sort by path. Names made by RecordingRunnable follow yyyyMMdd_HHmmss, so the
			// oldest comes first.
			Arrays.sort(files);
			for (File file : files) {
				String name = file.getName();
				// Drops the last four characters, the length of ".wav", so take1.wav becomes
				// take1.
				recordings.add(name.substring(0, name.length() - ".wav".length()));
			}
		}
		// A new adapter rather than a change notice, so the list is rebuilt from the new
		// recordings.
		recordingsListView.setAdapter(new RecordingsAdapter());
	}

	public class RecordingsAdapter extends BaseAdapter {
		final SavedSpeechActivity activity = SavedSpeechActivity.this;
		private LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		@Override
		public int getCount() {
			return recordings.size();
		}

		@Override
		public Object getItem(int position) {
			return recordings.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates a new row on every call and leaves convertView unused, so each row's
			// listeners always carry the name at its current position.
			convertView = inflater.inflate(R.layout.recording_item, null);
			String name = recordings.get(position);
			TextView nameView = (TextView) convertView.findViewById(R.id.textViewRecordName);
			nameView.setText(name);
			Button renameButton = (Button) convertView.findViewById(R.id.buttonRename);
			renameButton.setOnClickListener(new RenameRecordClickListener(this, name));
			Button deleteButton = (Button) convertView.findViewById(R.id.buttonDelete);
			deleteButton.setOnClickListener(new DeleteRecordClickListener(this, name));
			return convertView;
		}
	}
}
