package com.tallarex.dartball.result;

import android.support.v4.app.Fragment;

/**
 * Base of the fragments MainActivity switches between.
 */
public class BaseFragment extends Fragment {
}
