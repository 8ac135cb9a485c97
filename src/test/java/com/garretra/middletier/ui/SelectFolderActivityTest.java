/*
 * Drives the folder picker against a DCIM folder under external storage and checks its list,
 * navigation, new-folder dialog and returned results. Each test starts the activity through start,
 * which idles the main looper so posted work has run before anything is asserted. The extras
 * intent turns the external-storage warning off; only the warning test leaves it on, and a shared
 * preference keeps it from showing again. Selecting can be refused or delayed: an unwritable
 * folder gives a toast, and a folder off external storage asks the no-photo question first.
 */
package com.garretra.middletier.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garretra.middletier.AppResources;
import com.garretra.middletier.R;
import com.garretra.middletier.resources.ResourceStrings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class SelectFolderActivityTest {
	File root;

	@Before
	public void setUp() throws IOException {
		// Strings are loaded before any activity starts; the warning test also compares the dialog
		// text against ResourceStrings.
		ResourceStrings.init(RuntimeEnvironment.getApplication());
		root = new File(Environment.getExternalStorageDirectory(), "DCIM");
		new File(root, "Camera").mkdirs();
		new File(root, "album").mkdirs();
		// A folder whose name starts with a dot, so the list can be seen to leave it out.
		new File(root, ".thumbnails").mkdirs();
		// One image beside the folders; the list shows it after them.
		GalleryActivityTest.png(root, "photo.png");
	}

	SelectFolderActivity start(Intent intent) {
		intent.setClass(RuntimeEnvironment.getApplication(), SelectFolderActivity.class);
		SelectFolderActivity activity = Robolectric.buildActivity(SelectFolderActivity.class, intent).setup().visible().get();
		ShadowLooper.idleMainLooper();
		return activity;
	}

	Intent extras(String rootPath) {
		// showWarning false keeps the external-storage warning from opening in every test but the
		// one that checks it.
		return new Intent().putExtra(SelectFolderActivity.EXTRA_ROOT_DIRECTORY, rootPath).putExtra("showWarning", false);
	}

	String label(ListView list, int position) {
		// Asks the adapter for a fresh row view and reads its name field, so the label is checked
		// as it would be drawn.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(AppResources.IdRes.textViewFolderName)).getText().toString();
	}

	@Test
	public void listsFoldersThenImagesAndBrowsesDownAndUp() {
		// Thumbnails wait in a queue, as on a device, while a folder is entered.
		PausedExecutorService background = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(background);
		SelectFolderActivity activity = start(extras(root.getAbsolutePath()));
		ListView list = (ListView) activity.findViewById(AppResources.IdRes.directoryListView);
		// Three rows: the two visible folders, with .thumbnails hidden, then the image; album
		// sorting before Camera shows that folder order ignores case.
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("album", label(list, 0));
		assertEquals("Camera", label(list, 1));
		assertEquals("photo.png", label(list, 2));
		// The image row is shown but cannot be tapped.
		assertFalse(list.getAdapter().isEnabled(2));

		shadowOf(list).performItemClick(1);
		TextView path = (TextView) activity.findViewById(AppResources.IdRes.textViewFolderName);
		assertEquals(new File(root, "Camera").getAbsolutePath(), path.getText().toString());
		// Camera is empty, so entering it leaves no rows.
		assertEquals(0, list.getAdapter().getCount());
		// The paused executor held thumbnail work queued while the folder changed; at least one
		// task runs once released.
		assertTrue(background.runAll() > 0);
		View up = activity.findViewById(AppResources.IdRes.imageButtonBack);
		// Below the root the up button shows; back at the root it is hidden, so browsing cannot
		// climb above the given root.
		assertEquals(View.VISIBLE, up.getVisibility());
		up.performClick();
		assertEquals(root.getAbsolutePath(), activity.currentPath);
		assertEquals(View.GONE, up.getVisibility());
	}

	@Test
	public void newFolderTakesTheTypedNameWithoutForbiddenCharacters() {
		SelectFolderActivity activity = start(extras(root.getAbsolutePath()));
		activity.findViewById(AppResources.IdRes.imageButtonAddDirectory).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		EditText name = (EditText) shadowOf(dialog).getView();
		name.setText("trip");
		name.append("/");
		// The slash is dropped as it is typed, so the field keeps only trip.
		assertEquals("trip", name.getText().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(new File(root, "trip").isDirectory());
		ListView list = (ListView) activity.findViewById(AppResources.IdRes.directoryListView);
		// After OK the folder exists on disk and is listed in order: album, Camera, trip, then the
		// image.
		assertEquals("trip", label(list, 2));
	}

	@Test
	public void selectReturnsTheCurrentFolder() {
		// showNoPhotoWarning is on, but the root lies on external storage, so select returns at
		// once without asking.
		SelectFolderActivity activity = start(extras(root.getAbsolutePath()).putExtra("showNoPhotoWarning", true));
		activity.findViewById(AppResources.IdRes.selectBtn).performClick();
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals(root.getAbsolutePath(), shadowOf(activity).getResultIntent().getStringExtra("selectedDirectory"));
	}

	@Test
	public void cancelReturnsNoFolder() {
		SelectFolderActivity activity = start(extras(root.getAbsolutePath()));
		activity.findViewById(AppResources.IdRes.cancelBtn).performClick();
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
		// Cancel still sets a result intent, only without a selectedDirectory extra.
		assertNull(shadowOf(activity).getResultIntent().getStringExtra("selectedDirectory"));
	}

	@Test
	public void warningIsNotShownAgainOnceTicked() {
		SelectFolderActivity activity = start(new Intent());
		// With no root extra the picker opens at the external storage directory, and with no
		// showWarning extra the warning appears.
		assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath(), activity.currentPath);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(ResourceStrings.getString(AppResources.StringRes.external_storage_blocked), shadowOf(dialog).getMessage());
		((CheckBox) dialog.findViewById(R.id.checkBoxDoNotShowAgain)).setChecked(true);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		// Ticking the box stores SELECT_DIRECTORY_WARNING as true, which suppresses the warning on
		// later starts.
		assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("SELECT_DIRECTORY_WARNING", false));

		// Clearing the latest dialog means the null below can only come from the second start
		// showing none.
		ShadowDialog.reset();
		start(new Intent());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void selectChecksWritableAndPhotoVisibleFolders() {
		// A folder that does not exist cannot be written: the caller's message is shown, nothing is returned.
		SelectFolderActivity missing = start(extras(new File(root, "gone").getAbsolutePath())
				.putExtra("writableOnly", true).putExtra("notWritableMessage", "read only"));
		missing.findViewById(AppResources.IdRes.selectBtn).performClick();
		assertEquals("read only", ShadowToast.getTextOfLatestToast());
		// The toast is the only effect; the activity stays open for another choice.
		assertFalse(missing.isFinishing());

		// Outside external storage the no-photo warning asks first; OK returns the folder.
		File inside = RuntimeEnvironment.getApplication().getFilesDir();
		SelectFolderActivity internal = start(extras(inside.getAbsolutePath())
				.putExtra("showNoPhotoWarning", true).putExtra("showNoPhotoWarningMessage", "no photos here"));
		internal.findViewById(AppResources.IdRes.selectBtn).performClick();
		// The question comes first; nothing is returned until OK is pressed.
		assertFalse(internal.isFinishing());
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("no photos here", shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(inside.getAbsolutePath(), shadowOf(internal).getResultIntent().getStringExtra("selectedDirectory"));
	}
}
