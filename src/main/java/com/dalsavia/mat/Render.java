/*
 * Contract of everything that draws itself on a canvas: each sprite (Graphic and its subclasses)
 * draws its current state when the engine renders a frame.
 */
package com.dalsavia.mat;

import android.graphics.Canvas;

public interface Render {

    void draw(Canvas canvas);
}
