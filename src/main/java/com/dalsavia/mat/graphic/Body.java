/*
 * A game object: a Graphic with a life cycle (init once its position, size and padding are set,
 * update once per frame), a rotation angle in degrees and its own drawable. setDrawable and
 * getDrawable work on drawable_2, the drawable that subclasses draw.
 */
package com.dalsavia.mat.graphic;

import android.graphics.drawable.Drawable;

public abstract class Body extends Graphic {

    protected Drawable drawable_2;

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
        return drawable_2;
    }

    @Override
    public void setDrawable(Drawable drawable) {
        this.drawable_2 = drawable;
    }
}
