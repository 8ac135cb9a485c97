/*
 * Empty Activity subclass that AboutUsActivity extends, adding no behaviour.
 */
package com.garretra.microphone;

import android.app.Activity;

public class AAActivity extends Activity {
}
