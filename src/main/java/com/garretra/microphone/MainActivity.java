/*
 * Shows the app's main menu after repeating the launch gating also done in EULAActivity: the
 * installer comparison, signature check and debuggable check, plus a stored license-pair check
 * when debugMode is set. Each failing check shows a message dialog and clears startupAllowed, so
 * the layout, menu, EULA and error-log prompt are built only when every check passes. Menu rows
 * come from MenuAdapter, and clicks go to MainMenuItemClickListener. Opening the microphone or
 * saved-speech screens depends on permissions: hasAllPermissions requests the first missing
 * permission, and onRequestPermissionsResult re-checks and, once all are granted, starts the
 * screen chosen by microphoneMode.
 */
package com.garretra.microphone;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garretra.microphone.common.AppPaths;
import com.garretra.microphone.common.Fonts;
import com.garretra.microphone.resources.R;
import com.garretra.middletier.security.AppIntegrity;
import com.garretra.middletier.integrity.StringDecoder;
import com.garretra.middletier.resources.ResourceStrings;
import com.garretra.middletier.ui.EulaManager;
import com.garretra.middletier.ui.MessageDialog;
import com.garretra.middletier.ui.MessageDialogHelper;
import com.garretra.middletier.utility.ErrorLogHandler;
import com.garretra.middletier.utility.PrefsHelper;
import com.garretra.middletier.utility.StringUtils;
import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.ValidationException;

import java.io.File;

public class MainActivity extends AAActivity {
	private ListView menuListView;

	/**
	 * Cleared by whichever check fails; onCreate builds the UI only while it is still true.
	 */
	private boolean startupAllowed = true;
	/**
	 * Same value as in EULAActivity, so the pref pair written there is checked here with the same
	 * key.
	 */
	private static String publicKey = "/OrGa96hllxvnMiLcL5D//MhOyk=";
	// Generate 20 random bytes, and put them here.
	private static final byte[] salt = new byte[] { 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0 };

	/**
	 * Rebuilt on every isLicenseValid call, so it never depends on state from an earlier call.
	 */
	private AESObfuscator licenseValidator;
	/**
	 * Set in onCreate; onRequestPermissionsResult reads the default shared preferences through it.
	 */
	static Context appContext;

	/**
	 * Chooses the screen opened after permissions are granted: true leads to the microphone or
	 * user guide, false leads to SavedSpeechActivity.
	 */
	boolean microphoneMode = false;

	/**
	 * Works like EULAActivity's stored-pair check, but first builds its own validator from the
	 * installer name and ANDROID_ID, so it can run without earlier setup. It returns false on
	 * empty prefs, a mismatch or a ValidationException.
	 */
	private boolean isLicenseValid() {
		boolean result = false;

		String storedData = PrefsHelper.getPrefOrDefault(MainActivity.this,
				"EFgtH&ujm", "");
		String storedSignature = PrefsHelper.getPrefOrDefault(
				MainActivity.this, "BT%f#$DFojM", "");

		String deviceId = Settings.Secure.getString(getContentResolver(),
				Settings.Secure.ANDROID_ID);

		String installerName = AppIntegrity.getInstallerName(this);

		licenseValidator = new AESObfuscator(
				salt, installerName, deviceId);

		// An empty stored value means no pair exists yet, so the validator is not called.
		if (StringUtils.isEmpty(storedData) || StringUtils.isEmpty(storedData))
			result = false;
		else {
			try {
				String calculatedData = licenseValidator.b(storedSignature,
						publicKey);
				if (storedData.equals(calculatedData))
					result = true;

			} catch (ValidationException e) {
				// The exception leaves result false, so the screen treats this the same as a
				// missing license.
				e.printStackTrace();

			}
		}

		return result;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stored statically so onRequestPermissionsResult can read preferences through it.
		appContext = this;

		// Same installer comparison as EULAActivity; both static flags are set here too, and
		// MenuAdapter.getCount reads showAds.
		AppPaths.showAds = AppIntegrity.getInstallerName(this).equals(
				StringDecoder.decode("pbz.nfpraqnccf.zvpebcubar", 13));

		AppPaths.debugMode = AppIntegrity.getInstallerName(this).equals(
				StringDecoder.decode("pbz.nfpraqnccf.zvpebcubar.ceb", 13));

		// Neither constant matched: show the alert and block startup.
		if (!AppPaths.showAds && !AppPaths.debugMode) {

			new MessageDialog(this).showMessage(
					new String(Base64.decode("U2VjdXJpdHkgQWxlcnQ=",
							Base64.DEFAULT)),
					new String(Base64.decode(
							"VGhpcyBhcHAgaGFzIGJlZW4gbW9kaWZpZWQh",
							Base64.DEFAULT)),
					ResourceStrings.getString(android.R.string.ok),
					new MainExitListener(this));

			startupAllowed = false;

		}

		else {
			boolean integrityOriginalPortion = AppIntegrity.isSignatureValid(
					this, "6YjN0HdpxFqYgGhOOYZ2eXYChkA=");
			if (!integrityOriginalPortion) {
				new MessageDialog(this).showMessage(
						new String(Base64.decode("U2VjdXJpdHkgQWxlcnQ=",
								Base64.DEFAULT)),
						new String(Base64.decode(
								"VGhpcyBhcHAgaGFzIGJlZW4gbW9kaWZpZWQh",
								Base64.DEFAULT)),
						ResourceStrings.getString(android.R.string.ok),
						new MainQuitListener(this));

				startupAllowed = false;

			}

			else {
				// A debuggable build blocks startup even when the signature matched.
				if (AppIntegrity.isDebuggable(this)) {
					new MessageDialog(this).showMessage(
							new String(Base64.decode(
									"U2VjdXJpdHkgQWxlcnQ=", Base64.DEFAULT)),
							new String(Base64.decode(
									"VGhpcyBhcHAgY2Fubm90IGJlIGRlYnVnZ2FibGUh",
									Base64.DEFAULT)),
							ResourceStrings.getString(android.R.string.ok),
							new ExitDialogListener(this));

					startupAllowed = false;
				} else if (AppPaths.debugMode) {
					if (!isLicenseValid()) {
						new MessageDialog(this).showMessage(
								getString(R.string.error),
								getString(R.string.license_check_failed),
								getString(android.R.string.ok),
								new ExitConfirmListener(this));
						startupAllowed = false;

					}
				}
			}
		}

		// Every failing branch above has already shown its dialog, so none of the UI is built in
		// that case.
		if (startupAllowed) {
			setContentView(R.layout.activity_main);

			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

			TextView textViewTitleLine2 = (TextView) findViewById(R.id.textViewTitleLine2);
			textViewTitleLine2.setTypeface(Fonts.ralewayFont);

			TextView textViewTitleLine1 = (TextView) findViewById(R.id.textViewTitleLine1);
			textViewTitleLine1.setTypeface(Fonts.caviarFont);

			menuListView = (ListView) findViewById(R.id.listViewMenus);

			// The listener receives this activity, so click handling stays outside this class.
			menuListView
					.setOnItemClickListener(new MainMenuItemClickListener(this));
			setupMenu();
			// The EULA is shown after the menu is in place.
			EulaManager eulaManager = new EulaManager(this);
			eulaManager.showEula();

			File errorLogFile = ErrorLogHandler.getErrorFile(this);

			// A leftover error log triggers a yes/no prompt: OK goes to ErrorReportListener and
			// cancel goes to DeleteFileListener, both given the same file.
			if (errorLogFile.exists()) {
				new MessageDialogHelper(this).showYesNoDialog(
						null,
						ResourceStrings.getString(R.string.report_error_to_author),
						ResourceStrings.getString(android.R.string.ok), ResourceStrings
								.getString(android.R.string.cancel),
						new ErrorReportListener(this, errorLogFile),
						new DeleteFileListener(this, errorLogFile));
			}
		}

	}

	private void setupMenu() {
		MenuAdapter adapter = new MenuAdapter();

		menuListView.setAdapter(adapter);
	}

	/**
	 * Serves a fixed set of rows with no backing list; each position is also its item and its id.
	 */
	public class MenuAdapter extends BaseAdapter {

		private LayoutInflater inflater = (LayoutInflater) MainActivity.this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		@Override
		public int getCount() {
			// With showAds the sixth row (position 5, upgrade) appears; otherwise positions 0 to 4
			// only, so case 5 is never reached.
			return AppPaths.showAds ? 6 : 5;
		}

		@Override
		public Object getItem(int position) {

			return position;
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call, so convertView is not reused.
			convertView = inflater.inflate(R.layout.menu_item, null);

			ImageView imageMenu = (ImageView) convertView
					.findViewById(R.id.imageMenu);
			TextView textViewName = (TextView) convertView
					.findViewById(R.id.textViewName);

			textViewName.setTypeface(Fonts.futuraFont);

			switch (position) {

			case 0:
				textViewName
						.setText(ResourceStrings
								.getString(R.string.app_name));
				imageMenu.setImageResource(R.drawable.ic_microphone);

				break;

			case 1:
				textViewName
						.setText(ResourceStrings
								.getString(R.string.saved_speech));
				imageMenu.setImageResource(R.drawable.ic_saved_speech);
				break;

			case 2:
				textViewName
						.setText(ResourceStrings
								.getString(R.string.user_guide));
				imageMenu.setImageResource(R.drawable.ic_user_guide);
				break;

			case 3:
				textViewName
						.setText(ResourceStrings
								.getString(R.string.settings));
				imageMenu.setImageResource(R.drawable.ic_settings);
				break;

			case 4:
				textViewName
						.setText(ResourceStrings.getString(R.string.about));
				imageMenu.setImageResource(R.drawable.ic_about_us);

				break;

			case 5:
				textViewName.setText(ResourceStrings
						.getString(R.string.upgrade));
				imageMenu.setImageResource(R.drawable.ic_upgrade);

				break;

			// Not reached while getCount returns at most 6.
			default:
				break;
			}

			return convertView;

		}

	}

	@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}

	@Override
	public void finish() {

		super.finish();
	}

	/**
	 * Asks only when the permission is not granted yet; the answer comes back to
	 * onRequestPermissionsResult.
	 */
	private void requestPermission(String permissionName, int permissionRequestCode) {
		if (ContextCompat.checkSelfPermission(this,
				permissionName) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this, new String[] { permissionName },
					permissionRequestCode);
		}
	}

	/**
	 * Only the first grant result is checked, then hasAllPermissions checks again and requests the
	 * next missing permission if there is one. The chain advances one permission per round, for
	 * example RECORD_AUDIO granted, then code 300 for MODIFY_AUDIO_SETTINGS, then 500, then 600,
	 * and the target screen opens only on the round where all are granted.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
										   String permissions[], int[] grantResults) {
		if (grantResults.length > 0
				&& grantResults[0] == PackageManager.PERMISSION_GRANTED && hasAllPermissions()) {

			if (microphoneMode) {

				// Until USER_GUIDE_KEY is true, the user guide opens first, with extras to show a
				// start-microphone button and finish when a button is pressed.
				if (PreferenceManager.getDefaultSharedPreferences(appContext)
						.getBoolean("USER_GUIDE_KEY", false)) {

					Intent intent = new Intent(getBaseContext(), MicrophoneActivity.class);
					startActivity(intent);

				}

				else {

					Intent intent = new Intent(getBaseContext(),
							UserGuidePage1Activity.class);
					intent.putExtra(
							"SHOW_START_MICROPHONE_BUTTON", true);
					intent.putExtra("FINISH_ON_BUTTON_PRESSED", true);
					startActivity(intent);

				}

			}

			else {
				Intent intent = new Intent(getBaseContext(),
						SavedSpeechActivity.class);
				startActivity(intent);

			}

		}
	}

	/**
	 * Checks the permissions in a fixed order, requests only the first one missing and returns
	 * false; it returns true only when none is missing. Calling it can therefore show a permission
	 * prompt.
	 */
	final boolean hasAllPermissions() {
		boolean hasAllPermissions = false;

		if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED){
            requestPermission(Manifest.permission.RECORD_AUDIO, 200);
		}


		else if (ContextCompat.checkSelfPermission(this, Manifest.permission.MODIFY_AUDIO_SETTINGS) != PackageManager.PERMISSION_GRANTED) {
			requestPermission(Manifest.permission.MODIFY_AUDIO_SETTINGS, 300);
		}

        else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 500);
		}

        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, 600);
			}

            else
				hasAllPermissions = true;
		}

		else
			hasAllPermissions = true;

		return hasAllPermissions;

	}

}
