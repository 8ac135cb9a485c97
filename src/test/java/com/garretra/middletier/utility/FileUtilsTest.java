/*
 * Checks the file helpers on names and on real folders under external storage: reading an
 * extension, the image test, listing a folder's images and finding the external storage root above
 * a path.
 */
package com.garretra.middletier.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {
	@Test
	public void extensionAndImageTestLookAtTheFileNameOnly() {
		assertEquals("WAV", FileUtils.getExtension("/sdcard/rec/talk.WAV"));
		assertEquals("gz", FileUtils.getExtension("a.tar.gz"));
		// The dot in my.folder is not counted; only the last path segment is searched, and a name
		// without a dot has an empty extension.
		assertEquals("", FileUtils.getExtension("/sdcard/my.folder/README"));
		assertTrue(FileUtils.isImageFile("/x/Photo.JPG"));
		assertTrue(FileUtils.isImageFile("shot.png"));
		// A bare name png with no dot is not an image, and a folder called x.jpg does not make a
		// file inside it one.
		assertFalse(FileUtils.isImageFile("/x/png"));
		assertFalse(FileUtils.isImageFile("/x.jpg/notes.txt"));
	}

	@Test
	public void listImageFilesKeepsImagesSortedByNameAndIsNullForNoFolder() throws Exception {
		File dir = new File(Environment.getExternalStorageDirectory(), "mix");
		// sub.png is made as a folder, so the listing must skip it despite its name.
		new File(dir, "sub.png").mkdirs();
		for (String name : new String[] { "b.jpg", "A.png", "c.txt", "C.JPEG" })
			new File(dir, name).createNewFile();
		File[] images = FileUtils.listImageFiles(dir);
		assertEquals(3, images.length);
		// A, b, C: the order ignores case, and the folder and the text file are left out.
		assertEquals("A.png", images[0].getName());
		assertEquals("b.jpg", images[1].getName());
		assertEquals("C.JPEG", images[2].getName());
		assertNull(FileUtils.listImageFiles(new File(dir, "missing")));
	}

	@Test
	public void externalRootIsFoundOnlyForFoldersOnExternalStorage() {
		File external = Environment.getExternalStorageDirectory();
		assertEquals(external.getAbsoluteFile(), FileUtils.findExternalRoot(new File(external, "DCIM/Camera")));
		assertEquals(external.getAbsoluteFile(), FileUtils.findExternalRoot(external));
		assertNull(FileUtils.findExternalRoot(RuntimeEnvironment.getApplication().getFilesDir()));
		// A sibling whose path merely starts with the external path, here that path plus 2, is not
		// inside it.
		assertNull(FileUtils.findExternalRoot(new File(external.getAbsolutePath() + "2")));
	}
}
