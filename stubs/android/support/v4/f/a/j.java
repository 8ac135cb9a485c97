// Stand-in for the support library's obfuscated AccessibilityNodeProvider bridge for API 19: as h,
// plus findFocus.
package android.support.v4.f.a;

import android.view.accessibility.AccessibilityNodeInfo;

class j {
	interface a extends h.a {
		Object b(int focus);
	}

	static Object a(final a bridge) {
		return new h.Provider(bridge) {
			@Override
			public AccessibilityNodeInfo findFocus(int focus) {
				return (AccessibilityNodeInfo) bridge.b(focus);
			}
		};
	}
}
