// Stand-in for the support library's obfuscated AccessibilityRecordCompat calls of API 14, handing
// on to the platform's AccessibilityRecord.
package android.support.v4.f.a;

import android.view.accessibility.AccessibilityRecord;

class m {
	static void a(Object record, int scrollX) {
		((AccessibilityRecord) record).setScrollX(scrollX);
	}

	static void a(Object record, boolean scrollable) {
		((AccessibilityRecord) record).setScrollable(scrollable);
	}

	static void b(Object record, int scrollY) {
		((AccessibilityRecord) record).setScrollY(scrollY);
	}
}
