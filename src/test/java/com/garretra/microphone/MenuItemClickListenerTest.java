/*
 * Tests the About screen's menu list under Robolectric, clicking real rows through the ListView so
 * the screen's own adapter and click listener run. open sets the static AppPaths.showAds flag
 * before the activity is created, and that flag fixes the row order: with ads the upgrade row
 * comes first and rate comes last, without ads rate comes first. Each click is judged by the
 * intent it starts, with chooser intents unwrapped for the share and mail rows.
 */
package com.garretra.microphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.garretra.microphone.common.AppPaths;
import com.garretra.microphone.resources.R;
import com.garretra.middletier.AppResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuItemClickListenerTest {
	private AboutUsActivity activity;
	private ListView list;

	private void open(boolean showAds) {
		AppPaths.showAds = showAds;
		activity = Robolectric.setupActivity(AboutUsActivity.class);
		list = (ListView) activity.findViewById(R.id.listViewMenus);
	}

	/** Clicks the row and returns the intent it started (null when none). */
	private Intent click(int position) {
		// performItemClick needs a view, so a freshly made row view is passed, and the position
		// doubles as the row id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		return shadowOf(activity).getNextStartedActivity();
	}

	private static Intent chosen(Intent chooser) {
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// Fails unless the row started a chooser, then returns the intent wrapped inside it.
		return (Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	/** The rate row opens RatingDialog; a star stores rating_key, which hides the row with ads. */
	private void rateAt(int position) {
		assertNull(click(position));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.rate), shadowOf(dialog).getTitle().toString());
		dialog.findViewById(AppResources.IdRes.imageButton1Star).performClick();
		assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("rating_key", false));
	}

	@Test
	public void rowsWithAds() {
		open(true);
		assertEquals(6, list.getAdapter().getCount());
		assertEquals("market://details?id=com.garretra.microphone.pro", click(0).getDataString());
		Intent share = chosen(click(1));
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// The shared text ends with a store link to this app's own package.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + activity.getPackageName()));
		Intent mail = chosen(click(2));
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto", mail.getData().getScheme());
		assertEquals("admin@support.example", mail.getData().getSchemeSpecificPart());
		assertTrue(click(3).getDataString().startsWith("market://search?q=pub:"));
		assertEquals("http://SampleStudio.example", click(4).getDataString());
		rateAt(5);
		// Once rating_key is stored, the list with ads drops the rate row and shrinks from 6 rows
		// to 5.
		assertEquals(5, list.getAdapter().getCount());
	}

	@Test
	public void rowsWithoutAdsStartWithRate() {
		open(false);
		assertEquals(5, list.getAdapter().getCount());
		rateAt(0);
		// Without ads the count stays at 5 after rating.
		assertEquals(5, list.getAdapter().getCount());
		assertEquals(Intent.ACTION_SEND, chosen(click(1)).getAction());
		assertEquals("http://SampleStudio.example", click(4).getDataString());
	}

	@Test
	public void marketLinksFallBackToTheWebWithoutAMarketApp() {
		open(true);
		// With checkActivities on, starting an intent that no app resolves fails; only the web URL
		// is given a resolving browser, so the market intent has no handler and the row falls back
		// to the web link.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		String web = "http://play.google.com/store/apps/details?id=com.garretra.microphone.pro";
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser.example";
		browser.activityInfo.name = "browser.example.Browser";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
		assertEquals(web, click(0).getDataString());
		// The fallback leaves the screen open.
		assertFalse(activity.isFinishing());
	}
}
