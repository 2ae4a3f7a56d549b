package android.support.v4.view.a;

import android.os.Bundle;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapts k to the w contract so it can be exposed through v; each AccessibilityNodeInfoCompat from
 * k is unwrapped with its getImpl() before reaching the platform.
 */
class p implements w {

    final k a;
    final o b;

    p(o o1, k k)
    {
        b = o1;
        a = k;
    }

    public boolean a(int i, int j, Bundle bundle)
    {
        return a.a(i, j, bundle);
    }

    public List a(String s, int i)
    {
        List list = a.a(s, i);
        ArrayList arraylist = new ArrayList();
        int i1 = list.size();
        // Reuses i as the loop index; the caller's int was already passed to k above.
        for(i = 0; i < i1; i++)
            arraylist.add(((AccessibilityNodeInfoCompat)list.get(i)).getImpl());

        return arraylist;
    }

    /**
     * Returns null when k has nothing for this id, so the platform sees a null node.
     */
    public Object a(int i)
    {
        AccessibilityNodeInfoCompat a1 = a.a(i);
        if(a1 == null)
            return null;
        else
            return a1.getImpl();
    }
}
