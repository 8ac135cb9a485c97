/*
 * Decides at launch which screen comes next, based on the installer package name, a signature
 * check and a debuggable check, and for one installer case on a stored license pair or a
 * license-check callback. onCreate sets the shared static flags AppPaths.showAds and
 * AppPaths.debugMode, then stops with a message dialog, opens TrialActivity, opens ProActivity, or
 * shows a progress dialog and starts a LicenseCheckTask thread. LicenseResultHandler receives the
 * outcome, either writing a new pref pair or falling back to the stored one and the failure
 * dialog. licenseValidator is built only on the debugMode path, and isStoredLicenseValid and the
 * callback use it, so that path must run first.
 */
package com.garretra.microphone;

import apihelper.PackageInfoHelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Base64;
import android.view.Window;
import android.view.WindowManager;

import com.garretra.microphone.common.AppPaths;
import com.garretra.microphone.pro.ProActivity;
import com.garretra.microphone.resources.R;
import com.garretra.middletier.security.AppIntegrity;
import com.garretra.middletier.integrity.StringDecoder;
import com.garretra.middletier.resources.ResourceStrings;
import com.garretra.middletier.ui.MessageDialog;
import com.garretra.middletier.utility.PrefsHelper;
import com.garretra.middletier.utility.StringUtils;
import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.ValidationException;

import java.util.UUID;

public class EULAActivity extends Activity {
	private static String TAG = "EULAActivity";

	private static final byte[] salt = new byte[] { 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0 };

	/**
	 * Passed as the second argument to both licenseValidator.a and licenseValidator.b;
	 * MainActivity uses the same value to check the pref pair written here.
	 */
	private static String publicKey = "/OrGa96hllxvnMiLcL5D//MhOyk=";
	/**
	 * Static and shared across instances; the callback methods post their dialog tasks through it
	 * rather than touching progressDialog directly.
	 */
	static Handler handler = new EmptyHandler();
	LicenseCheckerCallback licenseCallback;
	LicenseChecker licenseChecker;
	/**
	 * Created and shown in onCreate only on the path that starts LicenseCheckTask.
	 */
	static ProgressDialog progressDialog;

	/**
	 * Null until onCreate reaches the debugMode branch.
	 */
	AESObfuscator licenseValidator;

	/**
	 * Posts the dialog runnable first, then hands licenseCallback to checkAccess; the outcome
	 * arrives through that callback's methods.
	 */
	final void checkLicense() {

		handler.post(new ShowDialogRunnable(this));

		licenseChecker.checkAccess(licenseCallback);

	}

	/**
	 * Reads the two prefs, each defaulting to empty, and returns true only when
	 * licenseValidator.b, given the stored signature and publicKey, returns a string equal to the
	 * stored data. LicenseResultHandler.a writes this pair.
	 */
	private boolean isStoredLicenseValid() {
		boolean result = false;

		String storedData = PrefsHelper.getPrefOrDefault(EULAActivity.this,
				"EFgtH&ujm", "");
		String storedSignature = PrefsHelper.getPrefOrDefault(
				EULAActivity.this, "BT%f#$DFojM", "");

		// An empty stored value means no pair has been written yet, so the check fails without
		// calling the validator.
		if (StringUtils.isEmpty(storedData) || StringUtils.isEmpty(storedData))
			result = false;
		else {
			try {
				String calculatedData = licenseValidator.b(storedSignature,
						publicKey);
				if (storedData.equals(calculatedData))
					result = true;

			} catch (ValidationException e) {
				// A ValidationException leaves result false, so a pair that cannot be validated
				// counts the same as a missing one.
				e.printStackTrace();

			}
		}

		return result;
	}

	/**
	 * The id is ignored, so every showDialog call in this class gets the same dialog with buy,
	 * cancel and recheck buttons.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		return (new AlertDialog.Builder(this)
				.setTitle(
						ResourceStrings
								.getString(R.string.license_check_failed))
				.setMessage(
						ResourceStrings
								.getString(R.string.license_check_failed_instruction))
				.setPositiveButton(ResourceStrings
						.getString(R.string.buy), new EulaBuyListener(this))
				.setNegativeButton(ResourceStrings
						.getString(android.R.string.cancel),
						new EulaCancelListener(this))
				.setNeutralButton(ResourceStrings
						.getString(R.string.recheck),
						new EulaAgreeListener(this))
				.setCancelable(false).setOnKeyListener(new BackKeyListener(this))
				.create());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Both flags compare the same installer name with different decoded constants, so at most
		// one of them can be true.
		AppPaths.showAds = AppIntegrity.getInstallerName(this).equals(
				StringDecoder.decode("pbz.nfpraqnccf.zvpebcubar", 13));

		AppPaths.debugMode = AppIntegrity.getInstallerName(this).equals(
				StringDecoder.decode("pbz.nfpraqnccf.zvpebcubar.ceb", 13));

		// requestWindowFeature has to run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_eula);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Neither installer constant matched, so only the alert is shown and the rest of onCreate
		// is skipped.
		if (!AppPaths.showAds && !AppPaths.debugMode) {
			new MessageDialog(this).showMessage(
					new String(Base64.decode("U2VjdXJpdHkgQWxlcnQ=",
							Base64.DEFAULT)),
					new String(Base64.decode(
							"VGhpcyBhcHAgaGFzIGJlZW4gbW9kaWZpZWQh",
							Base64.DEFAULT)),
					ResourceStrings.getString(android.R.string.ok),
					new EulaExitListener(this));
		} else {
			AppIntegrity.getSignatureHash(this);
			boolean integrityOriginalPortion = AppIntegrity.isSignatureValid(this,
					"6YjN0HdpxFqYgGhOOYZ2eXYChkA=");

			// A signature mismatch stops here with its own exit listener.
			if (!integrityOriginalPortion) {
				new MessageDialog(this).showMessage(
						new String(Base64.decode("U2VjdXJpdHkgQWxlcnQ=",
								Base64.DEFAULT)),
						new String(Base64.decode(
								"VGhpcyBhcHAgaGFzIGJlZW4gbW9kaWZpZWQh",
								Base64.DEFAULT)),
						ResourceStrings.getString(android.R.string.ok),
						new EulaQuitListener(this));
			} else {
				// A debuggable build stops here, even when the signature matched.
				if (AppIntegrity.isDebuggable(this)) {
					new MessageDialog(this).showMessage(
							new String(Base64.decode(
									"U2VjdXJpdHkgQWxlcnQ=", Base64.DEFAULT)),
							new String(Base64.decode(
									"VGhpcyBhcHAgY2Fubm90IGJlIGRlYnVnZ2FibGUh",
									Base64.DEFAULT)),
							ResourceStrings.getString(android.R.string.ok),
							new EulaDeclineListener(this));
				} else if (AppPaths.debugMode) {
					String installerName = AppIntegrity
							.getInstallerName(this);

					// The ANDROID_ID goes into the validator together with the installer name, so
					// the stored pair is checked against this device's id.
					String deviceId = Settings.Secure.getString(
							getContentResolver(), Settings.Secure.ANDROID_ID);

					licenseValidator = new AESObfuscator(
							salt, installerName, deviceId);

					// A stored pair that still checks out goes straight to ProActivity without a
					// new license check.
					if (isStoredLicenseValid()) {

						Intent intent = new Intent(getBaseContext(),
								ProActivity.class);
						startActivity(intent);

						finish();

					}

					else {
						// Used only for the version name in the progress message; on
						// NameNotFoundException it stays null and the message ends with an empty
						// version.
						PackageInfo packageInfo1 = null;
						try {
							packageInfo1 = PackageInfoHelper.getPackageInfo(
									getPackageManager(), getPackageName(),
									1);

						} catch (PackageManager.NameNotFoundException e) {
							e.printStackTrace();
						}

						progressDialog = new ProgressDialog(this, 0);
						progressDialog.setMessage((AppPaths.showAds ? getString(R.string.app_name_trial)
								: getString(R.string.app_name))
								+ " "
								+ (packageInfo1 != null ? packageInfo1.versionName
										: ""));
						progressDialog.setTitle(getString(R.string.loading));
						progressDialog.show();

						// The check runs on its own thread, so onCreate returns with the progress
						// dialog showing.
						new Thread(new LicenseCheckTask(this)).start();
					}

				} else {

					// Reached only when showAds is true.
					Intent intent = new Intent(getBaseContext(),
							TrialActivity.class);
					startActivity(intent);
					finish();
				}

			}

		}

	}

	/**
	 * Only request code 1856 is handled. RESULT_OK passes the returned data URI back to the
	 * caller; any other result code returns RESULT_CANCELED. Both cases finish this activity.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent resultIntent) {
		if (requestCode == 1856) {
			if (resultCode == RESULT_OK) {
				Intent intent = new Intent();
				intent.setData(resultIntent.getData());

				setResult(RESULT_OK, intent);
				finish();
			} else {
				setResult(RESULT_CANCELED, new Intent());
				finish();
			}
		}
	}

	/**
	 * Each of the three methods first posts a dismiss task through the shared handler, then
	 * decides where to go next.
	 */
	class LicenseResultHandler implements LicenseCheckerCallback {
		@Override
		public void a(int reason) {

			handler.post(new ProgressDismissTask(this));

			// If the activity is already closing, no pair is written and nothing new is launched.
			if (!isFinishing()) {
				// A fresh random UUID becomes the stored data, and its value from
				// licenseValidator.a becomes the stored signature; isStoredLicenseValid later
				// reads this pair.
				String data = UUID.randomUUID().toString();
				PrefsHelper.putPref(EULAActivity.this,
						"EFgtH&ujm", data);
				String signature = licenseValidator.a(data, publicKey);
				PrefsHelper.putPref(EULAActivity.this,
						"BT%f#$DFojM", signature);

				Intent intent = new Intent(getBaseContext(), ProActivity.class);
				startActivity(intent);
				finish();

			}

		}

		@Override
		public void b(int reason) {
			handler.post(new LicenseDismissTask(this));

			if (!isFinishing()) {
				// Only reason 291 gets a fallback to the stored pair. Any other reason goes
				// straight to the failure dialog.
				if (reason == 291) {

					if (isStoredLicenseValid()) {

						Intent intent = new Intent(getBaseContext(),
								ProActivity.class);
						startActivity(intent);

						finish();

					}

					else {
						// The reason becomes the dialog id, which onCreateDialog ignores.
						showDialog(reason);
					}
				}

				else {
					showDialog(reason);
				}
			}
		}

		@Override
		public void c(int reason) {
			handler.post(new CheckDismissTask(this));

			// Unlike b, this method checks the stored pair for any reason and without an
			// isFinishing guard.
			if (isStoredLicenseValid()) {

				Intent intent = new Intent(getBaseContext(), ProActivity.class);
				startActivity(intent);

				finish();

			}

			else {
				showDialog(reason);
			}

		}

	}

	@Override
	public void onPause() {
		// The checker is released only when the activity is really finishing, not on an ordinary
		// pause. The null check covers a checker that was never set.
		if (isFinishing() && (licenseChecker != null)) {
			licenseChecker.onDestroy();
		}

		super.onPause();
	}
}
