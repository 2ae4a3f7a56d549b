/*
 * Plain holder for one level: degrees turned per tick, balls preset on the target, and darts to
 * throw.
 */
package com.tallarex.dartball.physics;

public class DartConfig {
    public double angularVelocity = 0;
    public int ballCount = 0;
    public int dartCount = 20;//原始数量20

    @Override
    public String toString() {
        return "angV=" + angularVelocity + ",origB=" + ballCount + ",dartB=" +dartCount;
    }
}
