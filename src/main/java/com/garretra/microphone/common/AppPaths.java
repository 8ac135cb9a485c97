/*
 * Holds app-wide static paths and flags. initPaths must run with a Context before appContext or
 * databasePath are read, and it creates the backup, temp and record directories on external
 * storage if they are absent.
 */
package com.garretra.microphone.common;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class AppPaths 
{
	public static Context appContext;
	
	public static String databasePath = null;
	
	public static boolean showAds = false;
	public static boolean debugMode = false;
	
	public static String testCountKey = "testCount";
	public static String accessKey = "YOUR_ACCESS_KEY";
	public static long oneWeekMillis = 604800000;
	
	/**
	 * These paths are built once when the class loads, from the external storage root at that
	 * moment. databaseBackupFile can use backupDirectory because Java runs static initializers in
	 * textual order.
	 */
	public static String backupDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/garretra_microphone/databasebackup";
	public static String databaseBackupFile = backupDirectory + "/garretra_microphone.db";
	public static String tempDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/garretra_microphone/temp/";
	public static String recordDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/garretra_microphone/record/";
		
	public static void initPaths(Context context)
	{
		appContext = context;

		databasePath = appContext.getDatabasePath("microphone.db").getAbsolutePath();
		
		File backupDirectoryObject = new File(backupDirectory);
		// mkdirs also creates missing parents, so the first call builds the shared parent folder
		// as well.
		if (!backupDirectoryObject.exists())
		{
			backupDirectoryObject.mkdirs(); 
		}

		File tempDirectoryObj = new File(tempDirectory);
		if (!tempDirectoryObj.exists())
		{
			tempDirectoryObj.mkdirs();
		}
		
		File recordDirectoryObj = new File(recordDirectory);
		if (!recordDirectoryObj.exists())
		{
			recordDirectoryObj.mkdirs();
		}
	}
}
