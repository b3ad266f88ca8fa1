package com.dalsavia.archeryleague.game;

/**
 * Interface for callback on Game events
 */
public interface GameCallback
{
    public void updateScore(GamePlayer playerTop, GamePlayer playerBottom);
    public void updateGameStatus(int event);
}
