/*
 * Draws and runs the dart-throwing round. A java.util.Timer runs a RotationTask or
 * ResumeRotationTask every 20 ms off the main thread; the task advances rotation and posts message
 * 1 to InvalidateHandler, which redraws on the main looper. hitAngles maps each occupied angle, in
 * the target's own frame, to the label drawn there. startLevel must run before touches or resume,
 * because the tasks read currentDart. Each touch places a dart at the bottom of the target.
 * Overlapping an existing one fails the round and placing the last dart passes it; either result
 * goes to the ResultCallback.
 */
package com.tallarex.dartball.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tallarex.dartball.R;
import com.tallarex.dartball.util.AppPrefs;
import com.tallarex.dartball.util.DegreeMath;
import com.tallarex.dartball.physics.DartConfig;
import com.tallarex.dartball.physics.DartGenerator;
import com.tallarex.dartball.physics.ScreenUtils;

import java.util.LinkedHashMap;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class DartView extends View {
    /**
     * Package-private so the timer tasks can read angularVelocity; it stays null until startLevel
     * runs.
     */
    DartConfig currentDart = null;
    /**
     * Keys are angles in the target's frame, 0 to 360. Values are "" for preset balls and the dart
     * number for thrown darts.
     */
    private LinkedHashMap<Double, String> hitAngles = new LinkedHashMap<Double, String>();
    private Timer timer = null;
    /**
     * Target rotation in degrees, written by the timer thread and read while drawing.
     */
    double rotation = 0;
    /**
     * One tick every 20 ms, so 50 ticks make a second.
     */
    int elapsedTicks = 0;

    private int centerX = 0;
    private int centerY = 0;
    private int centerRadius = 0;
    private int dartRadius = 0;
    private int targetRadius = 0;
    private Paint linePaint = null;
    private Paint textPaint = null;

    Handler handler = null;

    private int dartsRemaining = 0;//剩余的通关danshu
    /**
     * -1 means no failure yet; any other value blocks touches and marks that dart red.
     */
    private double lastHitAngle = -1;//失败的时候记录的
    /**
     * Angle of the newest dart; onDraw resets it to -1.
     */
    private double touchAngle = -1;//touch的时候记录的
    private int level = -1;
    private boolean paused = false;
    private TimerTask ticker = null;
    private ResultCallback listener = null;

    public DartView(Context context) {
        this(context, null);
    }

    public DartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init(){
        linePaint = new Paint();
        linePaint.setColor(getContext().getResources().getColor(R.color.healthy));
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(3f);
        linePaint.setTextSize(ScreenUtils.spToPx(18));

        textPaint = new Paint();
        textPaint.setColor(getContext().getResources().getColor(R.color.black));
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(ScreenUtils.spToPx(10));

        handler = new InvalidateHandler(this, Looper.getMainLooper());

        centerX = ScreenUtils.getScreenWidth() / 2;
        centerY = ScreenUtils.getScreenHeight() / 2 - ScreenUtils.dipToPx(45);
        centerRadius = ScreenUtils.getScreenWidth() / 8;
        // Width 1080 gives targetRadius 432; the chord below, 2 x 432 x sin 2.5 degrees, truncates
        // to a dartRadius of 37.
        targetRadius = ScreenUtils.getScreenWidth() * 2 /5;
        // chord length spanned by 5 degrees on the target circle
        dartRadius = (int) Math.sqrt(2 * Math.pow(targetRadius, 2) * (1- DegreeMath.cosDegrees(5d)));

        level = AppPrefs.getInstance().getLevel();
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    /**
     * Creates currentDart, resets counters and the board, then starts a fresh RotationTask.
     */
    public void startLevel(int level){
        lastHitAngle = -1;
        this.level = level;
        //Reset variables
        hitAngles.clear();
        currentDart = DartGenerator.getInstance().generateDart(this.level);
        dartsRemaining = currentDart.dartCount;
        rotation = 0d;
        elapsedTicks = 0;
        paused = false;

        for(int index = 0; index < currentDart.ballCount; index++){
            // Preset balls are spread evenly: 5 balls sit at 0, 72, 144, 216 and 288 degrees. With
            // 0 balls the loop body never runs, so nothing divides by zero.
            hitAngles.put(360d/currentDart.ballCount*index, "");
        }

        // The old timer and task are cancelled first so only one task advances rotation. A
        // cancelled TimerTask cannot be scheduled again, hence the new RotationTask.
        if(timer != null){
            timer.cancel();
            timer = null;
        }

        if(ticker != null){
            ticker.cancel();
            ticker = null;
        }

        if(timer == null){
            timer = new Timer();
        }

        if(ticker == null){
            ticker = new RotationTask(this);
        }

        if(timer != null && ticker != null) {
            timer.schedule(ticker, 0, 20);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // After a failure or while paused, events are consumed and ignored.
        if (lastHitAngle != -1 || paused) {
            return true;
        }
        // With no darts left, events go to default handling. Every other event that passes this
        // point throws a dart, whatever its action.
        if(dartsRemaining < 1){ return super.onTouchEvent(event);}

        /** If hit: Check whether valid. */
        touchAngle = ((270d - rotation)%360d + 360d)%360d;//触点
        boolean validAngle = isAngleFree(touchAngle);

        // Failure stops the timer and reports false, yet the dart is still recorded below so it
        // can be drawn red.
        if(!validAngle){//判断失败
            //STOP
            if(timer != null){
                timer.cancel();
                timer = null;
            }

            if(ticker != null){
                ticker.cancel();
                ticker = null;
            }
            lastHitAngle = touchAngle;
            listener.onResult(false);//操作失败
        }
        // The label is the count before decrementing: with 15 left the dart shows "15" and 14
        // remain.
        hitAngles.put(touchAngle, String.valueOf(dartsRemaining--));
        // A pass needs the last dart itself to be valid.
        if(dartsRemaining <= 0 && validAngle) {//通关，所有飞镖都成功
            //STOP
            if(timer != null){
                timer.cancel();
                timer = null;
            }

            if(ticker != null){
                ticker.cancel();
                ticker = null;
            }
            //SAVE STATUS
            AppPrefs.getInstance().setLevel(level);

            if(listener != null) {
                listener.onResult(true);
            }
        }
        invalidate();
        return super.onTouchEvent(event);
    }

    private boolean isAngleFree(double touchAngle) {//触点夹角
        /* Minimal angular gap between two darts on the target circle,
           derived from the dart radius via the law of cosines. */
        boolean result = true;
        // dartRadius is the chord of 5 degrees, so this comes to about 2 x 5 = 10 degrees,
        // slightly less because dartRadius was truncated.
        double angle = 2 * DegreeMath.acosDegrees( (2 * Math.pow(targetRadius, 2) - Math.pow(dartRadius, 2)) / (2 * Math.pow(targetRadius, 2)));
        //if touchAngle is not in any angle range in hitAngles, the value is true
        Set<Double> hitKeys =  hitAngles.keySet();
        //距离之内
        for(Double hitAngle : hitKeys){
            // Checks both the direct gap and the gap across 0: touch 355 against hit 2 gives 353
            // and 7, and 7 < 10 blocks it.
            if(Math.abs(touchAngle - hitAngle) - angle<0 ||    (360- Math.abs(touchAngle - hitAngle)) -angle<0 ){
                result = false;
                break;
            }
        }

        return result;
    }//判断是否激中

    public boolean isPaused() {
        return paused;
    }

    /**
     * Pausing drops the timer and task. Resuming schedules a ResumeRotationTask and keeps rotation
     * and elapsedTicks, so currentDart must already be set.
     */
    public void togglePause(){
        paused = !paused;
        if(paused){
            //STOP
            if(timer != null){
                timer.cancel();
                timer = null;
            }
            if(ticker != null){
                ticker.cancel();
                ticker = null;
            }
        }else{//RESUME
            //RESTART

            if(timer == null){
                timer = new Timer();
            }

            if(ticker == null){
                ticker = new ResumeRotationTask(this);
            }
            if(timer != null && ticker != null) {
                timer.schedule(ticker, 0, 20);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.drawColor(Color.BLACK);

        Set<Double> keys =  hitAngles.keySet();
        for(Double hitAngle : keys) {
            /** Draw color hit angles. */
            if (lastHitAngle == hitAngle) {//碰上的画红色
                linePaint.setColor(Color.RED);
            } else {
                linePaint.setColor(getContext().getResources().getColor(R.color.healthy));
            }
            if(touchAngle >= 0 && touchAngle == hitAngle){
                //画成功时的镖
                canvas.drawCircle(
                        (float) (centerX + targetRadius * DegreeMath.cosDegrees((rotation + hitAngle) % 360d)),
                        (float) (centerY - targetRadius * DegreeMath.sinDegrees((rotation + hitAngle) % 360d)),//极坐标?
                        dartRadius, linePaint);
                // touchAngle is cleared after the newest dart is drawn the first time.
                touchAngle = -1;
            }else {//画未成功飞镖
                canvas.drawCircle(
                        (float) (centerX + targetRadius * DegreeMath.cosDegrees((rotation + hitAngle) % 360d)),
                        (float) (centerY - targetRadius * DegreeMath.sinDegrees((rotation + hitAngle) % 360d)),//极坐标?
                        dartRadius, linePaint);
            }
            // Spoke from the center out to each dart.
            canvas.drawLine(centerX, centerY,
                    (float) (centerX + targetRadius * DegreeMath.cosDegrees((rotation+hitAngle)%360d)),
                    (float) (centerY - targetRadius * DegreeMath.sinDegrees((rotation+hitAngle)%360d)),//极坐标?
                    linePaint);

            String text = hitAngles.get(hitAngle);
            // Preset balls carry "" and get no number.
            if(!text.equals("")){//下排数字
                canvas.drawText(text,
                        (float) (centerX + targetRadius * DegreeMath.cosDegrees(rotation+hitAngle)) - textPaint.measureText(text) / 2,
                        (float) (centerY - targetRadius * DegreeMath.sinDegrees(rotation+hitAngle)),
                        textPaint);
            }
            // Restored so the red does not carry over to the next key or the center circle.
            linePaint.setColor(getContext().getResources().getColor(R.color.healthy));
        }

        /** Draw circle center. */
        canvas.drawCircle(centerX, centerY, centerRadius, linePaint);//中心圆
        textPaint.setTextSize(ScreenUtils.spToPx(18));
        // Centered using linePaint's width, which uses 18 sp, like the text size just set.
        canvas.drawText("Lv"+ level,
                centerX - linePaint.measureText("Lv"+ level) / 2,
                centerY,
                textPaint);
        textPaint.setTextSize(ScreenUtils.spToPx(10));
        // Whole seconds: 149 ticks show "2 s". Drawn with linePaint at 18 sp.
        canvas.drawText(elapsedTicks/50 + " s", ScreenUtils.dipToPx(8), ScreenUtils.dipToPx(36), linePaint);


        /* Draw the dartsRemaining. */

        int lineStartY = centerY + targetRadius;
        // The stack of unthrown darts starts one dart diameter below the target.
        lineStartY = lineStartY + dartRadius*2;

        for(int i = 0; i < dartsRemaining; i++){
            canvas.drawCircle(ScreenUtils.getScreenWidth() / 2,
                    lineStartY + (i * 2 + 1) * dartRadius,
                    dartRadius, linePaint);
            // With 3 left, the labels 3, 2 and 1 sit at d, 3d and 5d below lineStartY. The top
            // label matches the one the next throw records.
            canvas.drawText(String.valueOf(dartsRemaining - i),
                    ScreenUtils.getScreenWidth() / 2 - textPaint.measureText(String.valueOf(dartsRemaining - i)) / 2,
                    lineStartY + (i * 2 + 1) * dartRadius,
                    textPaint);
        }

        canvas.restore();
    }
}
