/*
 * Draws the wind indicator: a dark disc behind an icon turned to face the wind direction, with the
 * wind strength and the word "wind" underneath. calculateAngle turns speedX and speedY into that
 * direction. draw uses the larger of the two speed magnitudes, scaled by 0.25, as the displayed
 * strength and colours it by threshold. When both speeds are 0, "no wind" is shown instead.
 */
package com.dalsavia.archeryleague.game;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.dalsavia.mat.graphic.Body;

/**
 * Class responsible for drawing wind
 */
public class Wind extends Body
{
    /**
     * Wind components set directly by callers; calculateAngle must be called after changing them
     * for the icon's rotation to match.
     */
    public float speedX;
    public float speedY;
    
    public Wind(float scale)
    {
        this.scale = scale;
        paint = new Paint();
        paint.setTextSize(15*scale);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas)
    {
        float offsetX = 0.5f * width;
        float offsetY = 0.5f * height;
        // The two text lines sit 1.9 icon heights below posY and 20 × scale further down.
        float text1_Y = height * 1.9f;
        float text2_Y = text1_Y + 20 * scale;

        paint.setColor(Color.parseColor("#1A2C4D"));
        // Dark backing disc centred on the icon, with a radius of 0.7 times the icon width.
        canvas.drawCircle(posX+offsetX, posY+offsetY,0.7f * width, paint);
        paint.setColor(Color.WHITE);
        // Here posX/posY is the icon's top-left corner, and the icon is the same size as the body.
        bodyDrawable.setBounds((int)posX, (int)posY, (int)(posX+width), (int)(posY+height));
        
        if (speedX != 0 || speedY != 0)
        {
            // rotate drawable if necessary
            if (angle > 0)
            {
                // The rotation is about the icon's centre, and restore keeps it from affecting the
                // text drawn afterwards.
                canvas.save();
                canvas.rotate(angle, posX+offsetX, posY+offsetY);
                bodyDrawable.draw(canvas);
                canvas.restore();
            } // regular draw if angle = 0
            else
            {
                bodyDrawable.draw(canvas);
            }

            // draw wind value
            float speedXp = Math.abs(speedX);
            float speedYp = Math.abs(speedY);
            // Only the larger magnitude is shown. For example, speedX 6 and speedY -2 give 6 ×
            // 0.25 = 1.50 in yellow, and equal magnitudes take the y branch with the same value.
            if ( speedXp > speedYp) // max on x axis
            {
                float value = speedXp*0.25f;
                paint.setColor(getWindColor(value));
                canvas.drawText(String.format("%.2f", value), (int)posX, (int)posY+text1_Y, paint);
                paint.setColor(Color.WHITE);
                canvas.drawText("wind", (int)posX, (int)posY+text2_Y, paint);
            } // max on y axis
            else
            {
                float value = speedYp*0.25f;
                paint.setColor(getWindColor(value));
                canvas.drawText(String.format("%.2f", value), (int)posX, (int)posY+text1_Y, paint);
                paint.setColor(Color.WHITE);
                canvas.drawText("wind", (int)posX, (int)posY+text2_Y, paint);
            }
        } // no wind yet
        else
        {
            // Shown when both components are exactly 0.
            canvas.drawText("  no", (int)posX, (int)posY+text1_Y, paint);
            canvas.drawText("wind", (int)posX, (int)posY+text2_Y, paint);
        }
    }
    
    @Override
    public void init()
    {
        super.init();
        measure();
    }

    public void calculateAngle()
    {
        // Gives the direction in degrees, normalised to 0–360. For example, speedX -4 and speedY 0
        // give 180, and speedX 0 and speedY -3 give -90, which becomes 270.
        angle = (float)Math.toDegrees(Math.atan2(speedY - 0, speedX - 0));
        if (angle < 0)
            angle += 360;
    }

    private int getWindColor(float value)
    {
        int color = Color.WHITE;
        // Strength of 2.0 or more is red, 1.5 up to 2.0 is yellow, and anything lower stays white.
        if (value >= 2.0f)
            color = Color.RED;
        else
        if (value >= 1.5f)
            color = Color.YELLOW;
        return color;
    }
}
