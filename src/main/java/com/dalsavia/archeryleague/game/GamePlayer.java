/*
 * Tracks one player's progress through a match: which side they are on, the current set, how many
 * shots they have taken in it, the value of each of the first three shots and a list of recorded
 * totals. updatePoints is the main entry: it adds a hit to the inherited points total, advances
 * the shot counter and files the hit under the slot matching that counter. The isSetFinished and
 * isShootFinished checks read the same counter, which this class only lowers through setShoot.
 */
package com.dalsavia.archeryleague.game;

import android.graphics.Canvas;

import com.dalsavia.mat.Player;

import java.util.ArrayList;
import java.util.List;

/**
 * Extension of Player class with game specific fields
 */
public class GamePlayer extends Player
{
    public static final int SIDE_HOME = 1;
    public static final int SIDE_AWAY = 2;

    // side: SIDE_HOME, SIDE_AWAY
    private int side;

    /**
     * Set number, starting at 1 and raised one at a time by incrementSet.
     */
    private int set;

    /**
     * Shots taken so far; updatePoints raises it before choosing which per-shot slot to fill.
     */
    private int shoot;

    private float rate;

    private float form;

    /**
     * Hit values of shots one, two and three, filled by updatePoints and cleared by resetSets.
     */
    private int setOne;

    private int setTwo;

    private int setThree;

    /**
     * Points totals appended on each third shot or through addSet; getSetByPos reads them by
     * index.
     */
    private List<Integer> sets;

    public GamePlayer(int type)
    {
        super(type);
        side = SIDE_HOME;
        score = 0;
        this.set = 1;
        sets = new ArrayList<>();
    }

    public int getSet()
    {
        return set;
    }

    public void setSet(int set)
    {
        this.set = set;
    }

    public void addSet(int set)
    {
        sets.add(set);
    }

    public int getShoot()
    {
        return shoot;
    }

    public void setShoot(int shoot)
    {
        this.shoot = shoot;
    }

    public void incrementShoot()
    {
        shoot++;
    }

    /**
     * True only when exactly five shots have been counted, so any count past 5 reads as
     * unfinished.
     */
    public boolean isSetFinished()
    {
        return (shoot == 5);
    }

    /**
     * True from the third shot on.
     */
    public boolean isShootFinished()
    {
        return (shoot >= 3);
    }

    public void setSide(int side)
    {
        this.side = side;
    }

    public int getSide()
    {
        return side;
    }

    public void incrementSet()
    {
        set++;
    }

    /**
     * For example, with points at 0, hits of 8, 10 and 9 store 8, 10 and 9 in the three slots and
     * append 27 to sets. Shots after the third still add to points and shoot but fill no slot.
     */
    public void updatePoints(int hitPoints)
    {
        points += hitPoints;
        incrementShoot();

        switch (shoot)
        {
            case 1:
                setOne = hitPoints;
                break;
            case 2:
                setTwo = hitPoints;
                break;
            case 3:
                setThree = hitPoints;
                sets.add(points);
                break;
        }
    }

    public void updateScore(int score)
    {
        this.score += score;
    }

    /**
     * True only when the inherited type equals 2.
     */
    public boolean isAI()
    {
        return (type == 2);
    }

    public float getRate()
    {
        return rate;
    }

    public void setRate(float rate)
    {
        this.rate = rate;
    }

    public float getForm()
    {
        return form;
    }

    public void setForm(float form)
    {
        this.form = form;
    }

    public int getSetOne()
    {
        return setOne;
    }

    public void setSetOne(int setOne)
    {
        this.setOne = setOne;
    }

    public int getSetTwo()
    {
        return setTwo;
    }

    public void setSetTwo(int setTwo)
    {
        this.setTwo = setTwo;
    }

    public int getSetThree()
    {
        return setThree;
    }

    public void setSetThree(int setThree)
    {
        this.setThree = setThree;
    }

    /**
     * Clears only the three per-shot values; shoot, points and the sets list are left as they are.
     */
    public void resetSets()
    {
        setOne = 0;
        setTwo = 0;
        setThree = 0;
    }

    public List<Integer> getSets()
    {
        return sets;
    }

    public void setSets(List<Integer> sets)
    {
        this.sets = sets;
    }

    /**
     * Positions at or past the end of the list read as 0.
     */
    public int getSetByPos(int pos)
    {
        return pos < sets.size() ? sets.get(pos) : 0;
    }

    @Override
    public void draw(Canvas canvas) {}
}
