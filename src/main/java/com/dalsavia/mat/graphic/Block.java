/*
 * A map tile: a body with an id (Graphic.getId) by which Map finds it, drawing its bitmap at its
 * position.
 */
package com.dalsavia.mat.graphic;

import android.graphics.Canvas;

public class Block extends Body {

    @Override
    public void draw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, posX, posY, paint);
        }
    }
}
