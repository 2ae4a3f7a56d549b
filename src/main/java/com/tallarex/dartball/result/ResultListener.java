/*
 * Host callbacks for the three result-panel buttons, invoked by the click listener classes.
 */
package com.tallarex.dartball.result;

public interface ResultListener {
    public void onRestart();
    public void onNext();
    public void onShare();
}
