package com.garretra.microphone;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.garretra.microphone.common.AppPaths;
import com.garretra.microphone.resources.R;
import com.garretra.middletier.resources.ResourceStrings;
import com.garretra.middletier.ui.RatingDialog;

/**
 * Rows of AboutUsActivity. With ads the order is upgrade, like, contact, other apps, website, rate;
 * without ads rate takes position 0 and there is no upgrade row.
 */
class MenuItemClickListener implements AdapterView.OnItemClickListener
{
	final AboutUsActivity activity;

	MenuItemClickListener(AboutUsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Intent myIntent = null;
		switch (position)
		{
		case 0:
			if (AppPaths.showAds)
				openMarket("market://details?id=com.garretra.microphone.pro",
						"http://play.google.com/store/apps/details?id=com.garretra.microphone.pro");
			else
				showRatingDialog();
			break;
		case 1:
			myIntent = new Intent(Intent.ACTION_SEND);
			myIntent.setType("text/plain");
			myIntent.putExtra(Intent.EXTRA_SUBJECT, ResourceStrings.getString(R.string.app_name));
			myIntent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + this.activity.getPackageName());
			this.activity.startActivity(Intent.createChooser(myIntent, ResourceStrings.getString(R.string.like)));
			break;
		case 2:
			myIntent = new Intent(Intent.ACTION_SENDTO);
			myIntent.setData(Uri.fromParts("mailto", "admin@support.example", null));
			myIntent.putExtra(Intent.EXTRA_SUBJECT, ResourceStrings.getString(R.string.app_name));
			this.activity.startActivity(Intent.createChooser(myIntent, ResourceStrings.getString(R.string.contact)));
			break;
		case 3:
			openMarket("market://search?q=pub:SampleStudio", "http://play.google.com/store/search?q=pub:SampleStudio");
			break;
		case 4:
			this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://SampleStudio.example")));
			break;
		case 5:
			showRatingDialog();
			break;
		}
	}

	private void showRatingDialog()
	{
		// AboutUsActivity.isRated reads the same key, so with ads the rate row goes once rated.
		new RatingDialog(this.activity, ResourceStrings.getString(R.string.app_name), "rating_key").show();
	}

	/**
	 * Tries the market: scheme first and falls back to the web page when no app can handle it.
	 */
	private void openMarket(String marketLink, String webLink)
	{
		try
		{
			this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketLink)));
		}
		catch (ActivityNotFoundException e)
		{
			this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webLink)));
		}
	}
}
