/*
 * Runs a two-player archery match on the engine loop. onCreate builds the pitch, bow, target
 * (meta), wind and timer; onUpdate advances the timer and bow, and onRender draws them. A human
 * aims by dragging the bow and shoots on lift or time-up. An AI turn is posted through the handler
 * and fires when the timer's break time ends. Each shot is scored by checkShoot, then finishShoot
 * either keeps the turn or calls nextPlayer, which settles the round, moves the target, swaps
 * turns and ends the match. startGame must run after onCreate, because it uses wind and bow.
 */
package com.dalsavia.archeryleague.game;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.dalsavia.archeryleague.R;
import com.dalsavia.mat.Engine;
import com.dalsavia.mat.timer.AnimationTimer;
import com.dalsavia.mat.timer.GameTimer;
import com.dalsavia.mat.timer.PlayTimer;

import java.util.Random;

public class Game extends Engine {

	/**
	 * Each unit of player rating subtracts this from the bow's sway speed, and BOW_RANGE is
	 * divided by the rating, so a higher rating gives a slower, narrower sway.
	 */
	private static final float BOW_VELOCITY = 0.0016f;
	private static final float BOW_RANGE = 5.0f;
	private static final float HALF = 0.5f;
	/**
	 * The match ends once both players' set counters exceed this value.
	 */
	private final int gameSets;
	private final Handler handler;
	private final GamePlayer aPlayer;
	private final GamePlayer bPlayer;
	private Random random;
	private GameTimer playTimer;
	
	private Drawable pitch;
	private Bow bow;
	private GamePlayer active;
	private Meta meta;
	private GameCallback callback;
	public static final int PLAY_AI_DELAY = 1000;
	public static final int STATUS_FINISHED = 1;

	/**
	 * True from touch-down, or from the AI taking aim, until the shot is taken; the lift handler
	 * and the time-up listener both check it.
	 */
	private boolean isShoot;

	private boolean isPaused;
	
	/**
	 * Added to every bow rest target, so the bow rests shifted right and down from the target
	 * centre.
	 */
	private float shootOffsetX;

	private float shootOffsetY;

	private Wind wind;

	/**
	 * Distance from the finger to the bow target at touch-down, kept so dragging moves the bow
	 * without snapping it under the finger.
	 */
	private float offsetX;

	private float offsetY;
	
	public Game(final Activity activity, final ViewGroup holder, int gameSets) {
		super(activity, holder);
		this.gameSets = gameSets;
		handler = new Handler();
		
		// default players
		aPlayer = new GamePlayer(2);
		bPlayer = new GamePlayer(2);
		random = new Random();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Resources res = context.getResources();
		
		paint = new Paint();
		paint.setColor(Color.RED);
		paint.setStyle(Paint.Style.FILL);
		paint.setDither(true);
		paint.setTextSize(20.0f * scale);

		shootOffsetX = 20.0f * scale;
		shootOffsetY = 50.0f * scale;
		
		pitch = res.getDrawable(R.drawable.pitch);
		
		// draw full pitch		
		float ratio = (float)height / (float)pitch.getMinimumHeight();
		int pitchWidth = (int)(pitch.getMinimumWidth() * ratio);
		int left = (int)(0 - (pitchWidth - width) * HALF);
		
		pitch.setBounds(left, 0, pitchWidth + left, height);
		
		
		bow = new Bow();
		
		Drawable bowDrawable = res.getDrawable(R.drawable.bow_arrow);
		Drawable bowOnlyDrawable = res.getDrawable(R.drawable.bow);
		bow.setDrawable(bowDrawable);
		bow.setBowDrawable(bowOnlyDrawable);
		bow.width = 512.0f * scale;
		bow.height = 512.0f * scale;

		bow.angleX = 0;
		bow.angleY = 0;
		bow.range = 0.6f;

		
		// Before the shoot offset is added, the bow's centre at this point lies exactly on meta's
		// centre (see meta.posX/posY below).
		bow.targetX = (width * HALF) - (bow.width * HALF);
		bow.targetY = height - bow.height - (80.0f * scale);
		
		// vertical limits for dragging the bow
		bow.boundTop = bow.targetY - 40.0f * scale;
		bow.boundBottom = bow.targetY + 180.0f * scale;
		
		// The offset is added after the drag bounds are set, so the rest point sits 50*scale below
		// the unshifted point, inside the band from -40*scale to +180*scale.
		bow.targetX += shootOffsetX;
		bow.targetY += shootOffsetY;
		
		// The bow starts 400*scale to the right of its rest point and eases in.
		bow.posX = bow.targetX + (400.0f * scale);
		bow.posY = bow.targetY;
		
		bow.vx = 0.04f;
		bow.vy = 0.03f;
		
		meta = new Meta(scale, 3.0f, res.getDrawable(R.drawable.bilboard));
		meta.posX = width * HALF;
		meta.posY = this.height - (bow.height * HALF) - (80.0f * scale);
		
		
		wind = new Wind(scale);
		
		Drawable windDrawable = res.getDrawable(R.drawable.wind256);
		wind.setDrawable(windDrawable);
		wind.padding = (int)(5.0f * scale);
		wind.width = 25.0f * scale;
		wind.height = 25.0f * scale;
		
		wind.posX = 20.0f * scale;
		wind.posY = 120.0f * scale;
		wind.init();
		
		// The timer type depends on the system animator duration scale; if that setting is
		// missing, PlayTimer is used.
		try {
			float animatorScale = Settings.Global.getFloat(context.getContentResolver(),
                    Settings.Global.ANIMATOR_DURATION_SCALE);
			if (animatorScale == 1.0f) {
				// Animation duration scale on Developer Settings is default
				playTimer = new AnimationTimer(7000L, scale);
			} else {
				// Animation duration scale on Developer Settings is changed
				playTimer = new PlayTimer(7000L, scale);
			}
		} catch (Settings.SettingNotFoundException e) {
			e.printStackTrace();
			playTimer = new PlayTimer(7000L, scale);
		}
		
		playTimer.padding = (int)(5.0f * scale);
		playTimer.posX = 20.0f * scale;
		playTimer.posY = 225.0f * scale;
		playTimer.width = 25.0f * scale;
		playTimer.height = 25.0f * scale;
		playTimer.addOnTimeUpListener(() -> {
			// Time-up shoots only while a shot is being aimed; shoot() then replaces the bow
			// target with the rest point.
			if(isShoot) {
				// Let's shoot on time!
				bow.targetX = bow.posX - (bow.width / 2.0f);
				bow.targetY = bow.posY - (bow.height / 2.0f);
				shoot(true);
			}
		});
		
		// The AI shoots when the random break time set in delayedPlayAI runs out.
		playTimer.addBreakTimeListener( () -> {
			if(active.isAI()) {
				shoot(true);
			}
		});

		playTimer.init();
	}
	
	@Override
	public void onUpdate() {
		super.onUpdate();
		playTimer.update();
		bow.update();
	}
	
	@Override
	public void onRender(Canvas canvas) {
		if(canvas == null) {
			return;
		}
		super.onRender(canvas);
		pitch.draw(canvas);
		
		// panel behind wind and timer
		paint.setColor(Color.parseColor("#0D1930"));
		canvas.drawRect(-8.0f * scale, 100.0f * scale, 70.0f * scale, 275.0f * scale, paint);
		
		wind.draw(canvas);
		if (playTimer != null) {
			playTimer.draw(canvas);
		}
		meta.draw(canvas);
		bow.draw(canvas);
		
		// Restores the red set in onCreate after the panel colour was used.
		paint.setColor(Color.RED);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Make sure event listening is meant for game.
		// Ex. when AI is playing, we can accidentally block UI button event
		if (active == null || active.isAI()) {
			// Returning false lets the touch reach other views while the AI plays or the match is
			// over.
			return false;
		}
		
		final int action = event.getAction();
		
		// ACTION_MASK removes the pointer-index bits, so multi-touch variants match these cases.
		switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                    // Touch-down arms the shot, shows the arrow and starts the countdown.
                    isShoot = true;
                    bow.setArrow(true);
                    bow.isTouchDown = true;
                    
                    offsetX = event.getX() - bow.targetX; 
                    offsetY = event.getY() - bow.targetY;
                    
                    playTimer.start();
                    break;
            case MotionEvent.ACTION_UP:
                    // If time-up has already fired, isShoot is false and the lift is ignored.
                    if(isShoot) {
                    		bow.targetX = event.getX() - offsetX;
                    		bow.targetY = event.getY() - offsetY;
                    		shoot(false);
                    }
                    break;
                    
            case MotionEvent.ACTION_MOVE:
                    if(bow.isTouchDown) {
                            bow.targetX = event.getX() - offsetX;
            
                            float pos = event.getY() - offsetY;
                            // X follows the finger freely, but Y is clamped to the drag band; a
                            // value exactly on a bound leaves targetY unchanged.
                            if(pos > bow.boundTop && pos < bow.boundBottom) {
                            	bow.targetY = pos;
                            } else {
                                    if(pos < bow.boundTop)
                                            bow.targetY = bow.boundTop;
                                    else if(pos > bow.boundBottom)
                                            bow.targetY = bow.boundBottom;
                            }
                            
                            bow.velocityX = (bow.targetX - bow.posX) * bow.easing;
                            bow.velocityY = (bow.targetY - bow.posY) * bow.easing;
                    }
                    break;
		}
		
		return super.onTouchEvent(event);
	}
	
	/**
	 * timeup is true when the shot comes from the timer or the AI, and false when it comes from a
	 * finger lift; it only decides whether an unscored human shot counts as zero.
	 */
	private void shoot(boolean timeup) {
		
        isShoot = false;
        bow.isTouchDown = false;
        
        bow.targetX = meta.posX - (bow.width / 2.0f) + shootOffsetX;
        bow.targetY = meta.posY - (bow.height / 2.0f) + shootOffsetY;
        
        
        // checkShoot returns false for tips between 10 and 12 rings out. Then the AI re-aims, and
        // a human keeps the turn unless time ran out, in which case it counts as zero.
        if (checkShoot()) {
        		finishShoot();
		} else {
			
	        // we check if AI is playing then shoot again
	        // else if human, then count as 0. next turn
	        if (active != null && active.isAI()) {
	        	playTimer.stop();
	    		playTimer.setBreakTime(0L);
	        		playAI();
	        }
	        else {
	        		// Human. If we timeup, count 0 points and next turn
	        		if(timeup) {
	        			setScore(0);
	            		finishShoot();
	        		}
	        }
		}
	}

	private void finishShoot() {

		bow.setArrow(false);
		// Hides the arrow and starts the bow's wobble.
		bow.setShoot(true);

		playTimer.stop();
		playTimer.setBreakTime(0L);
		
		if (active.isShootFinished()) {  // all arrows are fired
			nextPlayer();
		} else {
			if(callback != null) {
				callback.updateScore(aPlayer, bPlayer);
			}
			// AI player will keep playing until max shots is reached
			if(active != null && active.isAI()) {
	        		playAI();
			}
        }
		
		// refresh wind for the next shot
        refreshWind();
		
	}

	/**
	 * B always plays second, because startGame makes A active first, so a round is settled once B
	 * finishes. The round winner gains 1 score, both players' points reset, and the ring width r
	 * cycles 3.2, 2.2 and 1.25 times scale, so later rounds are harder.
	 */
	private void nextPlayer() {
		active.setShoot(0);
		active.incrementSet();
		if (active == bPlayer) {
			if (aPlayer.getPoints() > bPlayer.getPoints()) {
				aPlayer.updateScore(1);
			} else if (bPlayer.getPoints() > aPlayer.getPoints()) {
				bPlayer.updateScore(1);
			} else {
				// rounds draw. Score won't update
			}
			
			// TODO check correct scoring logic!
			aPlayer.setPoints(0);
			bPlayer.setPoints(0);
			aPlayer.resetSets();
			bPlayer.resetSets();
			
			// move target
			if (meta.getDim() == Meta.DISTANCE_NORMAL) {
				meta.setDim(Meta.DISTANCE_FAR);
				meta.setDistance(scale * 2.2f);
			} else 
			if (meta.getDim() == Meta.DISTANCE_FAR) {
				meta.setDim(Meta.DISTANCE_FAR_AWAY);
				meta.setDistance(scale * 1.25f);
			} else {
				meta.setDim(Meta.DISTANCE_NORMAL);
				meta.setDistance(scale * 3.2f);
			}
		}
		if(callback != null) {
			callback.updateScore(aPlayer, bPlayer);
		}
		
		if ((aPlayer.getSet() > gameSets) && (bPlayer.getSet() > gameSets)) { // check when both teams have finished
			active = null; // game is over
			callback.updateGameStatus(STATUS_FINISHED);
			return;
		}
		
		// alternate turn
		if (active == aPlayer) {
			active = bPlayer;
			aPlayer.setActive(false);
			bPlayer.setActive(true);
		} else {
			active = aPlayer;
			bPlayer.setActive(false);
			aPlayer.setActive(true);
		}
		
		// reset arrow
		meta.lastX = 0;
		meta.lastY = 0;
		
		if(active.isAI()) {
			playAI();
		} else {
			updateBowByPlayerRating();
		}
	}

	private void playAI() {
		// Posts delayedPlayAI after PLAY_AI_DELAY ms; onPause removes pending posts.
		if(!isRunning()) 
			return;
		
		updateBowByPlayerRating();
		
		handler.postDelayed(this::delayedPlayAI, PLAY_AI_DELAY);
	}
	
	private void refreshWind() {
		// Each component is in [-9, 9]. If either is zero, both become zero, so the wind is either
		// still or blows on both axes; for example, X 0 and Y 5 become 0 and 0.
		wind.speedX = randInt(-9, 9);
        wind.speedY = randInt(-9, 9);
        
        if(wind.speedX == 0 || wind.speedY == 0) {
        	wind.speedX = 0;
        	wind.speedY = 0;
        }
        
        wind.calculateAngle();
	}

	private void updateBowByPlayerRating() {
		if (active.isAI()) {
			// Example: a human rated 2 gets range 5 / 2.4 ≈ 2.08 and vx 0.055 - 0.0032 = 0.0518.
			// The 1.15 divisor gives the AI a slightly wider sway than a human with the same
			// rating.
			bow.range = BOW_RANGE / (1.15f * active.getRate());
		} else {
			bow.range = BOW_RANGE / (1.2f * active.getRate());
		}
		
		float rate = BOW_VELOCITY * active.getRate();
		bow.vx = 0.055f - rate;
		bow.vy = 0.045f - rate;
	}

	private void delayedPlayAI() {
		bow.setArrow(true);
        // Aiming at the target centre minus the wind cancels the wind that checkShoot adds, so
        // only the sway moves the AI off the centre.
        bow.targetX = meta.posX - (bow.width / 2.0f) - wind.speedX;
        bow.targetY = meta.posY - (bow.height / 2.0f) - wind.speedY;
        isShoot = true;
        int breakTime = randInt(1500, 4500);
        playTimer.setBreakTime(breakTime);
        playTimer.start();
	}
	
	private boolean checkShoot() {
		
		// The arrow tip is the bow centre plus the wind, taken from the bow's current position
		// rather than its target.
		float headX = bow.posX + ( bow.width / 2.0f) + wind.speedX;
		float headY = bow.posY + ( bow.height / 2.0f) + wind.speedY;

		float centerX = meta.posX;
		float centerY = meta.posY;
		
		float r = meta.getDistance();
		
		// Stored so meta can mark where the arrow landed.
		meta.lastX = (int) headX;
		meta.lastY = (int) headY;
		
		float dx = headX - centerX;
		float dy = headY - centerY;
		
		// measure the distance of the arrow tip to the middle and score by the ring it falls in

		int distance = (int) Math.sqrt(dx * dx + dy * dy);
		for (int i = 1; i <= 10; i++) {
			if (distance < i * r) {
				setScore(11 - i);
				return true;
			}
		}
		
		// we have missed target
		if(distance > 12*r) {
			setScore(0);
			return true;
		}
		
		return false;
	}

	private void setScore(int sc) {
		active.updatePoints(sc);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		isPaused = true;
		playTimer.pause();
		// Drops any pending delayedPlayAI so the AI does not aim while paused.
		handler.removeCallbacksAndMessages(null);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if(isPaused) {
			playTimer.resume();
			// The AI is rescheduled only if it had not yet taken aim, since its pending post was
			// removed on pause.
			if(active != null && active.isAI() && !isShoot) {
				playAI();
			}
		}
		
	}
	
	@Override
	public void onSave(Bundle outState) {
		super.onSave(outState);
	}
	
	@Override
	public void onRestore(Bundle savedInstanceState) {
		super.onRestore(savedInstanceState);
	}

	public void setCallback(GameCallback controller) {
		this.callback = controller;
	}

	public void startGame(int userSide, int teamAid, int teamBid, float ratingA, float ratingB) {
		// don't run this again during runtime. Start a new game instead
		if(aPlayer.getId() != 0 && bPlayer.getId() != 0) {
			return;
		}
		
		// set side
		aPlayer.setId(teamAid);
		aPlayer.setRate(ratingA);
		aPlayer.setSide(GamePlayer.SIDE_HOME);
		aPlayer.setActive(true);
		active = aPlayer;
		
		bPlayer.setId(teamBid);
		bPlayer.setRate(ratingB);
		bPlayer.setSide(GamePlayer.SIDE_AWAY);
		
		if (userSide == GamePlayer.SIDE_HOME) {
			aPlayer.setType(1);
		} else if (userSide == GamePlayer.SIDE_AWAY) {
			bPlayer.setType(1);
		}
		
	
		// show wind speed
		refreshWind();
		
		if(active != null && active.isAI()) {
			playAI();
		} else {
			updateBowByPlayerRating();
		}
	}
	

    /** Return a randomly generated int within specified range. */
	private int randInt(int min, int max) {
		if (random == null) {
			random = new Random();
		}
		
        // Both ends are inclusive: for (-9, 9), nextInt(19) gives 0..18, which is then shifted
        // down by 9.
        return random.nextInt((max - min) + 1) + min;
	}

}
