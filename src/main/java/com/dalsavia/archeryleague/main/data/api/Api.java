/*
 * Holds a base service address and an integer v; getApi returns the built-in default address until
 * setApi stores a non-null one.
 */
package com.dalsavia.archeryleague.main.data.api;

public class Api {

    public static final String KEY = "host";
    private static final String API = "https://www.service-host.example/api/v1/";
    private String api;
    private int v;

    public String getApi() {
        if(api == null){
            return API;
        }
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public int getV() {
        return v;
    }

    public void setV(int v) {
        this.v = v;
    }
}
