/*
 * Lets the user browse from a root folder downward and pick one file, optionally limited to one
 * extension. onCreate reads the title, button labels, filter and root from the intent extras. It
 * wires the parent, item, select and cancel listeners, each given this activity and the views it
 * updates, then lists the root; the select button starts disabled. populateList rebuilds files and
 * gives the ListView a new FileAdapter each time. currentPath, currentFile and files are
 * package-visible state shared with those listeners.
 */
package com.garretra.middletier.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garretra.middletier.AppResources;
import com.garretra.middletier.utility.FileUtils;

import java.io.File;
import java.util.ArrayList;

public class SelectFileActivity extends Activity {
    public static String EXTRA_EXTENSION = "extension";

    public static String EXTRA_SELECTED_FILE = "selectedFile";
    public static String EXTRA_TITLE = "title";
    public static String EXTRA_SELECT = "select";
    public static String EXTRA_CANCEL = "cancel";
    /**
     * The key contains a space, so callers should pass this constant rather than retype the text.
     */
    public static String EXTRA_ROOT_DIRECTORY = "root directory";
    /**
     * Default only; onCreate overwrites it with the extra and falls back to the same path when
     * that extra is missing.
     */
    String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    private String extensionFilter = null;

    private ListView listView;

    ArrayList<File> files;
    String currentPath;
    File currentFile;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_select_file);

        // The intent must carry extras; label extras that are missing leave null texts.
        extensionFilter = this.getIntent().getExtras().getString(EXTRA_EXTENSION);
        String title = this.getIntent().getExtras().getString(EXTRA_TITLE);
        String selectLabel = this.getIntent().getExtras().getString(EXTRA_SELECT);
        String cancelLabel = this.getIntent().getExtras().getString(EXTRA_CANCEL);
        rootPath = this.getIntent().getExtras().getString(EXTRA_ROOT_DIRECTORY);
        if(rootPath ==null)
            rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();

        TextView fileNameTextView = (TextView)findViewById(AppResources.IdRes.textViewFileName);
        TextView titleTextView = (TextView)findViewById(AppResources.IdRes.textViewSelect);
        ImageButton parentDirectoryBtn = (ImageButton)findViewById(AppResources.IdRes.imageButtonBack);

        Button selectBtn = (Button)findViewById(AppResources.IdRes.selectBtn);
        Button cancelBtn = (Button)findViewById(AppResources.IdRes.cancelBtn);

        titleTextView.setText(title);
        selectBtn.setText(selectLabel);
        cancelBtn.setText(cancelLabel);

        parentDirectoryBtn.setOnClickListener(new ParentDirectoryListener(this, fileNameTextView, parentDirectoryBtn, selectBtn));

        // Hidden at start because the listing begins at the root.
        parentDirectoryBtn.setVisibility(View.GONE);

        currentPath = rootPath;

        fileNameTextView.setText(currentPath);

        listView = (ListView)findViewById(AppResources.IdRes.fileListView);

        populateList(currentPath);
        listView.setOnItemClickListener(new FileItemClickListener(this, fileNameTextView, parentDirectoryBtn, selectBtn));

        selectBtn.setOnClickListener(new SelectConfirmListener(this));

        cancelBtn.setOnClickListener(new SelectCancelListener(this));

        // Disabled until a listener enables it, so nothing can be confirmed before a file is
        // chosen.
        selectBtn.setEnabled(false);
    }

    // Lists subfolders without a dot in their path and files matching the extension filter
    final void populateList(String path) {

        File[] filesList = new File(path).listFiles();
        // listFiles returns null for a path that cannot be read or is not a directory; swapping in
        // an empty array gives an empty list instead of a crash.
        if(filesList == null)
            filesList = new File[0];
        FileUtils.sortFiles(filesList);

        files = new ArrayList<File>();

        for(int i=0;i<filesList.length;i++)
        {
            // The dot test covers the whole absolute path, so every folder under a dotted ancestor
            // is also skipped; for example, /sdcard/.cache/sub is dropped.
            if((filesList[i].isDirectory() && filesList[i].getAbsolutePath().indexOf(".")<0))
                files.add(filesList[i]);
            else if(!filesList[i].isDirectory() && (extensionFilter == null || FileUtils.getExtension(filesList[i].getAbsolutePath()).equalsIgnoreCase(extensionFilter)))
                files.add(filesList[i]);
        }

        listView.setAdapter(new FileAdapter());
    }

    public class FileAdapter extends BaseAdapter {

        private LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        public FileAdapter(){
        }

        public int getCount() {
            return files.size();
        }

        public Object getItem(int i) {
            return i;
        }

        public long getItemId(int i) {
            return i;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call and convertView is ignored; the layout's
            // default icon is replaced only for files.
            View itemView = inflater.inflate(AppResources.LayoutRes.folder_item,null);
            TextView nameView = (TextView)itemView.findViewById(AppResources.IdRes.textViewFolderName);
            nameView.setText(files.get(position).getName());
            if(files.get(position).isFile())
                ((ImageView)itemView.findViewById(AppResources.IdRes.folderImage)).setImageResource(AppResources.DrawableRes.ic_file);
            return itemView;
        }

    }

}
