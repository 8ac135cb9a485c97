// Stand-in for the support library's obfuscated AccessibilityRecordCompat calls of API 15, handing
// on to the platform's AccessibilityRecord.
package android.support.v4.f.a;

import android.view.accessibility.AccessibilityRecord;

class n {
	static void a(Object record, int maxScrollX) {
		((AccessibilityRecord) record).setMaxScrollX(maxScrollX);
	}

	static void b(Object record, int maxScrollY) {
		((AccessibilityRecord) record).setMaxScrollY(maxScrollY);
	}
}
