package android.support.v4.view.a;

import android.os.Bundle;

import java.util.List;

/**
 * Untyped provider contract so callers need not refer to the platform accessibility classes.
 */
interface w {

	Object a(int paramInt);

	boolean a(int paramInt1, int paramInt2, Bundle paramBundle);

	List a(String paramString, int paramInt);
}
