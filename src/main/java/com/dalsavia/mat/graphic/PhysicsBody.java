/*
 * Abstract body that holds physics state: force, torque, contact total, linear and angular speed
 * and velocity, and sleeping, sensor and static flags, all starting at zero or false.
 */
package com.dalsavia.mat.graphic;

public abstract class PhysicsBody extends Body{

    protected boolean isSleeping;

    protected float force;
    protected float torque = 0;

    protected float totalContacts = 0;

    public float speed = 0;
    public float angularSpeed = 0;

    protected float angularVelocity = 0;

    protected boolean isSensor = false;

    protected boolean isStatic = false;


    public PhysicsBody(float scale){
        super(scale);
    }

    public PhysicsBody(){

    }

    public void getAxes(){

    }

    public void getVertices(){

    }

    public float getSpeed() {
        return 0;
    }

    public float getAngularSpeed() {
        return 0;
    }

}
