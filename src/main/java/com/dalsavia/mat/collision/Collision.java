/*
 * Package-private holder for a collision result between two bodies: an Axes value read through
 * getAxisBody and a collided flag written by setCollided.
 */
package com.dalsavia.mat.collision;

import com.dalsavia.mat.geometry.Axes;
import com.dalsavia.mat.graphic.Body;

class Collision {

    private Axes axisBody;
    private boolean collided;

    public Axes getAxisBody() {
        return axisBody;
    }

    public boolean isCollided() {
        return false;
    }

    public void setBodies(Body bodyA, Body bodyB) {
    }

    public void setCollided(boolean collided) {
        this.collided = collided;
    }

    public int getAxisNumber() {
        return 0;
    }
}
