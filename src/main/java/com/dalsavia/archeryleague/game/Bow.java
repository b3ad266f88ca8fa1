/*
 * A sprite that eases toward targetX/targetY while swaying on a path driven by cos(angleX) and
 * sin(angleY) scaled by range. Once shoot is set, it stops moving and runs a short left-right
 * wobble, then clears shoot again. update picks one of these two modes each frame. draw shows
 * either the bow-with-arrow drawable or the bow-only drawable, rotated about its centre.
 */
package com.dalsavia.archeryleague.game;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.dalsavia.mat.graphic.Body;

public class Bow extends Body {
	public float velocityX = 0;
	public float velocityY = 0;
	public float vx = 0, vy = 0;
	public float angleX, angleY, range;
	public float rotation = 0; 
	public float easing = 0.04f;
	public float boundTop, boundBottom;
	
	public float targetX, targetY;

	public boolean isTouchDown;

	int tiltAngle = 1;
	// Max number of shakes.
	private int numberOfShakes = 15; 
	// Initial magnitude. All other magnitudes are derived from this one.
	private int magnitude = 16;

	// How much to reduce magnitude each loop of numberOfShakes.
	private int magnitudeUnit = magnitude / numberOfShakes; 

	
	private Drawable drawable;
	private Drawable bowDrawable;

	private boolean shoot;
	private boolean arrow;
	
	
	private int counter = 0;
		
	public Bow() {
		rect = new Rect();
	}
	
	@Override
	public void draw(Canvas canvas) {
		rect.set((int) posX, (int) posY, (int)(posX + width), (int) (posY + height));
				
		bowDrawable.setBounds(rect);
		drawable.setBounds(rect);
		
		// Only a positive rotation is applied; frames with zero or negative rotation draw upright.
		if(rotation > 0) {
			canvas.save();
			canvas.rotate(rotation, (posX + width/2), (posY + height/2));
			if(arrow)
				drawable.draw(canvas);
			else
				bowDrawable.draw(canvas);
			canvas.restore();
		} else {
			if(arrow)
				drawable.draw(canvas);
			else
				bowDrawable.draw(canvas);

		}
	}

	@Override
	public void update() {
		super.update();
		
		if(shoot)
			shake();
		else
			move();
	}
	
	private void move() {
		// Each frame closes a fixed fraction of the gap: 100 px away with easing 0.04 moves 4 px.
		// The cos/sin sway is then added on top.
		velocityX = (targetX - posX) * easing;
		velocityY = (targetY - posY) * easing;
		
		posX += velocityX;
		posY += velocityY;

		posX += Math.cos(angleX)*range;
		posY += Math.sin(angleY)*range;

		angleX += vx;
		angleY += vy;

	}

	private void shake() {
		if(counter < numberOfShakes) {
			magnitude = magnitude - magnitudeUnit;
			rotation = magnitude * tiltAngle;
			
			counter++;
			tiltAngle *= -1;
		}
		
		// The starting values are restored here so the next shot shakes the same way; the literal
		// 16 must match the field's initial magnitude.
		if(counter >= numberOfShakes) {
			counter = 0;
			rotation = 0;
			tiltAngle = 1;
			magnitude = 16;
			
			shoot = false;
		}
	}
	
	@Override
	public Drawable getDrawable() {
		return drawable;
	}
	
	@Override
	public void setDrawable(Drawable drawable) {
		this.drawable = drawable;
	}


	public boolean isShoot() {
		return shoot;
	}

	public void setShoot(boolean shoot) {
		this.shoot = shoot;
	}

	public void setBowDrawable(Drawable bowDrawable) {
		this.bowDrawable = bowDrawable;		
	}

	public boolean isArrow() {
		return arrow;
	}

	public void setArrow(boolean arrow) {
		this.arrow = arrow;
	}


}
