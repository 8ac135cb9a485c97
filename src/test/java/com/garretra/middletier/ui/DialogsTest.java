/*
 * Robolectric tests for the shared dialog classes and the emerald title bar view, each built on a
 * bare Activity after ResourceStrings has been initialised with the application. A single listener
 * records the which value of every button press in clicks, so a test can count and inspect presses
 * across several dialogs. press clicks a dialog button and then idles the main looper, so
 * dismissals and posted handlers have run before the assertions.
 */
package com.garretra.middletier.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
	Activity activity;
	/**
	 * Gets one entry per recorded press, in order, and is shared by every dialog a test opens.
	 */
	List<Integer> clicks = new ArrayList<Integer>();
	DialogInterface.OnClickListener recorder = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			clicks.add(which);
		}
	};

	@Before
	public void setUp() {
		// Initialised first, because expected texts such as the rating toast are also looked up
		// through ResourceStrings.
		ResourceStrings.init(RuntimeEnvironment.getApplication());
		activity = Robolectric.setupActivity(Activity.class);
	}

	void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void messageDialogsCallTheirListeners() {
		AlertDialog message = new MessageDialog(activity).showMessage("Title", "Saved", "OK", recorder);
		assertEquals("Saved", shadowOf(message).getMessage());
		// A message dialog shows only its positive button; the negative one exists but is hidden.
		assertEquals(View.GONE, message.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
		press(message, AlertDialog.BUTTON_POSITIVE);
		assertFalse(message.isShowing());

		new MessageDialogHelper(activity).showYesNoDialog("Title", "Delete?", "Yes", "No", recorder, recorder);
		AlertDialog yesNo = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("No", yesNo.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		press(yesNo, AlertDialog.BUTTON_NEGATIVE);
		// Two entries: the OK press on the message dialog, then the No press, whose which value is
		// BUTTON_NEGATIVE.
		assertEquals(2, clicks.size());
		assertEquals(AlertDialog.BUTTON_NEGATIVE, (int) clicks.get(1));
	}

	@Test
	public void aStarMarksTheAppRated() {
		new RatingDialog(activity, "Microphone", "rating_key").show();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// The negative button's text is drawn in the emerald colour resource.
		int emerald = activity.getResources().getColor(AppResources.ColorRes.emerald_color);
		assertEquals(emerald, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getCurrentTextColor());
		// Pressing the fourth star closes the dialog, shows a thanks toast and stores true under
		// the key given to the constructor.
		dialog.findViewById(AppResources.IdRes.imageButton4Star).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(ResourceStrings.getString(AppResources.StringRes.thanks_for_rating), ShadowToast.getTextOfLatestToast());
		assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("rating_key", false));
	}

	@Test
	public void waitDialogShowsItsMessageUntilDismissed() {
		WaitDialog wait = new WaitDialog(activity, "Saving...");
		wait.show();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Saving...", ((TextView) dialog.findViewById(R.id.textViewDescription)).getText().toString());
		wait.dismiss();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void eulaIsAskedUntilAccepted() {
		EulaManager eula = new EulaManager(activity);
		eula.showEula();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		assertFalse(eula.needsAcceptance());
		// Clears the latest dialog so that an old one cannot pass for a new one; once accepted,
		// showEula opens nothing.
		ShadowDialog.reset();
		eula.showEula();
		assertEquals(null, ShadowDialog.getLatestDialog());

		Activity other = Robolectric.setupActivity(Activity.class);
		// A second activity with cleared default preferences is asked again, so acceptance is kept
		// there.
		PreferenceManager.getDefaultSharedPreferences(other).edit().clear().commit();
		new EulaManager(other).showEula();
		press((AlertDialog) ShadowAlertDialog.getLatestDialog(), AlertDialog.BUTTON_NEGATIVE);
		// Declining the agreement finishes the activity that showed it.
		assertTrue(other.isFinishing());
	}

	@Test
	public void titleBarTakesTitleAndIconFromXml() {
		// The custom attributes barTitle and iconSrc are passed the way layout XML would pass
		// them; the icon reference resolves to a bitmap drawable.
		AttributeSet attrs = Robolectric.buildAttributeSet()
				.addAttribute(R.attr.barTitle, "Settings")
				.addAttribute(R.attr.iconSrc, "@drawable/ic_folder").build();
		TitleBarEmerald bar = new TitleBarEmerald(activity, attrs);
		assertEquals("Settings", bar.getTitle().getText().toString());
		assertTrue(bar.getIcon().getDrawable() instanceof BitmapDrawable);
		assertNotEquals(null, bar.getMenuButton());
	}
}
