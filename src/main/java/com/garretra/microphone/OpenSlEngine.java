package com.garretra.microphone;

/**
 * Allows the Java app layer to start and stop the OpenSL ES audio engine.
 */
public class OpenSlEngine {

	/**
	 * Starts the audio engine.
	 */
	public static void startAudio( ) {
		// Delegates to the native bridge; this class keeps no state.
		openslJNI.start();
	}

	/**
	 * Stops the audio engine.
	 */
	public static void stopAudio() {
		openslJNI.stop();
	}
}
