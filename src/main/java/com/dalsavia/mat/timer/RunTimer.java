/*
 * Measures an elapsed-time countdown from the wall clock instead of a platform timer. Nothing
 * advances unless update is called repeatedly. Each update recomputes the elapsed time since
 * startTime, then updates sweepAngle, fires the break listener, or reports time up and stops.
 * Pausing records the elapsed time, and resuming moves startTime back by that amount so the count
 * continues where it left off.
 */
package com.dalsavia.mat.timer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

public class RunTimer extends GameTimer {

    private long startTime;
    private long pausedTime;
    private boolean paused;

    public RunTimer(long totalTime, float scale) {
        super(totalTime, scale);
    }

    @Override
    public void init() {
        super.init();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(5 * scale);
        startAngle = -90f;
        sweepAngle = 270f;
        measure();
        rectF = new RectF(posX, posY, posX + width, posY + height);
    }

    @Override
    public void draw(final Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#1A2C4D"));
        float radius = width * 0.5f;
        canvas.drawCircle(posX + radius, posY + radius, width * 0.7f, paint);
        if (running) {
            paint.setStyle(Paint.Style.STROKE);
            if (sweepAngle < 90) {
                paint.setColor(0xFFFF0000);
            } else if (sweepAngle < 180) {
                paint.setColor(0xFFFFFF00);
            } else {
                paint.setColor(0xFF00FF00);
            }
            canvas.drawArc(rectF, startAngle, sweepAngle, useCenter, paint);
        }
    }

    @Override
    public void start() {
        if (running) return;
        if (time == 0) return;
        startTime = System.currentTimeMillis();
        running = true;
    }

    @Override
    public void stop() {
        running = false;
        currentPlayTime = 0;
        paused = false;
        // Clearing startTime makes update skip work until start runs again; stop also drops any
        // pending break.
        startTime = 0;
        breakTime = 0;
    }

    @Override
    public void pause() {
        if (!running) return;
        paused = true;
        // This depends on currentPlayTime having been refreshed by a recent update, because that
        // value is the elapsed time that resume restores.
        pausedTime = currentPlayTime;
    }

    @Override
    public void resume() {
        if (!paused) return;
        // Example: paused at 4000 ms elapsed and resumed at clock T, startTime becomes T − 4000,
        // so the next update reports about 4000 ms plus the time since resuming.
        startTime = System.currentTimeMillis() - pausedTime;
        paused = false;
        pausedTime = 0;
    }

    @Override
    public void update() {
        super.update();
        if (!running || paused || startTime <= 0) return;
        currentPlayTime = (System.currentTimeMillis() - startTime);
        // Example: time 10000 and elapsed 2500 leave 7500, which gives 270° in the last branch.
        float remaining = time - currentPlayTime;

        if (remaining <= 0) {
            if (onTimeUpListener != null) {
                onTimeUpListener.timeUp();
            }
            stop();
        } else if (breakTime > 0 && currentPlayTime > breakTime) {
            if (onBreakTimeListener != null) {
                Log.i("TIMER IN", breakTime + "=" + currentPlayTime + " = " + remaining);
                onBreakTimeListener.onBreak();
            }
            breakTime = 0;
        } else {
            Log.i("TIMER", breakTime + "=" + currentPlayTime + " = " + remaining);
            sweepAngle = (remaining / time) * 360f;
        }
    }
}
