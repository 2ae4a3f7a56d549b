// Stand-in for the support library's provider bridge, which com.google.android:support-v4:r7
// lacks: it hands a compat node provider to the platform as an AccessibilityNodeProvider.
package android.support.v4.view.a;

public class o {

    public Object a(k provider) {
        return new v(new p(this, provider));
    }
}
