/*
 * Handler whose handleMessage discards every message it receives.
 */
package com.garretra.microphone;

import android.os.Handler;
import android.os.Message;

final class EmptyHandler extends Handler {
	public void handleMessage(Message msg)
	{

	}
}
