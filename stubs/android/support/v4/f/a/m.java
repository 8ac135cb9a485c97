// Stand-in for the support library's obfuscated AccessibilityRecordCompat calls of API 14, handing
// on to the platform's AccessibilityRecord.
package android.support.v4.f.a;

import android.view.accessibility.AccessibilityRecord;

class m {
	static void a(Object record, int fromIndex) {
		((AccessibilityRecord) record).setFromIndex(fromIndex);
	}

	static void a(Object record, boolean scrollable) {
		((AccessibilityRecord) record).setScrollable(scrollable);
	}

	static void b(Object record, int itemCount) {
		((AccessibilityRecord) record).setItemCount(itemCount);
	}
}
