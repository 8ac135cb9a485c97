package com.garretra.middletier.resources;

import android.content.Context;

/**
 * Looks strings up through the application's context, which the Application class hands over at
 * start-up.
 */
public class ResourceStrings {
	private static Context context;

	public static void init(Context appContext) {
		context = appContext;
	}

	public static String getString(int resId) {
		return context.getString(resId);
	}
}
