/*
 * Starts the file picker on a small tree under external storage and walks it as a user would. The
 * tree is a speech folder holding a monday folder, which has one recording and one text file. The
 * extras set the root, the extension to keep, and the title and button labels, which are read back
 * from the views. Select stays off until a file is tapped rather than a folder, and pressing it
 * finishes with RESULT_OK and the file's absolute path.
 */
package com.garretra.middletier.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.garretra.middletier.AppResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SelectFileActivityTest {
	@Test
	public void browsesToAFileOfTheExtensionAndReturnsIt() throws Exception {
		File root = new File(Environment.getExternalStorageDirectory(), "speech");
		File sub = new File(root, "monday");
		sub.mkdirs();
		new File(sub, "talk.WAV").createNewFile();
		new File(sub, "notes.txt").createNewFile();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectFileActivity.class)
				.putExtra(SelectFileActivity.EXTRA_ROOT_DIRECTORY, root.getAbsolutePath())
				.putExtra(SelectFileActivity.EXTRA_EXTENSION, "wav")
				.putExtra(SelectFileActivity.EXTRA_TITLE, "Pick a recording")
				.putExtra(SelectFileActivity.EXTRA_SELECT, "Open")
				.putExtra(SelectFileActivity.EXTRA_CANCEL, "Back");
		SelectFileActivity activity = Robolectric.buildActivity(SelectFileActivity.class, intent).setup().visible().get();
		assertEquals("Pick a recording", ((TextView) activity.findViewById(AppResources.IdRes.textViewSelect)).getText().toString());
		Button select = (Button) activity.findViewById(AppResources.IdRes.selectBtn);
		assertEquals("Open", select.getText().toString());
		assertFalse(select.isEnabled());

		ListView list = (ListView) activity.findViewById(AppResources.IdRes.fileListView);
		// At the root only the monday folder is listed, so tapping row 0 enters it.
		assertEquals(1, list.getAdapter().getCount());
		shadowOf(list).performItemClick(0);
		// Inside monday, notes.txt is dropped and talk.WAV is kept for the extension wav, so
		// matching ignores case and the count is again one.
		assertEquals(1, list.getAdapter().getCount());
		assertFalse(select.isEnabled());
		shadowOf(list).performItemClick(0);
		assertTrue(select.isEnabled());

		select.performClick();
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals(new File(sub, "talk.WAV").getAbsolutePath(), shadowOf(activity).getResultIntent().getStringExtra(SelectFileActivity.EXTRA_SELECTED_FILE));
	}
}
