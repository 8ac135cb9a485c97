/*
 * Initialises the static helpers that the activities read. It then installs ErrorLogHandler as the
 * default uncaught-exception handler, giving it the screen density, display metrics, version name
 * and package name.
 */
package com.garretra.microphone;

import apihelper.PackageInfoHelper;

import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import com.garretra.microphone.common.AppPaths;
import com.garretra.microphone.common.Fonts;
import com.garretra.microphone.common.Settings2;
import com.garretra.middletier.resources.ResourceStrings;
import com.garretra.middletier.utility.AAApplication;
import com.garretra.middletier.utility.ErrorLogHandler;
import com.garretra.middletier.utility.PrefsHelper;

/**
 * Sets up what the screens read before any of them opens, and logs crashes to files/error/error.txt
 * before AAApplication's handler opens the crash report screen.
 */
public class MicrophoneApplication extends AAApplication {
	@Override
	public void onCreate() {
		super.onCreate();
		// These calls run before any activity is created, so the static getters they set up are
		// ready when the screens call them.
		ResourceStrings.init(this);
		Settings2.init(this);
		Fonts.loadFonts(getAssets());
		AppPaths.initPaths(this);

		// Stays empty when the package lookup fails.
		String versionName = "";
		try {
			versionName = PackageInfoHelper.getPackageInfo(getPackageManager(), getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		// The handler installed so far is passed in, so the crash still reaches it after logging.
		Thread.setDefaultUncaughtExceptionHandler(new ErrorLogHandler(displayMetrics.densityDpi, displayMetrics,
				versionName, getPackageName(), Thread.getDefaultUncaughtExceptionHandler(),
				PrefsHelper.isAlwaysFinishActivities(this), this));
	}
}
