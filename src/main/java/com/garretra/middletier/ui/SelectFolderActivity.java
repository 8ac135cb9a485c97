/*
 * Lets the user browse folders from a root and choose one, listing the current folder's subfolders
 * followed by its images. onCreate reads its options from intent extras and wires the parent,
 * add-folder, select and cancel buttons and item clicks to listener classes that hold this
 * activity. It then lists the root. populateList rebuilds entries and sets a new FolderAdapter.
 * Only folder rows are enabled, so image rows serve as thumbnails that cannot be picked.
 * currentPath and entries are the state the listeners share.
 */
package com.garretra.middletier.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garretra.middletier.AppResources;
import com.garretra.middletier.resources.ResourceStrings;
import com.garretra.middletier.utility.DisplayUtils;
import com.garretra.middletier.utility.FileUtils;

import java.io.File;
import java.util.ArrayList;

public class SelectFolderActivity extends Activity {
    public static String EXTRA_ROOT_DIRECTORY = "ROOT_DIRECTORY";
    public static String EXTRA_CHECK_JPG_FILE = "CHECK_JPG_FILE";
    /**
     * Static, so the value from the most recent onCreate is seen by every instance.
     */
    static int iconSize = 96;
    boolean allowExternalSdCard = false;
    boolean showNoPhotoWarning = false;
    private boolean showCreateDirectoryButton = true;
    String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    private ListView listView;
    String noPhotoWarningMessage = "";
    String notWritableMessage = "";
    boolean writableOnly = false;
    /**
     * The extra defaults to true when absent, unlike this field's initial value.
     */
    private boolean showWarning = false;

    ArrayList<File> entries;
    String currentPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(AppResources.LayoutRes.activity_select_folder);

        // Extras may be absent; a missing or empty root keeps the external storage default.
        if (this.getIntent().getExtras() != null) {
            String root = this.getIntent().getExtras().getString(EXTRA_ROOT_DIRECTORY);
            if (root != null && !root.equals(""))
                rootPath = root;
        }

        allowExternalSdCard = this.getIntent().getBooleanExtra("allowExternalSdCard", false);
        showWarning = this.getIntent().getBooleanExtra("showWarning", true);
        showNoPhotoWarning = this.getIntent().getBooleanExtra("showNoPhotoWarning", false);
        // The message extras are null when the caller does not supply them.
        noPhotoWarningMessage = this.getIntent().getStringExtra("showNoPhotoWarningMessage");
        writableOnly = this.getIntent().getBooleanExtra("writableOnly", false);
        notWritableMessage = this.getIntent().getStringExtra("notWritableMessage");
        showCreateDirectoryButton = this.getIntent().getBooleanExtra("showCreateDirectoryButton", true);

        TextView folderNameTextView = (TextView)findViewById(AppResources.IdRes.textViewFolderName);
        ImageButton parentDirectoryBtn = (ImageButton)findViewById(AppResources.IdRes.imageButtonBack);
        ImageButton addDirectoryBtn = (ImageButton)findViewById(AppResources.IdRes.imageButtonAddDirectory);
        if (!showCreateDirectoryButton)
            addDirectoryBtn.setVisibility(View.GONE);
        parentDirectoryBtn.setOnClickListener(new ParentDirectoryClickListener(this, folderNameTextView, parentDirectoryBtn));
        addDirectoryBtn.setOnClickListener(new CreateDirectoryClickListener(this));

        currentPath = rootPath;

        // When external SD cards are allowed, the parent button stays visible unless the root has
        // no parent, as with "/"; otherwise it is hidden at start.
        if (allowExternalSdCard) {
            File currentFile = new File(currentPath);
            if (currentFile.getParent() == null)
                parentDirectoryBtn.setVisibility(View.GONE);
        }
        else
            parentDirectoryBtn.setVisibility(View.GONE);

        folderNameTextView.setText(currentPath);

        listView = (ListView)findViewById(AppResources.IdRes.directoryListView);

        populateList(currentPath);
        listView.setOnItemClickListener(new FolderItemClickListener(this, folderNameTextView, parentDirectoryBtn));

        Button selectBtn = (Button)findViewById(AppResources.IdRes.selectBtn);
        Button cancelBtn = (Button)findViewById(AppResources.IdRes.cancelBtn);

        selectBtn.setOnClickListener(new SelectButtonClickListener(this));
        cancelBtn.setOnClickListener(new CancelButtonClickListener(this));

        // The warning about blocked external storage shows only when SD cards are not allowed;
        // "SELECT_DIRECTORY_WARNING" identifies this dialog to DoNotShowAgainDialog.
        if (!allowExternalSdCard && showWarning) {
            DoNotShowAgainDialog doNotShowAgainDialog = new DoNotShowAgainDialog("SELECT_DIRECTORY_WARNING", this, false);
            doNotShowAgainDialog.setMessage(ResourceStrings.getString(AppResources.StringRes.external_storage_blocked));
            doNotShowAgainDialog.show(false);
        }

        iconSize = (int)DisplayUtils.dpToPx(48, this);
    }

    // Lists visible subfolders without a dot in their path, followed by the folder's images
    final void populateList(String path) {
        File currentFile = new File(path);

        File[] files = currentFile.listFiles();

        // The array is sorted only when it is non-empty, and the same check below keeps a null
        // array from a folder that cannot be read from being iterated.
        if (files != null && files.length > 0)
            FileUtils.sortFiles(files);
        entries = new ArrayList<File>();

        if (files != null && files.length > 0) {
            for(int i=0; i<files.length; i++) {
                // A folder is kept only if it is not hidden and its absolute path has no dot, so
                // dotted folders and everything beneath them are left out.
                if((files[i].isDirectory() && files[i].getAbsolutePath().indexOf(".")<0) && (!files[i].isHidden()))
                    entries.add(files[i]);
            }
        }

        // Images are added after all folders, in the order listImageFiles returns them.
        File[] photoFiles = FileUtils.listImageFiles(currentFile);

        if (photoFiles != null && photoFiles.length > 0) {
            for (int i=0; i<photoFiles.length; i++)
                entries.add(photoFiles[i]);
        }

        listView.setAdapter(new FolderAdapter());
    }

    class FolderHolder {
        ImageView icon;
        TextView nameView;
        int position;
    }

    public class FolderAdapter extends BaseAdapter {
        final SelectFolderActivity activity = SelectFolderActivity.this;

        private LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        public FolderAdapter(){
        }

        public int getCount() {
            return entries.size();
        }

        public Object getItem(int i) {
            return i;
        }

        public long getItemId(int i) {
            return i;
        }

        @Override
        public boolean isEnabled(int position) {
            // Only folder rows are clickable; image rows are shown but cannot be chosen.
            return entries.get(position).isDirectory();
        }

        public View getView(int position, View convertView, ViewGroup parent) {

            FolderHolder holder;
            if(convertView == null) {
                holder = new FolderHolder();
                convertView = inflater.inflate(AppResources.LayoutRes.folder_item,null);
                holder.nameView = (TextView)convertView.findViewById(AppResources.IdRes.textViewFolderName);
                holder.icon = (ImageView)convertView.findViewById(AppResources.IdRes.folderImage);

                convertView.setTag(holder);
            }
            else {
                holder = (FolderHolder) convertView.getTag();
            }
            // Records which row this possibly recycled view is now bound to.
            holder.position = position;

            File file = entries.get(position);
            holder.nameView.setText(file.getName());

            // Image entries get a thumbnail through ThumbnailLoadTask; every other entry gets the
            // folder icon.
            if(file.isFile() && FileUtils.isImageFile(file.getAbsolutePath()))
                new ThumbnailLoadTask(this).execute(holder);
            else
                holder.icon.setImageResource(AppResources.DrawableRes.ic_folder);
            return convertView;
        }
    }
}
