/*
 * Turns a saved report file into an email draft when the dialog button is clicked. The subject
 * carries the package name if the package manager finds it, and the body is the file's lines. The
 * file is deleted once fully read, and a chooser then lets the user pick the sending app.
 */
package com.garretra.microphone;

import apihelper.PackageInfoHelper;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.garretra.microphone.resources.R;
import com.garretra.middletier.resources.ResourceStrings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

class ErrorReportListener implements DialogInterface.OnClickListener 
{
	final MainActivity activity;
	final File reportFile;
	ErrorReportListener(MainActivity activity, File reportFile)
	{
		this.activity = activity;
		this.reportFile = reportFile;
	}
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		Intent targetShareIntent = new Intent(android.content.Intent.ACTION_SENDTO);
		// ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email addresses.
		targetShareIntent.setData(Uri.fromParts("mailto", "admin@support.example", null));

		PackageInfo packageInfo = null;
		try
		{
			// If the package lookup fails, packageInfo stays null and the subject below is sent
			// without the package name.
			packageInfo = PackageInfoHelper.getPackageInfo(activity.getPackageManager(), this.activity.getPackageName(), PackageManager.GET_ACTIVITIES);
		} 
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		
		if (packageInfo != null)
		{
			targetShareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, packageInfo.packageName + " " + ResourceStrings.getString(R.string.error_report));
		}
		else
		{
			targetShareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, ResourceStrings.getString(R.string.error_report));
		}
		
		// Each line gets a newline added back because readLine strips line endings, so a last line
		// that had no ending still ends with one.
		StringBuffer sb = new StringBuffer();
		
		try
		{
			FileReader fr = new FileReader(reportFile);
			BufferedReader br = new BufferedReader(fr);
			String line;
			while ((line = br.readLine()) != null)
			{
				sb.append(line + "\n");
			}
			br.close();
			fr.close();
			
			// Deletion comes only after a full read; if opening or reading throws, the catch skips
			// it, the file stays, and the body keeps any lines already read.
			reportFile.delete();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		targetShareIntent.putExtra(android.content.Intent.EXTRA_TEXT, sb.toString());
	
		activity.startActivity(Intent.createChooser(targetShareIntent, ResourceStrings.getString(R.string.error_report)));
	}
}
