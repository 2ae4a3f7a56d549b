package android.support.v4.view.accessibility;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapts AccessibilityNodeProviderCompat to the AccessibilityNodeInfoBridge contract so it can be
 * exposed through BridgedAccessibilityNodeProvider; each AccessibilityNodeInfoCompat from the
 * compat provider is unwrapped with its getImpl() before reaching the platform.
 */
class CompatNodeInfoBridge implements AccessibilityNodeInfoBridge {

    final AccessibilityNodeProviderCompat compatProvider;
    final AccessibilityNodeProviderJellyBeanImpl impl;

    CompatNodeInfoBridge(AccessibilityNodeProviderJellyBeanImpl impl, AccessibilityNodeProviderCompat compatProvider)
    {
        this.impl = impl;
        this.compatProvider = compatProvider;
    }

    public boolean performAction(int virtualViewId, int action, Bundle arguments)
    {
        // The Bundle is passed on as the same instance, not copied.
        return compatProvider.performAction(virtualViewId, action, arguments);
    }

    public List findAccessibilityNodeInfosByText(String text, int virtualViewId)
    {
        // The compat provider must return a list, never null, or size() below throws.
        List<AccessibilityNodeInfoCompat> compatInfos = compatProvider.findAccessibilityNodeInfosByText(text, virtualViewId);
        ArrayList infos = new ArrayList();
        int infoCount = compatInfos.size();
        // Keeps the compat order: compat nodes [A, B] come out as [A.getImpl(), B.getImpl()].
        for(int i = 0; i < infoCount; i++)
            infos.add(compatInfos.get(i).getImpl());

        return infos;
    }

    /**
     * Returns null when the compat provider has nothing for this id, so the platform sees a null
     * node.
     */
    public Object createAccessibilityNodeInfo(int virtualViewId)
    {
        AccessibilityNodeInfoCompat compatInfo = compatProvider.createAccessibilityNodeInfo(virtualViewId);
        if(compatInfo == null)
            return null;
        else
            return compatInfo.getImpl();
    }
}
