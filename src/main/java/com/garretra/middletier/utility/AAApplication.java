/*
 * Installs a CrashReportHandler as the default handler for uncaught exceptions as soon as the
 * application is created.
 */
package com.garretra.middletier.utility;

import android.app.Application;

public class AAApplication extends Application {

    private Thread.UncaughtExceptionHandler crashHandler =
            new CrashReportHandler(this);

    @Override
    public void onCreate() {
        super.onCreate();
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }
}
