/*
 * A 2D camera that keeps a viewport rectangle inside a world rectangle and can scroll to keep a
 * followed Body inside dead-zone margins. follow sets the body and margins. update must then run
 * each frame after the body moves: it shifts xView/yView, rebuilds viewportRect, and clamps the
 * view back to the world edges.
 */
package com.dalsavia.mat;

import android.graphics.RectF;
import android.util.Log;

import com.dalsavia.mat.graphic.Body;

public class Camera {
    private RectF viewportRect;
    private RectF worldRect;
    public float xView, yView;

    /**
     * Margin in world units kept between the followed body and the viewport edge before the camera
     * scrolls.
     */
    private float xDeadZone;
    private float yDeadZone;

    private float wView;
    private float hView;


    /**
     * Set to AXIS.BOTH by the constructor, so update tracks both directions.
     */
    private int axis;

    public Body followed;

    public Camera(float x, float y, float viewportWidth,
                  float viewportHeight, float worldWidth, float worldHeight){

        this.xView = x;
        this.yView = y;

        this.xDeadZone = 0;
        this.yDeadZone = 0;
        this.wView = viewportWidth;
        this.hView = viewportHeight;
        this.axis = AXIS.BOTH;
        this.followed = null;
        this.viewportRect = new RectF(this.xView, this.yView, this.xView + this.wView, this.yView + this.hView);
        this.worldRect = new RectF(0, 0, worldWidth, worldHeight);
    }

    /***
     * Follows the given body with the specified deadzone and 2 axes movement.
     */
    public void follow(Body body, int deadSizeW, int deadSizeH){
        // The dead-zone sizes are stored as floats. Passing null here stops the tracking in update
        // while the clamping still runs.
        this.followed = body;
        this.xDeadZone = deadSizeW;
        this.yDeadZone = deadSizeH;
    }

    /***
     * Update the camera coordinates.
     */
    public void update(){

        if(followed != null){

            if(this.axis == AXIS.HORIZONTAL || this.axis == AXIS.BOTH){
                // True when the body comes within xDeadZone of the right edge. Example: wView 800,
                // dead zone 100, xView 0, posX 750 gives 850 > 800, so xView becomes 750 - 700 =
                // 50. The int cast drops any fraction.
                if(followed.posX - this.xView + this.xDeadZone > this.wView) {
                    Log.i("FOLOWED", "1");
                    this.xView = (int)(followed.posX - (this.wView - this.xDeadZone));
                }
                else if(followed.posX - this.xDeadZone < this.xView){
                    Log.i("FOLOWED", "2");
                    this.xView = (int)(followed.posX - this.xDeadZone);
                }
            }
            if(this.axis == AXIS.VERTICAL || this.axis == AXIS.BOTH) {

                // Same dead-zone rule as the horizontal case, applied to the bottom and top edges
                // with hView and yDeadZone.
                if (followed.posY - this.yView + this.yDeadZone > this.hView) {
                    this.yView = (int)(followed.posY - (this.hView - this.yDeadZone));
                    Log.i("FOLOWED", "3");
                }

                else if(followed.posY - this.yDeadZone < this.yView){
                    this.yView = (int)(followed.posY - this.yDeadZone);
                    Log.i("FOLOWED", "4");
                }

            }
        }

        // viewportRect is refreshed from the new position before within() checks it against the
        // world.
        this.viewportRect.set(this.xView, this.yView,
                this.xView + this.wView, this.yView + this.hView);
        if(!within()){
            // Each edge is pulled back separately, so a view sticking out on the left snaps to
            // worldRect.left. viewportRect itself is rebuilt from the clamped values on the next
            // update.
            if(viewportRect.left < worldRect.left)
                this.xView = worldRect.left;
            if(viewportRect.top < worldRect.top)
                this.yView = worldRect.top;
            if(viewportRect.right > worldRect.right)
                this.xView = worldRect.right -wView;
            if(viewportRect.bottom > worldRect.bottom)
                this.yView = worldRect.bottom -hView;
        }
    }

    public float getxView() {
        return xView;
    }

    public void setxView(float xView) {
        this.xView = xView;
    }

    public float getyView() {
        return yView;
    }

    public void setyView(float yView) {
        this.yView = yView;
    }

    /**
     * Edges are inclusive, so a viewport exactly the size of the world counts as inside.
     */
    private boolean within(){
        return (worldRect.left <= viewportRect.left
                && worldRect.right >= viewportRect.right
                && worldRect.top <= viewportRect.top
                && worldRect.bottom >= viewportRect.bottom);
    }

    /**
     * Strict comparisons, so rectangles that only share an edge do not overlap.
     */
    private boolean overlaps(){
        return (viewportRect.left < worldRect.right && worldRect.left < viewportRect.right
                && viewportRect.top < worldRect.bottom && worldRect.top < viewportRect.bottom);
    }

    /**
     * Integer codes for which axes update follows. They are compared with == against the axis
     * field.
     */
    private static class AXIS {
        private static int NONE = 0;
        private static int HORIZONTAL = 1;
        private static int VERTICAL = 2;
        private static int BOTH = 3;
    }
}
