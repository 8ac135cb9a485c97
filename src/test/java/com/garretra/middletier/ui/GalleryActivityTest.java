/*
 * Robolectric tests for GalleryActivity. It lists the images in the folder named by the
 * "directory" extra, caches a thumbnail of each, and lets the user select images to delete, share
 * or email, or tap one to open it in another app. The provider class below is registered under the
 * MediaStore authority and answers the activity's media lookups: a.png maps to row 7, delete URIs
 * are recorded, and call returns that row's content URI. AsyncTask work runs inline by default, so
 * loading is finished once start returns; one test swaps in a paused executor to interleave
 * background steps with UI work. The helpers start the activity visible and drain UI tasks,
 * including delayed ones, after every click.
 */
package com.garretra.middletier.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.garretra.middletier.AppResources;
import com.garretra.middletier.R;
import com.garretra.middletier.resources.ResourceStrings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {
	/** Media store stand-in: knows a.png as row 7, records deletes, answers scans. */
	public static class Media extends ContentProvider {
		/**
		 * Static so a test can read it from outside the provider instance Robolectric creates;
		 * cleared in setUp.
		 */
		static List<Uri> deleted = new ArrayList<Uri>();

		public boolean onCreate() { return true; }
		/**
		 * Looks only at the first selection argument: a value ending in a.png gets one row with
		 * _ID 7, anything else gets an empty cursor, and a null args array also gets an empty
		 * cursor.
		 */
		public Cursor query(Uri uri, String[] p, String sel, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media._ID });
			if (args != null && args[0].endsWith("a.png"))
				cursor.addRow(new Object[] { "7" });
			return cursor;
		}
		/**
		 * Reports one row deleted for every URI, so each media delete looks successful to the
		 * activity.
		 */
		public int delete(Uri uri, String sel, String[] args) { deleted.add(uri); return 1; }
		/**
		 * Returns the same Bundle with row 7's URI under EXTRA_STREAM, whatever the method or
		 * arguments.
		 */
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/7"));
			return out;
		}
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues v) { return null; }
		public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	File dir;

	/**
	 * Writes a real 40x30 red PNG so that decoding succeeds; the extension is not checked, so
	 * b.jpg also holds PNG bytes.
	 */
	static File png(File dir, String name) throws IOException {
		Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.RED);
		File file = new File(dir, name);
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}

	@Before
	public void setUp() throws IOException {
		ResourceStrings.init(RuntimeEnvironment.getApplication());
		// Makes each AsyncTask body run on the calling thread at execute time, so thumbnail and
		// list loading are done when start returns.
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
		Media.deleted.clear();
		Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
		// Pictures under the external storage root; notes.txt is there so the grid's count of 2
		// shows that non-image files are left out.
		dir = new File(Environment.getExternalStorageDirectory(), "Pictures");
		dir.mkdirs();
		png(dir, "a.png");
		png(dir, "b.jpg");
		new File(dir, "notes.txt").createNewFile();
	}

	Intent gallery() {
		return new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class).putExtra("directory", dir.getAbsolutePath());
	}

	GalleryActivity start(boolean viewWithDefaultApp) {
		return start(gallery().putExtra("viewWithDefaultApp", viewWithDefaultApp));
	}

	GalleryActivity start(Intent intent) {
		// visible() attaches the window, so the GridView lays out and creates the children that
		// the tests click by index.
		GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class, intent).setup().visible().get();
		// Drains posted and delayed UI tasks, such as grid updates queued after loading.
		ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
		return activity;
	}

	GridView grid(GalleryActivity activity) {
		return (GridView) activity.findViewById(AppResources.IdRes.PhoneImageGrid);
	}

	void click(GalleryActivity activity, int id) {
		activity.findViewById(id).performClick();
		ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
	}

	@Test
	public void showsTheFolderImagesWithCachedThumbnails() {
		GalleryActivity activity = start(false);
		assertEquals(2, grid(activity).getAdapter().getCount());
		assertTrue(grid(activity).getChildCount() > 0);
		// cacheDir is a field of the activity; a thumbnail file named after each image must exist
		// there.
		assertTrue(new File(activity.cacheDir, "a.png").exists());
		assertTrue(new File(activity.cacheDir, "b.jpg").exists());
	}

	@Test
	public void deletesTheTickedImagesAfterConfirmation() throws IOException {
		// c.png is added so that one image remains after the first two grid cells, a.png and
		// b.jpg, are deleted.
		png(dir, "c.png");
		GalleryActivity activity = start(false);
		// Select mode reveals the Select All button; in each cell, child 0 is the image and child
		// 1 the check box.
		click(activity, R.id.buttonSelect);
		assertEquals(View.VISIBLE, activity.findViewById(AppResources.IdRes.buttonSelectAll).getVisibility());
		// The check box's id is its position: tick the first two images.
		((ViewGroup) grid(activity).getChildAt(0)).getChildAt(1).performClick();
		((ViewGroup) grid(activity).getChildAt(1)).getChildAt(1).performClick();
		click(activity, R.id.buttonDelete);
		// From here background work waits in a queue, as on a device, while the screen lays out.
		PausedExecutorService background = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(background);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
		// While the delete is still pending, Back does not finish the activity.
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		// Background and UI queues are drained in turn, so work that each one posts to the other
		// also gets run before the files are checked.
		background.runAll();
		ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
		background.runAll();
		assertFalse(new File(dir, "a.png").exists());
		assertFalse(new File(dir, "b.jpg").exists());
		assertTrue(new File(dir, "c.png").exists());
		// a.png is the only image the provider knows, so its row 7 is the first media delete
		// recorded.
		assertEquals("content://media/external/images/media/7", Media.deleted.get(0).toString());
		assertEquals(1, grid(activity).getAdapter().getCount());
		// The selection went with the deleted images: Delete now asks for one.
		click(activity, R.id.buttonDelete);
		assertEquals(ResourceStrings.getString(AppResources.StringRes.no_photo_selected), ShadowToast.getTextOfLatestToast());
		// With nothing pending any more, Back finishes the activity.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void deleteInDocumentTreeModeDropsAnImageAlreadyGoneFromTheTree() {
		// A tree URI for the Pictures folder on primary storage, used with directoryUseUri to put
		// the activity in document mode.
		Uri tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Pictures");
		GalleryActivity activity = start(gallery().putExtra("directoryUseUri", true).putExtra("directoryUri", tree.toString()));
		// a.png is removed outside the app: the tree holds no document of that name any more.
		new File(dir, "a.png").delete();
		click(activity, R.id.buttonSelect);
		((ViewGroup) grid(activity).getChildAt(0)).getChildAt(1).performClick();
		click(activity, R.id.buttonDelete);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
		// Even though the document is gone, a.png's media row is still deleted and the image
		// leaves the grid, while b.jpg is untouched.
		assertEquals("content://media/external/images/media/7", Media.deleted.get(0).toString());
		assertEquals(1, grid(activity).getAdapter().getCount());
		assertTrue(new File(dir, "b.jpg").exists());
	}

	@Test
	public void sharesAllImagesAfterSelectAll() {
		GalleryActivity activity = start(false);
		click(activity, AppResources.IdRes.buttonSelectAll);
		click(activity, R.id.buttonShare);
		// The started intent wraps the real send intent in EXTRA_INTENT; after Select All, both
		// images go in as streams.
		Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
		assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
	}

	@Test
	public void emailsTheSelectionAndNeedsOne() {
		GalleryActivity activity = start(false);
		click(activity, R.id.buttonEmail);
		// Email with nothing selected starts no activity.
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
		click(activity, AppResources.IdRes.buttonSelectAll);
		click(activity, R.id.buttonEmail);
		Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		// The mail intent uses the message/rfc822 type, and its attachments are file URIs of the
		// images, with a.png first.
		assertEquals("message/rfc822", send.getType());
		assertEquals(Uri.fromFile(new File(dir, "a.png")), send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0));
	}

	@Test
	public void tapOpensTheScannedImageInTheDefaultViewer() throws Exception {
		// With viewWithDefaultApp set, tapping a cell's image (child 0) opens it in another app.
		GalleryActivity activity = start(true);
		((ViewGroup) grid(activity).getChildAt(0)).getChildAt(0).performClick();
		Intent view = null;
		// The view intent is not started during the click itself, so the loop polls up to 100
		// times, 20 ms apart (about two seconds), draining UI tasks each time.
		for (int i = 0; i < 100 && view == null; i++) {
			Thread.sleep(20);
			ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
			view = shadowOf(activity).getNextStartedActivity();
		}
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		// The data is the media URI returned by the provider's call, not a file URI.
		assertEquals("content://media/external/images/media/7", view.getDataString());
	}
}
