/*
 * Draws an archery target: ten concentric rings are painted once into an offscreen bitmap, which
 * each draw copies centred on posX/posY. A small dot marks the last hit when lastX and lastY are
 * set. Ring spacing is the constructor distance multiplied by scale, and setDistance rebuilds the
 * bitmap so its size follows the new spacing. Paint set up in the constructor is used for copying
 * the bitmap and for the hit dot, while createBitmap uses its own paint for the rings.
 */
package com.dalsavia.archeryleague.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.dalsavia.mat.graphic.Body;

/**
 * Class responsible for drawing the target
 */
public class Meta extends Body
{
    public static final int DISTANCE_NORMAL = 0;
    public static final int DISTANCE_FAR = 1;
    public static final int DISTANCE_FAR_AWAY = 2;

    /**
     * Spacing between ring edges in pixels; ring i has radius i times this value.
     */
    private float distance;

    /**
     * Only set and read through its getter and setter here; it starts at DISTANCE_NORMAL.
     */
    private int dim;

    /**
     * Last hit point in canvas pixels, drawn as a dot whose radius equals scale.
     */
    public int lastX;
    public int lastY;

    public Meta(float scale, float distance, Drawable drawable)
    {
        this.scale = scale;
        this.distance = distance*scale;
        bodyDrawable = drawable;

        this.dim = Meta.DISTANCE_NORMAL;
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        createBitmap();
    }

    public void draw(Canvas canvas)
    {
        if (bitmap != null)
        {
            canvas.drawBitmap(bitmap, posX-width/2, posY-height/2, paint);
            // A coordinate of 0 is treated as "no hit yet", so the dot is skipped when either
            // value is 0.
            if (lastX!=0 && lastY!=0)
                canvas.drawCircle(lastX, lastY, scale, paint);
        }
    }

    private void createBitmap()
    {
        Paint paint = initPaint();

        // The bitmap side is 2 × (7d + 20d) = 54d for spacing d. For example, scale 2 and distance
        // 5 give d = 10, a 540×540 bitmap, a centre at 270 and an outer ring of radius 100,
        // leaving a margin of 17d for the background drawable.
        float radius = 7 * distance;
        float target = radius + distance * 10 * 2;
        width = height = 2 * target;
        bitmap = Bitmap.createBitmap((int)width, (int)height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas();
        canvas.setBitmap(bitmap);

        if (bodyDrawable != null)
        {
            bodyDrawable.setBounds(0, 0, (int)width, (int)height);
            bodyDrawable.draw(canvas);
        }

        // Rings go from the outermost inward, so each smaller filled circle paints over the middle
        // of the one before it and only a band of each remains.
        for (int i=10; i>0; i--)
        {
            radius = i * distance;

            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            setFillColor(i, paint);

            canvas.drawCircle(target, target, radius, paint);

            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            // Ring 7 is filled black, so its edge is stroked gray to stay visible against the
            // black band of ring 8 outside it.
            if (i == 7)
                paint.setColor(Color.GRAY);

            canvas.drawCircle(target, target, radius, paint);
        }
    }

    private Paint initPaint()
    {
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(1f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);

        return paint;
    }

    /**
     * Rings are coloured in pairs from the centre outward: 1–2 yellow, 3–4 red, 5–6 blue, 7–8
     * black, 9–10 white. A count outside 1–10 leaves the colour unchanged.
     */
    private void setFillColor(int count, Paint paint)
    {
        switch (count)
        {
            case 1:
            case 2:
                paint.setColor(Color.YELLOW);
                break;
            case 3:
            case 4:
                paint.setColor(Color.RED);
                break;
            case 5:
            case 6:
                paint.setColor(Color.BLUE);
                break;
            case 7:
            case 8:
                paint.setColor(Color.BLACK);
                break;
            case 9:
            case 10:
                paint.setColor(Color.WHITE);
                break;
        }
    }

    /* --------------------------------------------------------------------- */
    /* -------------------------- GETTERS / SETTERS ------------------------ */
    /* -------------------------------------------------------------------- */

    public int getDim()
    {
        return dim;
    }

    public void setDim(int dim)
    {
        this.dim = dim;
    }

    public float getDistance()
    {
        return distance;
    }

    /**
     * The value is stored as given, not multiplied by scale as in the constructor, and then the
     * bitmap is redrawn at the new size.
     */
    public void setDistance(float distance)
    {
        this.distance = distance;
        createBitmap();
    }

}
