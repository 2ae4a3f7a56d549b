/*
 * Converts dp and sp to pixels and computes screen scale factors relative to a 360 x 640 dp
 * layout. Conversions go through applyUnit, which dispatches on a unit code and uses display
 * metrics captured once when the class loads.
 */
package com.tallarex.dartball.physics;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.tallarex.dartball.DartBallsApplication;

public class ScreenUtils {
	/**
	 * Each scale is cached on its first getter call; null means not yet computed.
	 */
	public static Float widthScale;
	public static Float heightScale;
    /**
     * Evaluated at class load, so DartBallsApplication.getInstance() must already return an
     * instance before any ScreenUtils member is used.
     */
    private static Context appContext = DartBallsApplication.getInstance().getApplicationContext();
    private static Resources resources = appContext.getResources();
    private static DisplayMetrics displayMetrics = resources.getDisplayMetrics();

    public ScreenUtils() {
    }

    /**
     * Codes 6 to 10 are computed here rather than by TypedValue; any unlisted code yields 0.
     */
    private static float applyUnit(int unit, float value, DisplayMetrics metrics) {
        float result = 0.0F;

        switch(unit) {
            case TypedValue.COMPLEX_UNIT_DIP:
            case TypedValue.COMPLEX_UNIT_SP:
                result = TypedValue.applyDimension(unit, value, metrics);
                break;
            case 6://px to dp
                result = value / metrics.density;
                break;
            case 7://px to sp
                result = value / metrics.scaledDensity;
                break;
            case 8://height-scaled dp
                result = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, getHeightScale() * value, metrics);
                break;
            case 9://height-scaled px
                result = getHeightScale() * value;
                break;
            case 10://width-scaled dp
                result = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, getWidthScale() * value, metrics);
                break;
        }
        return result;
    }
    
    public static int dipToPx(float value){
    	// The cast truncates toward zero: 10.7 px becomes 10.
    	return (int) applyUnit( TypedValue.COMPLEX_UNIT_DIP,  value, displayMetrics);
    }

    public static int spToPx(float value){
    	return (int) applyUnit( TypedValue.COMPLEX_UNIT_SP,  value, displayMetrics);
    }
    
    public static float getWidthScale() {
        if (widthScale == null){
        	// Screen width in dp over 360: 1080 px at density 3 gives 2160 / 2160 = 1.0.
        	widthScale = (getScreenWidth() * 2f / (getDensity() * 720));
        }
    	return widthScale;
    }

    public static float getHeightScale() {
        if (heightScale == null){
        	// Screen height in dp over 640: 1920 px at density 3 gives 1.0, and that value stays
        	// cached after the first call.
        	heightScale = (getScreenHeight() * 2f / (getDensity() * 1280));
        }
    	return heightScale;
    }

    public static int getScreenWidth() {
        // Reads the current metrics on each call, unlike getDensity, which uses the metrics
        // captured at class load.
        return DartBallsApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return DartBallsApplication.getInstance().getResources().getDisplayMetrics().heightPixels;
    }

    public static float getDensity() {
        return displayMetrics.density;
    }
}
