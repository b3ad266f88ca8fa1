/*
 * Abstract Body subtype whose constructors only pass scale through to Body.
 */
package com.dalsavia.mat.graphic;

public abstract class Hud extends Body {

    public Hud(){

    }

    public Hud(float scale){
        super(scale);
    }
}
