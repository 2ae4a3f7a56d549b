package android.support.v4.view.a;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

/**
 * Platform provider that forwards every callback to w and casts its results to the platform types.
 */
final class v extends AccessibilityNodeProvider {


    final w a;

    v(w accessibilityprovider)
    {
        a = accessibilityprovider;
    }

    public AccessibilityNodeInfo createAccessibilityNodeInfo(int i)
    {
        // The Object from w must be an AccessibilityNodeInfo or null, otherwise this cast throws.
        return (AccessibilityNodeInfo)a.a(i);
    }

    public List findAccessibilityNodeInfosByText(String s, int i)
    {
        return a.a(s, i);
    }

    public boolean performAction(int i, int j, Bundle bundle)
    {
        return a.a(i, j, bundle);
    }
}
