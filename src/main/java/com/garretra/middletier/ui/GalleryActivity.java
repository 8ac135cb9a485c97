/*
 * Shows the images of one directory as a grid of thumbnails, with a select mode for sharing,
 * emailing or deleting several images at once. onCreate reads the intent extras, resets a cache
 * folder for the directory under the app's files dir and sizes the placeholder thumbnail. onResume
 * rebuilds the file list and adapter each time, and onPause saves the first visible row so the
 * rebuilt grid scrolls back to it. The selected array is indexed like imageFiles, and
 * selectedCount must match the number of true entries in it. finish removes cache entries whose
 * names no longer match an image.
 */
package com.garretra.middletier.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.provider.DocumentFile;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.garretra.middletier.AppResources;
import com.garretra.middletier.security.Sha1Hex;
import com.garretra.middletier.resources.ResourceStrings;
import com.garretra.middletier.utility.DebugLog;
import com.garretra.middletier.utility.DisplayUtils;
import com.garretra.middletier.utility.FileUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

public class GalleryActivity extends Activity implements ScanCompletedListener {

    static String TAG = "GalleryActivity";

    private boolean showAds = false;
    AdView adView;
    private String adsId = "";

    File cacheDir;

    private GridView grid;

    ProgressBar progressBar;
    String directory;
    String directoryUri;
    boolean useUri = false;
    DocumentFile documentFile;
    private boolean selectMode = false;
    /**
     * Count of true entries in selected; delete, share and email refuse to act when it is zero or
     * below.
     */
    int selectedCount = 0;

    ArrayList<File> imageFiles;

    /**
     * selected[i] tells whether imageFiles.get(i) is checked. It is reallocated by every
     * loadImages call, so selections do not survive a pause and resume.
     */
    boolean[] selected;

    ThumbAdapter adapter;

    /**
     * Static, so it outlives a single instance; each onCreate decodes and rescales it again.
     */
    private static Bitmap placeholderBitmap;

    /**
     * While true, onBackPressed swallows the back key.
     */
    boolean blockBack = false;

    boolean viewWithDefaultApp = false;

    /**
     * Edge length of a thumbnail in pixels; onCreate recomputes it and also uses 300 as its lower
     * bound.
     */
    int thumbSize = 300;
    private int scrollPosition = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(AppResources.LayoutRes.activity_gallery);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // getExtras() is assumed non-null, so the activity must be started with extras, including
        // "directory".
        directory = this.getIntent().getExtras().getString("directory");
        showAds = this.getIntent().getExtras().getBoolean("showAds", false);

        viewWithDefaultApp = this.getIntent().getExtras().getBoolean("viewWithDefaultApp", false);
        useUri = this.getIntent().getBooleanExtra("directoryUseUri", false);
        directoryUri = this.getIntent().getExtras().getString("directoryUri");
        // When directoryUseUri is set, directoryUri must hold a tree URI string; the DocumentFile
        // is built from it.
        if(useUri)
            documentFile = DocumentFile.fromTreeUri(this, Uri.parse(directoryUri));

        // Clear the cache folder keyed by the directory hash alone
        cacheDir = new File(this.getFilesDir(), Sha1Hex.hashSha1(directory));
        if(cacheDir.exists())
        {
            File [] files = cacheDir.listFiles();
            if(files != null && files.length > 0){
                // Only direct children are deleted, so the folder itself is removed only when that
                // leaves it empty, because File.delete fails on a non-empty directory.
                for(int i=0; i<files.length; i++)
                    files[i].delete();
            }
            cacheDir.delete();
        }
        // The cache folder in use hashes the directory plus "Gallery", which gives it a different
        // name from the folder just cleared.
        cacheDir = new File(this.getFilesDir(), Sha1Hex.hashSha1(directory + "Gallery"));
        if(!cacheDir.exists())
            cacheDir.mkdir();

        if(showAds){
            adsId = this.getIntent().getExtras().getString("adsID");
            adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(adsId);
            LinearLayout adLayout = (LinearLayout) findViewById(AppResources.IdRes.layoutAds);
            adLayout.addView(adView);

            // Marks the emulator as a test device, so runs on an emulator receive test ads.
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                    .build();
            adView.loadAd(adRequest);
        }

        progressBar = (ProgressBar)findViewById(AppResources.IdRes.progressBarWait);
        progressBar.setVisibility(View.GONE);

        DisplayMetrics metrics = DisplayUtils.getDisplayMetrics(this);
        // Example: a 1080x1920 screen gives min 1080, then 1080 / 3 = 360, and max with 300 keeps
        // 360. A 720-wide screen gives 240, which is raised to 300.
        thumbSize = Math.min(metrics.widthPixels, metrics.heightPixels);
        thumbSize  = thumbSize / 3;
        thumbSize = Math.max(300, thumbSize);

        placeholderBitmap = BitmapFactory.decodeResource(this.getResources(), AppResources.DrawableRes.grey);
        // Only ever scales up; for example, a 120-px-wide placeholder with thumbSize 360 is scaled
        // by 3.0.
        if(thumbSize > placeholderBitmap.getWidth()){
            float scale = thumbSize/(float)placeholderBitmap.getWidth();
            placeholderBitmap = DisplayUtils.transformBitmap(placeholderBitmap, 0, scale, true);
        }
    }

    private void loadImages()
    {
        // When the listing is null, the method returns early and the previous imageFiles, selected
        // and adapter stay in place.
        File[] listedFiles = FileUtils.listImageFiles(new File(directory));
        if(listedFiles==null) return;
        imageFiles = new ArrayList<File>();
        for(int i=0;i<listedFiles.length;i++)
        {
            imageFiles.add(listedFiles[i]);
        }

        selected = new boolean[imageFiles.size()];
        grid = (GridView) findViewById(AppResources.IdRes.PhoneImageGrid);
        adapter = new ThumbAdapter();
        grid.setAdapter(adapter);

        selectedCount = 0;
        // Restores the row saved in onPause, clamped to the last index so a shorter list is not
        // scrolled past its end.
        grid.setSelection(Math.min(scrollPosition, grid.getCount()-1));
    }


    @Override
    public void finish() {
        // Pruning runs before super.finish, while imageFiles still lists the current images.
        deleteStaleFiles();
        super.finish();
    }

    @Override
    public void onResume() {
        super.onResume();

        loadImages();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }

        // grid stays null until loadImages gets a listing, hence the check.
        if(grid != null)
            scrollPosition = grid.getFirstVisiblePosition();

        super.onPause();
    }

    // Removes cached files whose names no longer match an image in the directory
    private void deleteStaleFiles() {
        HashSet<String> fileSet = new HashSet<String>();

        // When no list was ever loaded, the set stays empty and every cached file is deleted.
        for(int i=0;imageFiles != null && i<imageFiles.size();i++) {
            fileSet.add(imageFiles.get(i).getName());
        }

        File[] staleFiles = cacheDir.listFiles();
        for(int i=0;staleFiles != null && i<staleFiles.length;i++) {
            // Cache entries are matched by bare file name, so a cached file is kept only while the
            // directory has an image of the same name.
            if (!fileSet.contains(staleFiles[i].getName())) {
                staleFiles[i].delete();
                DebugLog.logError(TAG, staleFiles[i].getAbsolutePath() + "deleted.");
            }
        }
    }

    class ThumbHolder
    {
        ImageView thumbImage;
        CheckBox checkBox;
        int position;
    }

    public class ThumbAdapter extends BaseAdapter {
        final GalleryActivity activity = GalleryActivity.this;

        private LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        public ThumbAdapter(){ }

        /**
         * Returns zero before the first successful loadImages, so a grid attached early shows
         * nothing.
         */
        public int getCount() {
            if(imageFiles == null)
                return 0;
            else
                return imageFiles.size();
        }

        public Object getItem(int i) {
            // Both item and id are just the position; the real data lives in imageFiles and
            // selected.
            return i;
        }

        public long getItemId(int i) {
            return i;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ThumbHolder holder;

            // A recycled view keeps its ThumbHolder in its tag, which avoids calling findViewById
            // again.
            if (convertView == null) {
                holder = new ThumbHolder();
                convertView = inflater.inflate(AppResources.LayoutRes.gallery_thumb_item, null);

                holder.thumbImage = (ImageView) convertView.findViewById(AppResources.IdRes.thumbImage2);
                holder.checkBox = (CheckBox) convertView.findViewById(AppResources.IdRes.itemCheckBox);

                convertView.setTag(holder);
            }
            else {
                holder = (ThumbHolder) convertView.getTag();
            }

            holder.thumbImage.setId(position);
            // The placeholder goes in first, so a recycled view does not keep showing its previous
            // image while the new thumbnail loads; holder.position records which row the view now
            // belongs to.
            holder.thumbImage.setImageBitmap(placeholderBitmap);
            holder.checkBox.setId(position);
            holder.position = position;
            // The checkbox is visible only in select mode, and its checked state comes from
            // selected rather than from the recycled view.
            holder.checkBox.setVisibility(selectMode ? View.VISIBLE : View.GONE);
            holder.checkBox.setChecked(selected[position]);

            holder.thumbImage.setOnClickListener(new GalleryItemClickListener(this));

            // The checkbox listener gets the holder so it can find the row it belongs to.
            holder.checkBox.setOnClickListener(new GalleryCheckListener(this, holder));

            // A new load task starts on every bind, so scrolling starts one load per row that is
            // shown.
            new ThumbnailLoadTask2(this).execute(holder);
            return convertView;
        }
    }

    /**
     * Queries MediaStore for an image whose DATA path ends with imageUrl, using LIKE with a
     * leading %, and returns that row's _ID or null when nothing matches.
     */
    final String findImageId(String imageUrl)
    {
        String imageId = null;

        ContentResolver cr = this.getContentResolver();
        String[] projection = { MediaStore.Images.Media._ID };

        Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI , projection, MediaStore.Images.Media.DATA + " like ?", new String[] {"%" + imageUrl}, null);

        // The loop breaks after one row, so only the first match is read.
        while (cur.moveToNext()) {
            imageId = cur.getString(cur.getColumnIndex(MediaStore.Images.Media._ID));
            break;
        }
        cur.close();

        return imageId;
    }

    public void delete(View view)
    {
        if(grid == null) return;

        if(selectedCount <= 0)
        {
            Toast.makeText(this, AppResources.StringRes.no_photo_selected, Toast.LENGTH_SHORT).show();
            return;
        }

        // "13" in the string resource is the placeholder for the selected count
        MessageDialogHelper dialog = new MessageDialogHelper(this);
        // Example: with 4 images selected, each "13" in the resource text becomes "4".
        dialog.showButtonsDialog(null, ResourceStrings.getString(AppResources.StringRes.delete_multiple_photos).replace("13", "" + selectedCount),
                ResourceStrings.getString(android.R.string.ok), ResourceStrings.getString(android.R.string.cancel),
                new DeleteConfirmListener(this));
    }

    public void select(View view){

        if(grid == null) return;

        // The adapter is rebuilt instead of notified, so every row is bound again and the
        // checkboxes appear or disappear.
        selectMode = !selectMode;

        int firstVisible = grid.getFirstVisiblePosition();
        grid = (GridView) findViewById(AppResources.IdRes.PhoneImageGrid);
        adapter = new ThumbAdapter();
        grid.setAdapter(adapter);
        // setAdapter resets the scroll position, so the first visible row captured before the
        // rebuild is restored here.
        grid.setSelection(firstVisible);

        ImageButton selectAllButton = (ImageButton) findViewById(AppResources.IdRes.buttonSelectAll);
        // Leaving select mode clears every selection and the count, so entering it again starts
        // with nothing selected.
        if(!selectMode){
            selectedCount = 0;
            for(int i=0; i<selected.length; i++)
                selected[i] = false;

            selectAllButton.setVisibility(View.GONE);
        }
        else{
            selectAllButton.setVisibility(View.VISIBLE);
        }
    }

    public void selectAll(View view){

        if(grid == null) return;

        selectMode = true;
        // Setting the count to the full length keeps selectedCount equal to the number of true
        // entries.
        selectedCount = selected.length;

        for(int i=0; i<selected.length; i++)
            selected[i] = true;

        int firstVisible = grid.getFirstVisiblePosition();
        grid = (GridView) findViewById(AppResources.IdRes.PhoneImageGrid);
        adapter = new ThumbAdapter();
        grid.setAdapter(adapter);
        grid.setSelection(firstVisible);
    }

    private ArrayList<Uri> getSelectedUris()
    {
        ArrayList<Uri> uris = new ArrayList<Uri>();

        if(imageFiles == null) return uris;

        for(int i=0; i<imageFiles.size(); i++)
        {
            // After loadImages, selected has the same length as imageFiles, so the indices line
            // up.
            if(selected[i])
            {
                uris.add(Uri.fromFile(imageFiles.get(i)));
            }
        }

        return uris;
    }

    public void share(View view){

        if(grid == null) return;

        if(selectedCount <= 0)
        {
            Toast.makeText(this, AppResources.StringRes.no_photo_selected, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        ArrayList<Uri> uris = getSelectedUris();

        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        // The whole batch is declared as image/jpeg.
        shareIntent.setType("image/jpeg");
        startActivity(Intent.createChooser(shareIntent, ResourceStrings.getString(AppResources.StringRes.share_photos)));
    }

    public void email(View view){

        if(grid == null) return;

        if(selectedCount <= 0)
        {
            Toast.makeText(this, AppResources.StringRes.no_photo_selected, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        ArrayList<Uri> uris = getSelectedUris();

        // Recipient, subject and body are left empty; the message/rfc822 type limits the chooser
        // to apps that handle email.
        shareIntent.putExtra( Intent.EXTRA_EMAIL, "");
        shareIntent.putExtra( Intent.EXTRA_SUBJECT, "");
        shareIntent.putExtra( Intent.EXTRA_TEXT, "");
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        shareIntent.setType("message/rfc822");

        try {
            startActivity(Intent.createChooser(shareIntent, ResourceStrings.getString(AppResources.StringRes.email) + "..."));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, ResourceStrings.getString(AppResources.StringRes.email_not_available), Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public void onBackPressed() {
        if(!this.blockBack)
            super.onBackPressed();
    }

    @Override
    public void onFileScanned(String path, Uri uri) {

        // Opens the scanned file's URI in whichever app views images.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "image/*");
        startActivity(intent);

    }
}
