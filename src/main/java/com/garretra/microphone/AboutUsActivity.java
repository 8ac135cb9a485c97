/*
 * Shows an about screen in portrait: a list of five or six menu rows plus a line with the app name
 * and installed version. The number and order of rows depend on AppPaths.showAds and on the stored
 * "rating_key" preference, and MenuItemClickListener handles row clicks. When ads are shown, the
 * version line uses the trial app name.
 */
package com.garretra.microphone;

import apihelper.PackageInfoHelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garretra.microphone.common.AppPaths;
import com.garretra.microphone.resources.R;
import com.garretra.middletier.resources.ResourceStrings;

public class AboutUsActivity extends AAActivity
{
    private ListView menuList;
    private TextView versionText;

    @Override
    public void setContentView(int layoutResID)
    {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(layoutResID, null);
        super.setContentView(layout);
    }

    private void setupMenu()
    {

        MenuAdapter menuAdapter = new MenuAdapter();
        menuList.setAdapter(menuAdapter);
    }

    final boolean isRated()
    {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to false when the key was never written, so a fresh install counts as not
        // rated.
        return sharedPref.getBoolean("rating_key", false);
    }

    public class MenuAdapter extends BaseAdapter
    {
        private LayoutInflater inflater;

        public MenuAdapter()
        {
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount()
        {
            // With ads on and not yet rated, a sixth row (position 5, "rate") is shown; once
            // rating_key is true that row is dropped. Without ads, "rate" sits at position 0
            // instead, so it is always among the five rows.
            if (AppPaths.showAds && !isRated())
                return 6;
            else
                return 5;
        }

        @Override
        public Object getItem(int position)
        {
            // Rows carry no data of their own: the position is both the item and the id, and the
            // text comes only from the switch in getView.
            return position;
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            convertView = inflater.inflate(R.layout.menu_item, null);
            ImageView icon = (ImageView) convertView.findViewById(R.id.imageMenu);
            TextView textView = (TextView) convertView.findViewById(R.id.textViewName);
            // The two tables match at positions 1 to 4; only the first row, and with ads the
            // optional sixth, differ.
            if (AppPaths.showAds)
            {
                switch (position)
                {
                case 0:
                    textView.setText(ResourceStrings.getString(R.string.upgrade));
                    break;
                case 1:
                    textView.setText(ResourceStrings.getString(R.string.like));
                    break;
                case 2:
                    textView.setText(ResourceStrings.getString(R.string.contact));
                    break;
                case 3:
                    textView.setText(ResourceStrings.getString(R.string.otherApps));
                    break;
                case 4:
                    textView.setText("SampleStudio.example");
                    break;
                case 5:
                    textView.setText(ResourceStrings.getString(R.string.rate));
                    break;
                }
            }
            else
            {
                switch (position)
                {
                case 0:
                    textView.setText(ResourceStrings.getString(R.string.rate));
                    break;
                case 1:
                    textView.setText(ResourceStrings.getString(R.string.like));
                    break;
                case 2:
                    textView.setText(ResourceStrings.getString(R.string.contact));
                    break;
                case 3:
                    textView.setText(ResourceStrings.getString(R.string.otherApps));
                    break;
                case 4:
                    textView.setText("SampleStudio.example");
                    break;
                }
            }

            return convertView;
        }
    }

    @Override
    public void onCreate(Bundle savedInstance)
    {

        super.onCreate(savedInstance);
        setContentView(R.layout.activity_about);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        menuList = (ListView) findViewById(R.id.listViewMenus);
        // The list is set up before the version lookup, so a failed lookup leaves the menu filled
        // and only the version text unchanged.
        menuList.setOnItemClickListener(new MenuItemClickListener(this));
        setupMenu();

        versionText = (TextView) findViewById(R.id.versionName);
        try
        {
            // Looks up this app's own package; on NameNotFoundException the stack trace is printed
            // and versionText keeps whatever the layout gave it.
            PackageInfo packageInfo = PackageInfoHelper.getPackageInfo(getPackageManager(), getPackageName(), PackageManager.GET_ACTIVITIES);
            // Shows the trial or full app name, then a space, then the versionName of the
            // installed package.
            versionText.setText((AppPaths.showAds ? ResourceStrings.getString(R.string.app_name_trial) : (ResourceStrings
                    .getString(R.string.app_name))) + " " + packageInfo.versionName);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
    }
}
