/*
 * Draws a countdown ring whose arc shrinks from a full circle to nothing over `time` milliseconds,
 * driven by a ValueAnimator running linearly from 1 to 0. The animator's update listener turns
 * that fraction into sweepAngle, and draw reads sweepAngle on each frame to size and colour the
 * arc. init must run before draw, because it creates paint and rectF. A currentPlayTime set before
 * start seeks the animator to that elapsed position. A positive breakTime fires the break listener
 * once and then stops the timer.
 */
package com.dalsavia.mat.timer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.animation.LinearInterpolator;

public class AnimationTimer extends GameTimer {

    private boolean paused;
    private ValueAnimator animator;

    public AnimationTimer(final long totalTime,final float scale) {

        super(totalTime,scale);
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
        // The backing disc uses width for both its centre offset and its radius, so it assumes a
        // square body; its radius of 0.7 × width reaches past the arc's bounds.
        canvas.drawCircle(posX + radius, posY + radius, width * 0.7f, paint);
        if (running) {
            paint.setStyle(Paint.Style.STROKE);
            // The colour follows the arc left: red under a quarter circle, yellow under a half,
            // and green otherwise. For example, sweepAngle 180 is not under 180, so it draws
            // green.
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
        // A second start call while running does not restart the ring. It only seeks to a pending
        // currentPlayTime, then clears that value so it is used once.
        if (running) {
            if (currentPlayTime > 0 && animator != null) {
                animator.setCurrentPlayTime(currentPlayTime);
                currentPlayTime = 0;
            }
            return;
        }
        // A zero duration never starts, so running stays false and draw shows only the disc.
        if (time == 0) return;

        running = true;

        animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(time);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float v = (float) valueAnimator.getAnimatedValue();
                // Example: a value of 0.25 gives a 90° arc.
                sweepAngle = v * 360f;
                // breakTime is measured as elapsed time. With time 10000 and breakTime 6000, this
                // fires once the ring is below 40%. It clears breakTime before stop so the
                // callback cannot repeat.
                if(breakTime > 0 && animator.getCurrentPlayTime() > breakTime && onBreakTimeListener != null) {
                    onBreakTimeListener.onBreak();
                    breakTime = 0;
                    stop();
                }
            }

        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (onTimeUpListener != null) {
                    onTimeUpListener.timeUp();
                }
                // When the animation ends naturally, the seek position is cleared so the next
                // start runs the full duration.
                currentPlayTime = 0;
                stop();
            }

        });

        if (currentPlayTime > 0) {
            animator.setCurrentPlayTime(currentPlayTime);
            currentPlayTime = 0;
        }
        animator.start();
    }

    @Override
    public void stop() {
        running = false;
        if (animator != null) {
            // Listeners are removed before cancel because cancel also delivers onAnimationEnd,
            // which would otherwise report time up on a manual stop.
            animator.removeAllListeners();
            animator.cancel();
        }
    }

    @Override
    public void pause() {
        if (!running || animator == null) {
            return;
        }
        this.paused = true;
        animator.pause();
    }

    @Override
    public void resume() {
        if (!paused || !running || animator == null) {
            return;
        }
        paused = false;
        animator.resume();
    }
}
