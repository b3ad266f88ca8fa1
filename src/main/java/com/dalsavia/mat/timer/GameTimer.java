/*
 * Abstract base for circular game timers built on Body. It holds the total duration, the arc
 * geometry and angles that subclasses draw, and a single slot for each listener. Subclasses supply
 * start, stop, pause and resume, and read breakTime and currentPlayTime as thresholds and
 * progress.
 */
package com.dalsavia.mat.timer;

import android.graphics.Paint;
import android.graphics.RectF;

import com.dalsavia.mat.graphic.Body;

public abstract class GameTimer extends Body {

    protected final long time;
    /**
     * A break threshold in milliseconds, where 0 disables it. RunTimer and AnimationTimer compare
     * it with elapsed time; PlayTimer compares it with remaining time.
     */
    protected long breakTime;
    /**
     * AnimationTimer treats this as an elapsed position to seek to. PlayTimer stores the remaining
     * milliseconds here, and RunTimer stores the elapsed milliseconds.
     */
    protected long currentPlayTime;
    protected RectF rectF;
    protected RectF rectFa;
    protected boolean running;
    protected Paint paint2;
    protected float sweepAngle;
    protected boolean useCenter;
    protected float startAngle;
    protected OnTimeUpListener onTimeUpListener;
    protected OnBreakTimeListener onBreakTimeListener;

    public GameTimer(final long totalTime,final float scale){
        super(scale);
        this.time = totalTime;
    }

    /**
     * Each call replaces the previously stored listener, so only one listener is kept.
     */
    public void addOnTimeUpListener(OnTimeUpListener onTimeUpListener) {
        this.onTimeUpListener = onTimeUpListener;
    }

    public void addBreakTimeListener(OnBreakTimeListener onBreakTimeListener) {
        this.onBreakTimeListener = onBreakTimeListener;
    }

    public long getBreakTime() {
        return breakTime;
    }

    public void setBreakTime(long breakTime) {
        this.breakTime = breakTime;
    }

    public long getCurrentPlayTime() {
        return currentPlayTime;
    }

    public void setCurrentPlayTime(long currentPlayTime) {
        this.currentPlayTime = currentPlayTime;
    }

    public void onMeasure(){
        measure();
    }

    public abstract void start();
    public abstract void stop();
    public abstract void pause();
    public abstract void resume();

    public interface OnTimeUpListener {
        void timeUp();
    }

    public interface OnBreakTimeListener {
        void onBreak();
    }
}
