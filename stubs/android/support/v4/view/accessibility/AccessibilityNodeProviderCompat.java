// Stand-in for the support library's compat node provider, which com.google.android:support-v4:r7
// lacks: the three calls CompatNodeInfoBridge makes; a subclass answers them.
package android.support.v4.view.accessibility;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class AccessibilityNodeProviderCompat {

    public AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int virtualViewId) {
        return null;
    }

    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    /**
     * Empty list here; the support library's default returns null.
     */
    public List<AccessibilityNodeInfoCompat> findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        return new ArrayList<AccessibilityNodeInfoCompat>();
    }
}
