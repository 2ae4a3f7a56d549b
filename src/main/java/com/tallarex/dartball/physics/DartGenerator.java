/*
 * Lazily built shared instance that maps a level number to a new DartConfig.
 */
package com.tallarex.dartball.physics;

public class DartGenerator {
    private static DartGenerator instance = null;

    public static DartGenerator getInstance() {
        if(instance == null){
            instance = new DartGenerator();
        }
        return instance;
    }

    public DartConfig generateDart(int level){
        DartConfig dart = new DartConfig();
        // Integer division: level 23 gives (72 + 72)/50 = 2.88 degrees per tick, 2 + 3 = 5 balls
        // and 15 darts; dartCount stays at least 2.
        dart.angularVelocity = (72d + (180d*(level/10))/5)/50;
        dart.ballCount = level/10 + level%10;
        dart.dartCount = 20-dart.ballCount > 2 ? 20-dart.ballCount : 2;

        return dart;
    }
}
