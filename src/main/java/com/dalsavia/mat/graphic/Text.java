/*
 * Draws a string at one of three anchors chosen by textAlignment, using the inherited Paint; the y
 * values are text baselines.
 */
package com.dalsavia.mat.graphic;

import android.graphics.Canvas;

public class Text extends Graphic{

    private String text;

    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_CENTER = 1;
    public static final int ALIGN_RIGHT = 2;

    /**
     * Defaults to 0, so ALIGN_LEFT applies; a value outside 0..2 makes draw output nothing.
     */
    private int textAlignment;

    public Text(){
        this.text = "";
    }

    public Text(String text){
        this.text  = text;
    }
    public Text(float scale, String text){
        super(scale);
        this.text  = text;
    }

    @Override
    public void draw(Canvas canvas) {

        if(this.textAlignment == ALIGN_CENTER){
            canvas.drawText(text, posX, posY - margin, paint);
        }

        else if(this.textAlignment == ALIGN_RIGHT){
            // The right and left cases ignore posX and posY and anchor to the canvas bottom
            // corners, inset by margin.
            canvas.drawText(text, canvas.getWidth() - margin, canvas.getHeight() - margin, paint);
        }

        else if(this.textAlignment == ALIGN_LEFT){
            canvas.drawText(text, margin, canvas.getHeight() - margin, paint);
        }

    }
}
