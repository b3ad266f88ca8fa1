/*
 * Stores ad statistics per place and type as Gson JSON strings in a private SharedPreferences
 * file, one key per AdStats.createId result. updateStats reads the stored entry, builds it or
 * resets it for the current month, counts a show or a click for the network, and writes it back.
 */
package com.dalsavia.archeryleague.main.app.remote.stats;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class AdData {

    private static final String PREFERENCE = "AdData";
    private static AdData INSTANCE = null;

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    private AdData(Context context){
        sharedPreferences = context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    /**
     * The first caller's context creates the preferences handle, and later contexts are ignored.
     * Only creation is synchronized, not the read-modify-write in updateStats.
     */
    public static synchronized AdData getInstance(Context context){
        if(INSTANCE==null){
            INSTANCE=new AdData(context);
        }
        return INSTANCE;
    }

    public AdStats getAdItemStats(String id){
        String mStats = sharedPreferences.getString(id,null);
        if(mStats!=null){
            try{
                return new Gson().fromJson(mStats,AdStats.class);
            }catch (Exception e){
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    public void setAdItemStats(String id, AdStats stats){
        editor.putString(id,new Gson().toJson(stats)).apply();
    }

    public void updateStats(int place, int type, int network, int event){
        String id = AdStats.createId(place,type);
        AdStats stats = getAdItemStats(id);
        if(stats==null){
            // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12, which is passed as the week
            // value here and to reset.
            stats = new AdStats.Builder().setPlaceId(place).setType(type).setNetwork(network).setWeek(new GregorianCalendar().get(Calendar.MONTH)+1).build();
        }else{
            stats.reset(new GregorianCalendar().get(Calendar.MONTH)+1);
        }
        // event 1 = show, 2 = click
        if(event==1){
            stats.incrementShow(network);
        }else if(event==2){
            stats.incrementClick(network);
        }
        setAdItemStats(id,stats);
    }
}
