/*
 * Degree-based cosine, sine and arccosine: inputs are converted to radians as x / 180 * PI, and
 * acos results are converted back to degrees.
 */
package com.tallarex.dartball.util;

public class DegreeMath {
	
	public static double cosDegrees(double x)
	{
		return Math.cos(x / 180f * Math.PI);
	}
	
	public static double sinDegrees(double x)
	{
		return Math.sin(x / 180f * Math.PI);
	}
	
	public static double acosDegrees(double x)
	{
		return Math.acos(x) * 180f / Math.PI;
	}
}
