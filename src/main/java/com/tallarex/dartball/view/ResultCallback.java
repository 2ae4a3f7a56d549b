/*
 * Receives the round's outcome from DartView: true on a pass, false on a failure.
 */
package com.tallarex.dartball.view;

public interface ResultCallback {
    public void onResult(boolean passed);
}
