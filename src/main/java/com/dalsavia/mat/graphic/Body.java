/*
 * A game object: a Graphic with a life cycle (init once its position, size and padding are set,
 * update once per frame), a rotation angle in degrees and its own drawable. setDrawable and
 * getDrawable work on bodyDrawable, the drawable that subclasses draw.
 */
package com.dalsavia.mat.graphic;

import android.graphics.drawable.Drawable;

public abstract class Body extends Graphic {

    protected Drawable bodyDrawable;

    protected float angle;

    public Body(){

    }

    public Body(float scale){
        super(scale);
    }

    public void init(){

    }

    public void update(){

    }

    @Override
    public Drawable getDrawable(){
        return bodyDrawable;
    }

    @Override
    public void setDrawable(Drawable drawable) {
        this.bodyDrawable = drawable;
    }
}
