package android.support.v4.view.accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

/**
 * Platform provider that forwards every callback to AccessibilityNodeInfoBridge and casts its
 * results to the platform types.
 */
final class BridgedAccessibilityNodeProvider extends AccessibilityNodeProvider {


    /**
     * Every callback goes through this bridge, so a null bridge fails on the first call rather
     * than here.
     */
    final AccessibilityNodeInfoBridge bridge;

    BridgedAccessibilityNodeProvider(AccessibilityNodeInfoBridge bridge)
    {
        this.bridge = bridge;
    }

    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId)
    {
        // The Object from the bridge must be an AccessibilityNodeInfo or null, otherwise this cast
        // throws.
        return (AccessibilityNodeInfo)bridge.createAccessibilityNodeInfo(virtualViewId);
    }

    /**
     * The list is passed on unchecked, so it should hold only platform AccessibilityNodeInfo
     * objects.
     */
    public List findAccessibilityNodeInfosByText(String text, int virtualViewId)
    {
        return bridge.findAccessibilityNodeInfosByText(text, virtualViewId);
    }

    public boolean performAction(int virtualViewId, int action, Bundle arguments)
    {
        return bridge.performAction(virtualViewId, action, arguments);
    }
}
