/*
 * Abstracts the three node provider calls by virtual view id, with nodes as plain Objects and
 * lists untyped.
 */
package android.support.v4.view.accessibility;

import android.os.Bundle;

import java.util.List;

interface AccessibilityNodeInfoBridge {

	Object createAccessibilityNodeInfo(int virtualViewId);

	boolean performAction(int virtualViewId, int action, Bundle arguments);

	List findAccessibilityNodeInfosByText(String text, int virtualViewId);
}
