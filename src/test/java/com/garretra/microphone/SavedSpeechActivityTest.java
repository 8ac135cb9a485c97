/*
 * Robolectric tests for the saved-recordings screen. Each test points AppPaths.recordDirectory at
 * a fresh temporary folder that holds a.wav and b.wav, starts SavedSpeechActivity, and then drives
 * its list rows through the rename and delete buttons. The helpers read rows by asking the adapter
 * for a new view at each position, so what they see follows the adapter's data and order. The
 * assertions expect that order to be alphabetical. Rename and delete both pass through an
 * AlertDialog, and the main looper is then idled so the file change and the list reload have run
 * before anything is checked.
 */
package com.garretra.microphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garretra.microphone.common.AppPaths;
import com.garretra.microphone.resources.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SavedSpeechActivityTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private File dir;
	private SavedSpeechActivity activity;

	@Before
	public void setUp() throws Exception {
		dir = folder.getRoot();
		// Set before setupActivity, because setupActivity runs the lifecycle that fills the list
		// the tests then read.
		AppPaths.recordDirectory = dir.getAbsolutePath() + "/";
		// b.wav is created before a.wav, so the alphabetical order the tests expect cannot come
		// from creation order alone.
		new File(dir, "b.wav").createNewFile();
		new File(dir, "a.wav").createNewFile();
	}

	/**
	 * Builds a new row with getView(i, null, list) for every adapter position and reads its name
	 * label, so the result reflects the adapter's current contents even if the ListView has not
	 * laid out again.
	 */
	private List<String> shownNames() {
		ListView list = (ListView) activity.findViewById(R.id.listViewRecordings);
		ListAdapter adapter = list.getAdapter();
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++)
			names.add(((TextView) adapter.getView(i, null, list).findViewById(R.id.textViewRecordName)).getText().toString());
		return names;
	}

	/**
	 * Clicks a button inside a newly built row for that position; this works only because getView
	 * sets up the button's listener on every row it creates.
	 */
	private void clickRow(int position, int buttonId) {
		ListView list = (ListView) activity.findViewById(R.id.listViewRecordings);
		list.getAdapter().getView(position, null, list).findViewById(buttonId).performClick();
	}

	/** Opens the rename dialog of the first row ("a"), types the name and presses OK. */
	private void renameFirstTo(String name) {
		clickRow(0, R.id.buttonRename);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		EditText edit = (EditText) shadowOf(dialog).getView();
		// The dialog's text box starts with the current name without its extension, and this is
		// checked before it is overwritten.
		assertEquals("a", edit.getText().toString());
		edit.setText(name);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs whatever the OK handler posted, so the rename and the list reload are done before
		// the caller asserts.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void listsOnlyLowercaseWavFilesWithoutExtension() throws Exception {
		// Both extra files must stay out of the list: the match keeps only .wav and is case
		// sensitive, so c.WAV is dropped as well.
		new File(dir, "c.WAV").createNewFile();
		new File(dir, "d.txt").createNewFile();
		activity = Robolectric.setupActivity(SavedSpeechActivity.class);
		assertEquals(Arrays.asList("a", "b"), shownNames());
	}

	@Test
	public void renameMovesTheFileAndReloadsTheList() {
		activity = Robolectric.setupActivity(SavedSpeechActivity.class);
		renameFirstTo("talk");
		assertFalse(new File(dir, "a.wav").exists());
		assertTrue(new File(dir, "talk.wav").exists());
		// The reloaded list is sorted again, so talk now comes after b.
		assertEquals(Arrays.asList("b", "talk"), shownNames());
	}

	@Test
	public void renameToAnExistingNameOnlyReportsIt() {
		activity = Robolectric.setupActivity(SavedSpeechActivity.class);
		// Renaming a to b must not overwrite b: the newest dialog names the clash (its placeholder
		// token replaced by b), and both original files remain.
		renameFirstTo("b");
		assertEquals(activity.getString(R.string.file_name_exists).replace("xxxxx", "b"),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertTrue(new File(dir, "a.wav").exists());
		assertTrue(new File(dir, "b.wav").exists());
	}

	@Test
	public void failedRenameShowsTheIllegalNameToast() {
		activity = Robolectric.setupActivity(SavedSpeechActivity.class);
		// No file system takes a name of 300 letters, so the rename fails.
		renameFirstTo(new String(new char[300]).replace('\0', 'x'));
		assertEquals(activity.getString(R.string.illegal_file_name), ShadowToast.getTextOfLatestToast());
		assertTrue(new File(dir, "a.wav").exists());
		// A failed rename leaves the list exactly as it was.
		assertEquals(Arrays.asList("a", "b"), shownNames());
	}

	@Test
	public void deleteHappensOnlyAfterConfirmation() {
		activity = Robolectric.setupActivity(SavedSpeechActivity.class);
		clickRow(0, R.id.buttonDelete);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.delete_record), shadowOf(dialog).getMessage().toString());
		// Declining first: the file must survive the negative button.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(new File(dir, "a.wav").exists());

		// A new row and dialog are needed because the first dialog was dismissed; this time the
		// positive button deletes a.wav and the list shrinks to b.
		clickRow(0, R.id.buttonDelete);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(new File(dir, "a.wav").exists());
		assertEquals(Arrays.asList("b"), shownNames());
	}
}
