// Stand-in for the support library's obfuscated AccessibilityNodeInfoCompat: wraps a platform
// android.view.accessibility.AccessibilityNodeInfo.
package android.support.v4.f.a;

public class b {
	private final Object info;

	public b(Object info) {
		this.info = info;
	}

	/** The wrapped AccessibilityNodeInfo. */
	public Object a() {
		return info;
	}
}
