package com.garretra.middletier.utility;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.util.DisplayMetrics;

/**
 * Screen measures and bitmap scaling.
 */
public class DisplayUtils {
	public static float dpToPx(float dp, Context context) {
		return dp * context.getResources().getDisplayMetrics().density;
	}

	public static DisplayMetrics getDisplayMetrics(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics;
	}

	/**
	 * Rotates by degrees, then scales both sides by scale.
	 */
	public static Bitmap transformBitmap(Bitmap bitmap, int degrees, float scale, boolean filter) {
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		matrix.postScale(scale, scale);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, filter);
	}

	/**
	 * Decodes the image subsampled to no less than size on its shorter side and crops the centre
	 * to size x size. Null when the file is not an image.
	 */
	public static Bitmap decodeThumbnail(String path, int size) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int shorter = Math.min(options.outWidth, options.outHeight);
		if (shorter <= 0)
			return null;
		options.inSampleSize = 1;
		while (shorter / (options.inSampleSize * 2) >= size)
			options.inSampleSize *= 2;
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap == null)
			return null;
		return ThumbnailUtils.extractThumbnail(bitmap, size, size);
	}
}
