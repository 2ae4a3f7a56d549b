/*
 * Timer task scheduled by startLevel every 20 ms: counts a tick, advances rotation within 0 to
 * 360, then requests a redraw.
 */
package com.tallarex.dartball.view;

import java.util.TimerTask;

class RotationTask extends TimerTask {
    final DartView view;

    RotationTask(DartView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.elapsedTicks++;

        view.rotation = (view.rotation + view.currentDart.angularVelocity + 360d) % 360d;
        view.handler.sendEmptyMessage(1);
    }
}
