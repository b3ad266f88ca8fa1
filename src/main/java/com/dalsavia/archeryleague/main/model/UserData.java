/*
 * Plain mutable holder for one user record: three integer ids, a name, a money amount, a coin
 * count, a status and a mode string. Each is set and read through its own accessor with no checks.
 */
package com.dalsavia.archeryleague.main.model;

public class UserData {

    private int id;
    private int ident;
    private int userId;
    private String name;
    /**
     * money is a float, so amounts are stored in binary floating point and a value such as 0.1 is
     * held only approximately.
     */
    private float money;
    private int coins;
    private int status;
    private String mode;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdent() {
        return ident;
    }

    public void setIdent(int ident) {
        this.ident = ident;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
}
