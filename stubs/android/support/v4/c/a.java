// Stand-in for the support library's obfuscated DocumentFile wrapper (a folder granted as a
// document tree); it hands on to the served android.support.v4.provider.DocumentFile.
package android.support.v4.c;

import android.content.Context;
import android.net.Uri;
import android.support.v4.provider.DocumentFile;

public class a {
	private final DocumentFile file;

	a(DocumentFile file) {
		this.file = file;
	}

	/** The folder of a tree uri. */
	public static a a(Context context, Uri treeUri) {
		return new a(DocumentFile.fromTreeUri(context, treeUri));
	}

	/** The child with the given name, or null. */
	public a a(String displayName) {
		DocumentFile child = file.findFile(displayName);
		return child == null ? null : new a(child);
	}

	/** Whether the file exists. */
	public boolean b() {
		return file.exists();
	}

	public boolean delete() {
		return file.delete();
	}
}
