/*
 * Checks that a compat node provider, handed to the platform through the Jelly Bean bridge,
 * answers each platform call with the compat results unwrapped to their platform nodes.
 */
package android.support.v4.view.accessibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {

    @Test
    public void compatProviderReachesPlatformUnwrapped() {
        final AccessibilityNodeInfoCompat node = AccessibilityNodeInfoCompat.obtain();
        final AccessibilityNodeInfoCompat other = AccessibilityNodeInfoCompat.obtain();
        final Bundle arguments = new Bundle();
        AccessibilityNodeProviderCompat provider = new AccessibilityNodeProviderCompat() {
            @Override
            public AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int id) {
                // Only id 1 has a node, so id 2 tests the null path, which must reach the platform
                // as null rather than fail in getImpl.
                return id == 1 ? node : null;
            }

            @Override
            public boolean performAction(int id, int action, Bundle bundle) {
                // True only when the id, the action and the very same Bundle all arrive unchanged,
                // so a click on id 1 passes and a focus on it fails.
                return id == 1 && action == AccessibilityNodeInfo.ACTION_CLICK && bundle == arguments;
            }

            @Override
            public List<AccessibilityNodeInfoCompat> findAccessibilityNodeInfosByText(String text, int id) {
                return Arrays.asList(node, other);
            }
        };

        AccessibilityNodeProvider platform = (AccessibilityNodeProvider) new AccessibilityNodeProviderJellyBeanImpl()
                .newAccessibilityNodeProviderBridge(provider);

        assertSame(node.getImpl(), platform.createAccessibilityNodeInfo(1));
        assertNull(platform.createAccessibilityNodeInfo(2));
        // The list must hold the platform node of each compat entry, equal and in the compat
        // provider's order.
        assertEquals(Arrays.asList(node.getImpl(), other.getImpl()),
                platform.findAccessibilityNodeInfosByText("dart", 1));
        assertTrue(platform.performAction(1, AccessibilityNodeInfo.ACTION_CLICK, arguments));
        assertFalse(platform.performAction(1, AccessibilityNodeInfo.ACTION_FOCUS, arguments));
    }
}
