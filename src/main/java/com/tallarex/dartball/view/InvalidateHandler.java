/*
 * Runs on the looper it is given, the main looper in DartView. It turns message 1 from the timer
 * tasks into a redraw on that thread.
 */
package com.tallarex.dartball.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class InvalidateHandler extends Handler {
    final DartView view;

    InvalidateHandler(DartView view, Looper looper) {
        super(looper);
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what){
            case 1:
                //update
                view.invalidate();
                break;
        }
        super.handleMessage(msg);
    }

}
