/*
 * Takes a snapshot of the active network at construction or on generateConnection, recording
 * whether it is connected and whether it is Wi-Fi or mobile. The getters return that snapshot, not
 * live state. The type name goes to the static TIP, shared by all instances, so the latest call
 * wins. isConnectingToInternet queries every network on each call instead.
 */
package com.dalsavia.archeryleague.main.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Connection {

    /**
     * Empty until the first generateConnection on any instance.
     */
    public static String TIP = "";

    private Context context;
    private boolean isConnected = false;
    private boolean isWiFi = false;
    private boolean isMobile = false;

    public Connection(Context context) {
        this.context = context;
        generateConnection();
    }

    public void generateConnection() {
        //check connection
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        isConnected = networkInfo != null && networkInfo.isConnected();

        //check type of connection
        if (isConnected) {
            // A connected network of another type, such as Ethernet, leaves both false, so TIP
            // becomes "NotConnected" while checkConnection returns true.
            isWiFi = (networkInfo.getType() == ConnectivityManager.TYPE_WIFI);
            isMobile = (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE);
        } else {
            isWiFi = false;
            isMobile = false;
        }

        //store connection type name
        if (isWiFi) {
            TIP = "WiFi";
        } else if (isMobile) {
            TIP = "Mobile";
        } else {
            TIP = "NotConnected";
        }
    }

    public boolean checkConnection() {
        return isConnected;
    }

    public boolean isWiFi() {
        return isWiFi;
    }

    public boolean isMobile() {
        return isMobile;
    }

    /**
     * Returns true as soon as any network is CONNECTED, even when it is not the active one.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null)
                for (int i = 0; i < info.length; i++)
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }

        }
        return false;
    }
}
