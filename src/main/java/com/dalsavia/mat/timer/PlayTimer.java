/*
 * Draws the same shrinking ring, but drives it with an Android CountDownTimer that ticks every 60
 * ms. Each tick sets sweepAngle from the remaining fraction of `time` and stores the remaining
 * milliseconds in currentPlayTime. pause cancels the countdown but keeps running true. resume then
 * calls start, which sees running with a saved remaining time and builds a new countdown for just
 * that remainder.
 */
package com.dalsavia.mat.timer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;

public class PlayTimer extends GameTimer {

    private CountDownTimer countDownTimer;
    private boolean paused;

    public PlayTimer(final long totalTime, final float scale) {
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
        long playTime = time;
        // This uses the saved remainder only on a resume. A fresh start, or a start after stop has
        // cleared currentPlayTime, counts down the full time.
        if (running && currentPlayTime > 0) {
            playTime = currentPlayTime;
        }
        if (time == 0) return;
        running = true;
        paused = false;
        // Any older countdown is cancelled so two countdowns cannot both tick and write
        // sweepAngle.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        countDownTimer = new CountDownTimer(playTime, 60) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The angle is scaled by the full time, not by playTime, so a resumed countdown
                // carries on from its earlier angle. Example: time 30000 with 7500 left gives 90°,
                // which draws yellow.
                sweepAngle = ((float) millisUntilFinished / time) * 360f;
                currentPlayTime = millisUntilFinished;
                // Here breakTime is a remaining-time threshold. With breakTime 5000, this fires on
                // the first tick with under 5 s left.
                if(breakTime > 0 && millisUntilFinished < breakTime) {
                    if(onBreakTimeListener != null) {
                        onBreakTimeListener.onBreak();
                    }
                    if(!paused) {
                        stop();
                    }
                }

            }

            @Override
            public void onFinish() {
                if (onTimeUpListener != null) {
                    onTimeUpListener.timeUp();
                }
                if (!paused) {
                    stop();
                }
            }
        }.start();
    }

    @Override
    public void stop() {
        running = false;
        if (countDownTimer != null) {
            // currentPlayTime is cleared only when a countdown exists, so the next start begins
            // from the full duration.
            currentPlayTime = 0;
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void pause() {
        if (!running) return;
        if (countDownTimer != null) {
            // The paused flag is set only when a countdown was actually cancelled.
            paused = true;
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void resume() {
        if(!running) return;
        start();
    }
}
