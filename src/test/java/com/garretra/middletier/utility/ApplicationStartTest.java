/*
 * Checks that starting the application prepares what the screens rely on, and that an uncaught
 * exception is written to the error file before being passed on. Robolectric creates the
 * application class from the manifest, so the first test sees its start-up work already done. The
 * second test swaps the wrapped handler for a recorder, since the crash-screen handler would end
 * the process.
 */
package com.garretra.middletier.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.garretra.microphone.MicrophoneApplication;
import com.garretra.microphone.common.AppPaths;
import com.garretra.microphone.common.Fonts;
import com.garretra.microphone.common.Settings2;
import com.garretra.microphone.resources.R;
import com.garretra.middletier.resources.ResourceStrings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {
	@Test
	public void startSetsUpWhatTheScreensRead() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof MicrophoneApplication);
		assertEquals("Microphone", ResourceStrings.getString(R.string.app_name));
		assertEquals(5, Settings2.getNoiseReductionThreshold());
		assertNotNull(Fonts.caviarFont);
		assertTrue(new File(AppPaths.recordDirectory).isDirectory());
	}

	@Test
	public void crashIsAppendedToErrorFileThenHandedToTheCrashScreenHandler() throws Exception {
		ErrorLogHandler handler = (ErrorLogHandler) Thread.getDefaultUncaughtExceptionHandler();
		assertTrue(handler.defaultHandler instanceof CrashReportHandler);
		// CrashReportHandler ends the process; here the hand-over itself is recorded instead.
		final Throwable[] handedOver = new Throwable[1];
		handler.defaultHandler = (thread, ex) -> handedOver[0] = ex;

		RuntimeException crash = new RuntimeException("boom", new IllegalStateException("cause"));
		handler.uncaughtException(Thread.currentThread(), crash);
		// The second call checks that reports are appended to the file, not written over it.
		handler.uncaughtException(Thread.currentThread(), crash);

		String report = new String(Files.readAllBytes(
				ErrorLogHandler.getErrorFile(RuntimeEnvironment.getApplication()).toPath()));
		// Each report opens with the exception's toString, a blank line with CRLF endings, then
		// the version and package name.
		assertTrue(report.startsWith("java.lang.RuntimeException: boom\r\n\r\nVersion: 1.0\r\nPackage Name: com.garretra.microphone"));
		assertTrue(report.contains("--------- Cause ---------\n\njava.lang.IllegalStateException: cause"));
		// Splitting on the Firmware heading and subtracting one counts its occurrences: two calls,
		// two reports.
		assertEquals(2, report.split("--------- Firmware").length - 1);
		assertSame(crash, handedOver[0]);
	}
}
