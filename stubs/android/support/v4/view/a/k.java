// Stand-in for the support library's compat node provider, which com.google.android:support-v4:r7
// lacks: the three calls p makes; a subclass answers them.
package android.support.v4.view.a;

import android.os.Bundle;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.ArrayList;
import java.util.List;

public class k {

    public AccessibilityNodeInfoCompat a(int virtualViewId) {
        return null;
    }

    public boolean a(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    public List a(String text, int virtualViewId) {
        return new ArrayList();
    }
}
