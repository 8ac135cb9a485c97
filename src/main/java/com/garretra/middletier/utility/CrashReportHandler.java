/*
 * Turns an uncaught exception into a plain-text report and hands it to CrashActivity. The report
 * holds the exception and its frames, the direct cause if any, device identifiers, a density label
 * and firmware versions, with a dashed line closing each section. The activity is started from the
 * application context, and the process then exits. The handler never returns to the thread that
 * crashed.
 */
package com.garretra.middletier.utility;

import android.content.Intent;
import android.os.Build;
import android.util.DisplayMetrics;

class CrashReportHandler implements Thread.UncaughtExceptionHandler {
    final AAApplication application;

    CrashReportHandler(AAApplication application) {
        this.application = application;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        StackTraceElement[] frames = ex.getStackTrace();
        // The report opens with the exception's toString, that is, its class name and message.
        StringBuffer report = new StringBuffer(ex.toString());
        report.append("\r\n\r\n");
        report.append("--------- Stack trace ---------\n\n");
        for (int i = 0; i < frames.length; i++) {
            report.append("    ");
            report.append(frames[i].toString());
            report.append("\r\n");
        }
        // Only one level of cause is written; a cause of the cause does not appear.
        Throwable cause = ex.getCause();
        if (cause != null) {
            report.append("-------------------------------\n\n");
            report.append("--------- Cause ---------\n\n");
            report.append(cause.toString());
            report.append("\r\n\r\n");
            frames = cause.getStackTrace();
            for (int i = 0; i < frames.length; i++) {
                report.append("    ");
                report.append(frames[i].toString());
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
        report.append("Metric: ");
        // Only the four listed densities get a label. Any other value, such as 480, leaves the
        // Metric line empty.
        int density = application.getResources().getDisplayMetrics().densityDpi;
        switch (density) {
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
        // Build.VERSION.SDK gives the API level as a string.
        report.append(Build.VERSION.SDK);
        report.append("\r\n");
        report.append("Release: ");
        report.append(Build.VERSION.RELEASE);
        report.append("\r\n");
        report.append("Incremental: ");
        report.append(Build.VERSION.INCREMENTAL);
        report.append("\r\n");
        report.append("-------------------------------\n\n");

        Intent intent = new Intent(application, CrashActivity.class);
        // The report travels as an Intent extra under the key CrashActivity reads back.
        intent.putExtra("stacktrace", report.toString());
        // These flags clear activities stacked above the target so the report screen comes up on
        // top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Started from the application context, so a new task is required
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
        // Exiting right after startActivity ends the broken process, and the system brings
        // CrashActivity up in a fresh one.
        System.exit(0);
    }
}
