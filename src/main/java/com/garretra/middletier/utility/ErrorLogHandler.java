/*
 * Writes a detailed crash report to a file in the app's private storage, then passes the exception
 * on to the handler it replaced. The report is built in memory from the exception, its direct
 * cause, the version, the package, the do-not-keep-activities flag, and device, screen and
 * firmware details. It is appended to error/error.txt under getFilesDir. Every value except the
 * Build fields comes from the constructor, so the report shows the state captured when the handler
 * was made.
 */
package com.garretra.middletier.utility;

import apihelper.PackageInfoHelper;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class ErrorLogHandler implements Thread.UncaughtExceptionHandler {
	protected Thread.UncaughtExceptionHandler defaultHandler; // Store default
															// handler
	protected DisplayMetrics displayMetrics;
	/**
	 * Used only to locate the error file.
	 */
	protected Context context;

	protected int densityDpi; // Density class
	/**
	 * Application version.
	 */
	protected String versionName = "";

	/**
	 * Application's package name.
	 */
	protected String packageName = "";

	/**
	 * Written into the report as the literal true or false.
	 */
	protected boolean doNotKeepActivities = false;

	/**
	 * All values are stored as given. A null displayMetrics only drops the resolution part of the
	 * Metric line.
	 */
	public ErrorLogHandler(int densityDpi, DisplayMetrics displayMetrics, String versionName,
			String packageName, Thread.UncaughtExceptionHandler defaultHandler, boolean doNotKeepActivities, Context context) {
		this.defaultHandler = defaultHandler;
		this.densityDpi = densityDpi;
		this.displayMetrics = displayMetrics;
		this.versionName = versionName;
		this.doNotKeepActivities = doNotKeepActivities;
		this.packageName = packageName;
		this.context = context;
	}

	/**
	 * Gets the error report file path.
	 * 
	 * @return the error report file path
	 */
	public static File getErrorFile(Context context) {
		// The error directory is created on first use. If it cannot be created, the write below
		// throws an IOException, which is caught there.
		File dir = new File(context.getFilesDir(), "error");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		// Every call gives the same path, filesDir/error/error.txt, so all reports collect in one
		// file.
		return new File(dir, "error.txt");
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		StackTraceElement[] frames = ex.getStackTrace();

		StringBuffer report = new StringBuffer(ex.toString());
		report.append("\r\n\r\n");
		report.append("Version: ");
		report.append(versionName);
		report.append("\r\n");
		report.append("Package Name: ");
		report.append(packageName);
		report.append("\r\n");
		report.append("Do not keep activities: " + Boolean.toString(doNotKeepActivities));
		report.append("\r\n\r\n");

		report.append("--------- Stack trace ---------\n\n");
		for (int i = 0; i < frames.length; i++) {
			report.append("    ");
			// Frames get an "at " prefix here, the same layout Java uses when printing a stack
			// trace.
			report.append("at " + frames[i].toString());
			report.append("\r\n");
		}
		Throwable cause = ex.getCause();
		if (cause != null) {
			report.append("-------------------------------\n\n");
			report.append("--------- Cause ---------\n\n");
			report.append(cause.toString());
			report.append("\r\n\r\n");
			frames = cause.getStackTrace();
			for (int i = 0; i < frames.length; i++) {
				report.append("    ");
				report.append("at " + frames[i].toString());
				report.append("\r\n");
			}
		}
		report.append("-------------------------------\n\n");

		report.append("--------- Device ---------\n\n");
		report.append("Brand: ");
		report.append(Build.BRAND);
		report.append("\r\n");
		report.append("Device: ");
		report.append(Build.DEVICE);
		report.append("\r\n");
		report.append("Model: ");
		report.append(Build.MODEL);
		report.append("\r\n");
		report.append("ABI: ");
		report.append(Build.CPU_ABI);
		report.append("\r\n");
		report.append("ABI2: ");
		report.append(Build.CPU_ABI2);
		report.append("\r\n");

		report.append("Metric: ");
		// The densityDpi passed to the constructor picks the label. Values outside the four cases
		// add no label.
		switch (densityDpi) {
		case DisplayMetrics.DENSITY_LOW: {
			report.append("LDPI ");
			break;
		}
		case DisplayMetrics.DENSITY_MEDIUM: {
			report.append("MDPI ");
			break;
		}
		case DisplayMetrics.DENSITY_HIGH: {
			report.append("HDPI ");
			break;
		}
		case DisplayMetrics.DENSITY_XHIGH: {
			report.append("XHDPI ");
			break;
		}
		}
		// Example: 720x1280 at 320 dpi gives the Metric line "XHDPI 720x1280  320dpi".
		if(displayMetrics!=null){
			report.append(String.valueOf(displayMetrics.widthPixels)+"x"+String.valueOf(displayMetrics.heightPixels)+ "  "+String.valueOf(displayMetrics.densityDpi)+"dpi");
		}
		report.append("\r\n");
		report.append("Id: ");
		report.append(Build.ID);
		report.append("\r\n");
		report.append("Product: ");
		report.append(Build.PRODUCT);
		report.append("\r\n");
		report.append("-------------------------------\n\n");

		report.append("--------- Firmware ---------\n\n");
		report.append("SDK: ");
		report.append(Build.VERSION.SDK);
		report.append("\r\n");
		report.append("Release: ");
		report.append(Build.VERSION.RELEASE);
		report.append("\r\n");
		report.append("Incremental: ");
		report.append(Build.VERSION.INCREMENTAL);
		report.append("\r\n");
		report.append("-------------------------------\n\n");

		// IOExceptions are caught here so that the original handler below is still reached after a
		// failed write.
		try {
			File file = getErrorFile(context);
			// Only append while the report file is below the size limit
			if (PackageInfoHelper.getFileLength(file) < 2000000L) {
				// Append mode keeps earlier reports in the same file; the file is closed even when a
				// write fails.
				try (FileWriter writer = new FileWriter(file, true)) {
					// The size check runs before the write, so a single report can push the file
					// past the limit. After that, later crashes add nothing.
					writer.write(report.toString());
				}
			}
		} catch (IOException e) {
			// Only the trace is printed; this report is lost, but the exception still goes on to
			// the default handler.
			e.printStackTrace();
		}
		// Call original handler
		defaultHandler.uncaughtException(thread, ex);
	}

}
