/*
 * Shows the time left for a shot as an arc that shrinks from a full circle to nothing. start
 * builds a ValueAnimator that runs from 1 to 0 over time milliseconds; each frame sets sweepAngle
 * to that fraction of 360, and draw paints the arc only while running is set. When the animation
 * ends, the registered OnTimeUpListener is told. pause saves the elapsed play time and stops the
 * timer; resume calls start, which seeks a new animator to the saved offset.
 */
package com.dalsavia.archeryleague.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.animation.LinearInterpolator;

import com.dalsavia.mat.graphic.Body;

/**
 * Class responsible for shooting timer logic
 */
public class ShootTimer extends Body
{
    private RectF rectF;
    private RectF rectFa;

    private float startAngle;
    private float sweepAngle;

    private Paint paint2;

    /**
     * time is the full countdown in milliseconds; currentPlayTime holds the elapsed time saved by
     * pause, with 0 meaning nothing saved.
     */
    private long time;
    private long currentPlayTime;

    private ValueAnimator animator;
    private boolean running;
    private boolean useCenter;

    private OnTimeUpListener onTimeUpListener;

    public ShootTimer(float scale)
    {
        super(scale);
    }

    public ShootTimer(long time, float scale)
    {
        super(scale);
        this.time = time;
    }

    @Override
    public void init()
    {
        super.init();

        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(4*scale);

        // -90 degrees is 12 o'clock on an Android canvas, so the arc starts at the top. The sweep
        // of 270 is only kept until the first animation frame.
        startAngle = -90;
        sweepAngle = 270;

        measure();

        // The arc's box starts at (50, 100) and is half the measured width and height.
        rectF = new RectF(50, 100,
                (float)(0.5*width + 50),
                (float)(0.5*height + 100));
    }

    @Override
    public void draw(Canvas canvas)
    {
        if (running)
        {
            // arc
            canvas.drawArc(rectF, startAngle, sweepAngle, useCenter, paint);
        }
    }

    public void start()
    {
        // animation is running
        if (running)
        {
            // Already running: seek the current animator to any saved offset instead of building a
            // second animator.
            if (currentPlayTime > 0 && animator != null)
            {
                animator.setCurrentPlayTime(currentPlayTime);
                currentPlayTime = 0L;
            }
            return;
        }

        // no duration set
        if (time == 0L)
            return;

        // A duration of 0 means there is nothing to count down, so start returns without changing
        // state.
        running = true;
        animator = ValueAnimator.ofFloat(1.f, 0.f);
        animator.setDuration(time);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                // The linear 1→0 value maps to the sweep; for example, 8 s into a 20 s timer the
                // value is 0.6 and the arc spans 216 degrees.
                sweepAngle = (float)animation.getAnimatedValue()*360;
            }
        });

        animator.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                // Listeners are removed first so this animator cannot report time-up a second
                // time.
                animation.removeAllListeners();
                if (onTimeUpListener != null)
                    onTimeUpListener.timeUp();
            }
        });

        // resume animation
        if (currentPlayTime > 0)
        {
            // Continue from the offset saved by pause rather than from a full circle. The offset
            // is then cleared so a later start begins fresh.
            animator.setCurrentPlayTime(currentPlayTime);
            currentPlayTime = 0L;
        }

        animator.start();
    }

    public void stop()
    {
        running = false;
        if (animator != null)
        {
            // Listeners are removed before cancel so the cancel does not fire onAnimationEnd, and
            // pausing or stopping therefore never reports time-up.
            animator.removeAllListeners();
            animator.cancel();
        }
    }

    public void addOnTimeUpListener(OnTimeUpListener onTimeUpListener)
    {
        this.onTimeUpListener = onTimeUpListener;
    }

    public interface OnTimeUpListener
    {
        void timeUp();
    }

    public void pause()
    {
        if (running && animator != null)
        {
            // An offset that is already saved is kept. stop then clears running, so start builds a
            // new animator when resuming.
            if (currentPlayTime == 0L)
                currentPlayTime = animator.getCurrentPlayTime();

            stop();
        }
    }

    public void resume()
    {
        // Resuming goes through start, which restores the offset saved by pause.
        start();
    }
}
