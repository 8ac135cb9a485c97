// Stand-in for the support library's obfuscated AccessibilityNodeProvider bridge for API 16: makes a
// platform AccessibilityNodeProvider that hands each call on to the bridge.
package android.support.v4.f.a;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

class h {
	interface a {
		Object a(int virtualViewId);

		List<Object> a(String text, int virtualViewId);

		boolean a(int virtualViewId, int action, Bundle arguments);
	}

	static Object a(a bridge) {
		return new Provider(bridge);
	}

	static class Provider extends AccessibilityNodeProvider {
		private final a bridge;

		Provider(a bridge) {
			this.bridge = bridge;
		}

		@Override
		public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
			return (AccessibilityNodeInfo) bridge.a(virtualViewId);
		}

		@Override
		@SuppressWarnings("unchecked")
		public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text, int virtualViewId) {
			return (List<AccessibilityNodeInfo>) (List<?>) bridge.a(text, virtualViewId);
		}

		@Override
		public boolean performAction(int virtualViewId, int action, Bundle arguments) {
			return bridge.a(virtualViewId, action, arguments);
		}
	}
}
