/*
 * Checks the generator's output for two levels: level 23 expects speed 2.88, 5 balls and 15 darts;
 * level 199 expects 28 balls but only 2 darts.
 */
package com.tallarex.dartball.physics;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DartGeneratorTest {

    @Test
    public void speedAndBallsGrowWithTensAndUnitsAndDartsKeepAFloorOfTwo() {
        DartConfig level23 = DartGenerator.getInstance().generateDart(23);
        assertEquals(2.88, level23.angularVelocity, 1e-9);
        assertEquals(5, level23.ballCount);
        assertEquals(15, level23.dartCount);

        DartConfig level199 = DartGenerator.getInstance().generateDart(199);
        assertEquals(28, level199.ballCount);
        assertEquals(2, level199.dartCount);
    }
}
