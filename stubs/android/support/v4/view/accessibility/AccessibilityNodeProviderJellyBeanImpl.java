// Stand-in for the support library's provider bridge, which com.google.android:support-v4:r7
// lacks: it hands a compat node provider to the platform as an AccessibilityNodeProvider.
package android.support.v4.view.accessibility;

public class AccessibilityNodeProviderJellyBeanImpl {

    public Object newAccessibilityNodeProviderBridge(AccessibilityNodeProviderCompat provider) {
        return new BridgedAccessibilityNodeProvider(new CompatNodeInfoBridge(this, provider));
    }
}
