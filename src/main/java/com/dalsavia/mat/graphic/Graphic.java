/*
 * Abstract base for everything drawn on a canvas. It stores position, size, margin and padding
 * values, color, alpha, a bitmap or drawable, its own Paint, a type and id, a parent link and a
 * child list. Drawing itself is left to subclasses through Render. Setters only store values and
 * trigger no redraw or layout. Touch input enters through onTouchEvent, which hands the event and
 * this graphic to the single registered OnTouchListener when the point lands inside the box
 * posX..posX+width by posY..posY+height.
 */
package com.dalsavia.mat.graphic;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.dalsavia.mat.Render;

import java.util.ArrayList;

public abstract class Graphic implements Render {

    /**
     * Defaults to 1; the scale constructor overrides it after running the no-argument constructor.
     */
    public float scale = 1;
    public float posX;
    public float posY;
    public float width;
    public float height;

    public int margin;
    public int marginLeft;
    public int marginRight;
    public int marginTop;
    public int marginBottom;

    public int padding;

    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public int paddingBottom;

    protected int color;
    protected float alpha = 1f;

    protected Bitmap bitmap;
    protected Drawable drawable;

    protected Rect rect;

    protected OnTouchListener onTouchListener;

    protected ArrayList<Graphic> childs = new ArrayList<>();

    /**
     * Each instance builds its own Paint, so styling one graphic leaves other instances' Paint
     * untouched.
     */
    protected Paint paint = new Paint();

    protected int type;

    protected int id;

    private  Graphic parent;

    public interface OnClickListener {
        void onClick(MotionEvent event);
    }

    public interface OnTouchListener{
        void onTouch(MotionEvent event,  Graphic graphic);
    }

    public Graphic(){

    }

    public Graphic(float scale){
        this();
        this.scale = scale;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Graphic getParent() {
        return parent;
    }

    public void setParent(Graphic parent) {
        this.parent = parent;
    }

    public ArrayList<Graphic> getChilds() {
        return childs;
    }

    public void addChild(Graphic child) {
        this.childs.add(child);
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Drawable getDrawable(){
        return this.drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public Rect getRect() {
        return rect;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }

    /**
     * On Touch Event
     * Notifies the touch listener when the event lies strictly inside this graphic's bounds.
     *
     * @param event MotionEvent
     * @return always true
     */
    public boolean onTouchEvent(MotionEvent event) {

        if (onTouchListener != null) {

            // Bounds are open on every edge: with posX 10 and width 20, an x of 10 or 30 misses
            // while 15 hits.
            if (event.getX() > posX && event.getX() < posX + width) {

                if (event.getY() > posY && event.getY() < posY + height) {

                    onTouchListener.onTouch(event, this);
                }
            }
        }
        // Returns true whether or not a listener ran or the point was inside.
        return true;
    }

    /**
     * Grows the box outward by padding on each side, so padding 4 turns posX 10, width 20 into
     * posX 6, width 28. Each call grows it again, so calling it twice applies the padding twice.
     */
    protected void measure(){

        posX -= padding;
        posY -= padding;
        width += padding * 2;
        height += padding * 2;
    }

    public void setOnTouchListener(OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }
}
