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

/**
 * Shows the crash report passed in the "stacktrace" extra and lets the user email it or close the
 * screen.
 */
public class CrashActivity extends Activity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(AppResources.LayoutRes.crashreport);

        //Get The Intent Extra ( the stacktrace )
        String stacktrace = getIntent().getStringExtra("stacktrace");

        //Display Stacktrace to User
        TextView txtCrash = (TextView) findViewById(AppResources.IdRes.txtCrash);
        // A missing extra yields null, which shows as empty text.
        txtCrash.setText(stacktrace);
    }

    /**
     * Sends the text as currently displayed, through an email chooser.
     */
    public void btnSend_Click(View view) {
        TextView txtCrash = (TextView) findViewById(AppResources.IdRes.txtCrash);
        Intent msg = new Intent(Intent.ACTION_SENDTO);
        msg.setData(Uri.fromParts("mailto", "admin@mail.example", null));
        PackageInfo packInfo = null;
        try {
            // If package info cannot be read, the subject falls back to a plain "Crash Report".
            packInfo = PackageInfoHelper.getPackageInfo(getPackageManager(), getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        if (packInfo != null) {
            msg.putExtra(Intent.EXTRA_SUBJECT, packInfo.packageName + " Crash Report");
        } else {
            msg.putExtra(Intent.EXTRA_SUBJECT, "Crash Report");
        }
        msg.putExtra(Intent.EXTRA_TEXT, txtCrash.getText().toString());
        startActivity(Intent.createChooser(msg, "Send error to author..."));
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
