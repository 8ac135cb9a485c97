// Stand-in for the native OpenSL ES bridge (libopensl): no native audio here. start() runs the
// engine on the calling thread until stop() is called, as the native loop does; a stop that comes
// before its start is kept, so that start then returns at once.
package com.garretra.microphone;

public class openslJNI {
	private static final Object lock = new Object();
	private static boolean stopRequested;

	public static void start() {
		synchronized (lock) {
			while (!stopRequested) {
				try {
					lock.wait();
				} catch (InterruptedException e) {
					break;
				}
			}
			stopRequested = false;
		}
	}

	public static void stop() {
		synchronized (lock) {
			stopRequested = true;
			lock.notifyAll();
		}
	}
}
