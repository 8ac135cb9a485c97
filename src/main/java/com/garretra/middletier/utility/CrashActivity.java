/*
 * Displays the crash report text passed in the "stacktrace" Intent extra and lets the user send it
 * by email or leave. Sending reads the text back from the same TextView, so what the screen shows
 * is what goes into the message. Back and exit both just finish the activity.
 */
package com.garretra.middletier.utility;

import apihelper.PackageInfoHelper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garretra.middletier.AppResources;

public class CrashActivity extends Activity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(AppResources.LayoutRes.crashreport);

        //Get The Intent Extra ( the stacktrace )
        String stacktrace = getIntent().getStringExtra("stacktrace");

        //Display Stacktrace to User
        TextView txtCrash = (TextView) findViewById(AppResources.IdRes.txtCrash);
        // A missing extra yields null, and the view is then left empty.
        txtCrash.setText(stacktrace);
    }

    public void btnSend_Click(View view) {
        TextView txtCrash = (TextView) findViewById(AppResources.IdRes.txtCrash);
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a mailto Uri keeps the chooser to apps that handle email.
        emailIntent.setData(Uri.fromParts("mailto", "admin@mail.example", null));
        PackageInfo packageInfo = null;
        try {
            // A failed lookup only prints its trace, so packageInfo stays null and the generic
            // subject below is used.
            packageInfo = PackageInfoHelper.getPackageInfo(getPackageManager(), getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo != null) {
            // Example subject: a package named a.b gives "a.b Crash Report".
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, packageInfo.packageName + " Crash Report");
        } else {
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Crash Report");
        }
        emailIntent.putExtra(Intent.EXTRA_TEXT, txtCrash.getText().toString());
        // createChooser asks the user to pick the app each time instead of using a default one.
        startActivity(Intent.createChooser(emailIntent, "Send error to author..."));
    }

    public void btnExit_Click(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        //Go back should close it
        finish();
    }
}
