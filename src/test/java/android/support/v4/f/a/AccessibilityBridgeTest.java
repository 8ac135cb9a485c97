/*
 * Runs under Robolectric and casts two objects obtained from one owner instance to
 * AccessibilityNodeProvider, then asserts that a text search for "OK" from virtual view 0 returns
 * an empty list on each.
 */
package android.support.v4.f.a;

import static org.junit.Assert.assertTrue;

import android.view.accessibility.AccessibilityNodeProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccessibilityBridgeTest {
	@Test
	public void textSearchOnAProviderWithoutTextLookupFindsNothing() {
		e owner = new e();
		AccessibilityNodeProvider api19 = (AccessibilityNodeProvider) owner.a();
		AccessibilityNodeProvider api16 = (AccessibilityNodeProvider) new e.b().a(owner);
		assertTrue(api19.findAccessibilityNodeInfosByText("OK", 0).isEmpty());
		assertTrue(api16.findAccessibilityNodeInfosByText("OK", 0).isEmpty());
	}
}
