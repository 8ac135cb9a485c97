package com.garretra.middletier.utility;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * File listing, naming and bitmap load/save helpers.
 */
public class FileUtils {
	private static final String[] IMAGE_EXTENSIONS = { "jpg", "jpeg", "png", "gif", "bmp", "webp" };

	/**
	 * Reads a raw resource as UTF-8 text.
	 */
	public static String readRawText(Context context, int resId) {
		InputStream in = context.getResources().openRawResource(resId);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		try {
			int n;
			while ((n = in.read(buffer)) > 0)
				out.write(buffer, 0, n);
			in.close();
			return out.toString("UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * The image files directly inside folder, sorted by name; null when the folder cannot be read.
	 */
	public static File[] listImageFiles(File folder) {
		File[] files = folder.listFiles();
		if (files == null)
			return null;
		ArrayList<File> images = new ArrayList<File>();
		for (int i = 0; i < files.length; i++) {
			if (files[i].isFile() && isImageFile(files[i].getName()))
				images.add(files[i]);
		}
		File[] result = images.toArray(new File[images.size()]);
		sortFiles(result);
		return result;
	}

	/**
	 * Sorts by name, ignoring case.
	 */
	public static void sortFiles(File[] files) {
		Arrays.sort(files, new Comparator<File>() {
			@Override
			public int compare(File a, File b) {
				return a.getName().compareToIgnoreCase(b.getName());
			}
		});
	}

	/**
	 * The text after the last dot of the file name, without the dot; "" when the name has none.
	 */
	public static String getExtension(String path) {
		String name = new File(path).getName();
		int dot = name.lastIndexOf('.');
		if (dot < 0)
			return "";
		return name.substring(dot + 1);
	}

	public static boolean isImageFile(String path) {
		String extension = getExtension(path);
		for (int i = 0; i < IMAGE_EXTENSIONS.length; i++) {
			if (IMAGE_EXTENSIONS[i].equalsIgnoreCase(extension))
				return true;
		}
		return false;
	}

	/**
	 * The external storage root that holds folder, or null when folder is not on external
	 * storage.
	 */
	public static File findExternalRoot(File folder) {
		File root = Environment.getExternalStorageDirectory().getAbsoluteFile();
		for (File f = folder.getAbsoluteFile(); f != null; f = f.getParentFile()) {
			if (f.equals(root))
				return f;
		}
		return null;
	}

	/**
	 * The media store's micro thumbnail of the image at path; null when the media store does not
	 * know the file.
	 */
	public static Bitmap loadBitmap(ContentResolver resolver, String path) {
		String[] projection = { MediaStore.Images.Media._ID };
		Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Images.Media.DATA + " = ?", new String[] { path }, null);
		if (cursor == null)
			return null;
		long id = -1;
		if (cursor.moveToFirst())
			id = cursor.getLong(0);
		cursor.close();
		if (id < 0)
			return null;
		return MediaStore.Images.Thumbnails.getThumbnail(resolver, id, MediaStore.Images.Thumbnails.MICRO_KIND, null);
	}

	public static Bitmap loadBitmap(String path) {
		return BitmapFactory.decodeFile(path);
	}

	/**
	 * Writes bitmap as JPEG of the given quality; false when there is no bitmap or the write
	 * fails.
	 */
	public static boolean saveBitmap(String path, Bitmap bitmap, int quality) {
		if (bitmap == null)
			return false;
		try {
			FileOutputStream out = new FileOutputStream(path);
			boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
			out.close();
			return written;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
}
