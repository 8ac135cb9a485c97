package apihelper;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;

/**
 * Thin wrappers over platform calls, shared by the app and the library.
 */
public class PackageInfoHelper {
	public static PackageInfo getPackageInfo(PackageManager packageManager, String packageName, int flags)
			throws PackageManager.NameNotFoundException {
		return packageManager.getPackageInfo(packageName, flags);
	}

	public static long getFileLength(File file) {
		return file.length();
	}
}
