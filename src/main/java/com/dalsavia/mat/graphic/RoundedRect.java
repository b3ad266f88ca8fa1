/*
 * Fills a rounded rectangle in white using a Path rebuilt on each draw. The top corners are always
 * curved; conformToOriginalPost chooses curved or square bottom corners. The outline starts on the
 * right edge one radius below the top and runs top edge, left edge, bottom edge, then back up the
 * right edge before closing.
 */
package com.dalsavia.mat.graphic;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public class RoundedRect extends Graphic{

    private float roundY;
    private float roundX;
    private boolean conformToOriginalPost;

    public RoundedRect(float posX, float posY, float width, float height, float roundX, float roundY, boolean conformToOriginalPost){

        this.posX = posX;
        this.posY = posY;

        this.width = width;
        this.height = height;

        this.roundX = roundX;
        this.roundY = roundY;

        this.conformToOriginalPost = conformToOriginalPost;

        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.WHITE);

    }

    @Override
    public void draw(Canvas canvas) {

        canvas.drawPath(drawRoundedRect(), paint);
    }

    private Path drawRoundedRect(){

        Path path = new Path();

        if(roundX < 0)
            roundX = 0;

        if(roundY < 0)
            roundY = 0;

        // The width and height fields are the sizes, as in Graphic, so the shape fills the box
        // that takes its touches: posX 10 with width 100 spans 10..110.
        float width = this.width;
        float height= this.height;

        // Clamping writes back to the fields, so a radius of 80 on that span of 100 stays 50 for
        // every later draw; negative radii likewise become 0 permanently.
        if(roundX > (width / 2))
            roundX = width / 2;

        if(roundY > (height / 2))
            roundY = height / 2;

        float widthMinusCorners = (width - (2 * roundX));
        float heightMinusCorners = (height - (2 * roundY));

        // Each relative quad moves one radius across and one down or up; its control point sits at
        // the square corner, so the curve bends toward it.
        path.moveTo(posX + width, posY + roundY);

        path.rQuadTo(0, -roundY, -roundX, -roundY);
        path.rLineTo(-widthMinusCorners, 0);
        path.rQuadTo(-roundX, 0, -roundX, roundY);
        path.rLineTo(0, heightMinusCorners);

            // When true, the left edge drops straight to the bottom and both bottom corners stay
            // square; when false, the top curves are mirrored at the bottom.
            if (conformToOriginalPost) {

                path.rLineTo(0, roundY);
                path.rLineTo(width, 0);
                path.rLineTo(0, -roundY);

            } else {

                path.rQuadTo(0, roundY, roundX, roundY);
                path.rLineTo(widthMinusCorners, 0);
                path.rQuadTo(roundX, 0, roundX, -roundY);
        }

        path.rLineTo(0, -heightMinusCorners);

        path.close();

        return path;
    }

    /**
     * Draws the same outline from explicit edges and leaves the fields untouched, with each corner
     * a quarter arc of a 2rx by 2ry oval swept -90 degrees. Each arc starts where the previous
     * line ended, so forceMoveTo false joins them without gaps.
     */
    private Path drawRoundedRectL(float left, float top, float right, float bottom, float rx, float ry, boolean conformToOriginalPost) {

        Path path = new Path();

        if (rx < 0) rx = 0;
        if (ry < 0) ry = 0;

        float width = right - left;
        float height = bottom - top;

        if (rx > width / 2) rx = width / 2;
        if (ry > height / 2) ry = height / 2;

        float widthMinusCorners = (width - (2 * rx));
        float heightMinusCorners = (height - (2 * ry));

        path.moveTo(right, top + ry);

        path.arcTo(right - 2 * rx, top, right, top + 2 * ry, 0, -90, false);//top-right corner

        path.rLineTo(-widthMinusCorners, 0);

        path.arcTo(left, top, left + 2 * rx, top + 2 * ry, 270, -90, false); //top-left corner

        path.rLineTo(0, heightMinusCorners);

            if (conformToOriginalPost) {

                //Bottom corners are omitted and straight lines are used

                path.rLineTo(0, ry);
                path.rLineTo(width, 0);
                path.rLineTo(0, -ry);

            } else {

                path.arcTo(left, bottom - 2 * ry, left + 2 * rx, bottom, 180, -90, false);//bottom-left corner

                path.rLineTo(widthMinusCorners, 0);

                path.arcTo(right - 2 * rx, bottom - 2 * ry, right, bottom, 90, -90, false); //bottom-right corner
        }

        path.rLineTo(0, -heightMinusCorners);

        path.close();

        return path;
    }

}
