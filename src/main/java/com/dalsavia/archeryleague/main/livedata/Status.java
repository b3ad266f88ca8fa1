/*
 * Carries one int request code, set in the constructor and only read afterwards.
 */
package com.dalsavia.archeryleague.main.livedata;

public class Status {

    private int requestCode;

    public Status(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
