/*
 * Holds two strings and two ints behind plain getters and setters with no checks or defaults, so
 * unset ints read as 0 and unset strings as null.
 */
package com.dalsavia.archeryleague.main.app.remote.active;

public class AppActive {

    private String remoteMessage;
    private int share;
    private int rate;
    private String rateMessage;



    public String getRemoteMessage() {
        return remoteMessage;
    }

    public void setRemoteMessage(String remoteMessage) {
        this.remoteMessage = remoteMessage;
    }

    public int getShare() {
        return share;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public String getRateMessage() {
        return rateMessage;
    }

    public void setRateMessage(String rateMessage) {
        this.rateMessage = rateMessage;
    }
}
