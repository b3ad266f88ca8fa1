/*
 * Changes the stored player profile's coin balance on a background thread and returns the re-read
 * profile. A positive amount awards coins. Before the award, resetRewarded runs when the last
 * recorded reward fell on an earlier calendar day. An amount of -1 spends one coin unless the
 * balance is already zero. The action code set on the returned profile tells the callback which
 * case happened, and a null result reaches the callback as an error message.
 */
package com.dalsavia.archeryleague.main.task;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.dalsavia.archeryleague.main.database.AppDatabase;
import com.dalsavia.archeryleague.main.database.dao.MeDao;
import com.dalsavia.archeryleague.main.helper.DateTimeHelper;
import com.dalsavia.archeryleague.main.model.Me;

import java.util.Calendar;

public class AppendTask extends AsyncTask<Integer, Integer, Me> {

    private final AppDatabase database;

    @SuppressLint("StaticFieldLeak")
    private DataTaskCallback callback;

    public AppendTask(AppDatabase database) {
        this.database = database;
    }

    public AppendTask(AppDatabase database, DataTaskCallback callback) {
        this.database = database;
        this.callback = callback;
    }

    /**
     * Only the first argument is used. Amounts other than -1 or 1 and above, such as 0 or -5,
     * return the profile as read, without a write and without setting an action.
     */
    protected Me doInBackground(Integer... integers) {

        Me me = null;

        if (integers != null && integers.length > 0) {

            Integer amount = integers[0];

            try {

                MeDao meDao = database.getMeDao();

                me = meDao.readFirst();

                if (me != null) {

                    if (amount >= 1) {

                        // When the stored reward day is 0 or less, the reset check is skipped and
                        // the award is simply added.
                        if (me.getCoinsRewardedDay() > 0) {
                            DateTimeHelper today = new DateTimeHelper();
                            DateTimeHelper rewarded = new DateTimeHelper(me.getCoinsRewardedDay());
                            // A later year always resets. Within the same year the day-of-year is
                            // compared: with the reward on day 40, today being day 41 resets and
                            // today being day 40 does not.
                            if (today.get(Calendar.YEAR) > rewarded.get(Calendar.YEAR)) {
                                meDao.resetRewarded(me.getId());
                            } else {
                                if (today.get(Calendar.DAY_OF_YEAR) > rewarded.get(Calendar.DAY_OF_YEAR)) {
                                    meDao.resetRewarded(me.getId());
                                }
                            }
                        }

                        // The row is read again after the write, so the profile that is returned
                        // carries the coin values now in the database, and action 1 marks an
                        // award.
                        meDao.rewardCoins(me.getId(), System.currentTimeMillis(), amount);
                        me = meDao.readById(me.getId());
                        me.setAction(1);

                    } else if (amount == -1) {
                        // With a zero balance nothing is written, and action -2 tells the callback
                        // that no coin could be spent. Otherwise action -1 marks a spent coin.
                        if (me.getCoins() == 0) {
                            me.setAction(-2);
                        } else {
                            meDao.decrementCoins(1);
                            me = meDao.readById(me.getId());
                            me.setAction(-1);
                        }
                    }

                }

            } catch (Exception e) {
                // The exception is only logged. `me` keeps its last value, so a failure after the
                // first read still returns the profile as it was read, and the callback receives
                // it through onSuccess.
                e.printStackTrace();
            }
        }
        return me;
    }

    /**
     * Runs on the main thread. A null profile is reported through onError. This covers an empty
     * argument array and an empty profile table.
     */
    protected void onPostExecute(Me me) {
        super.onPostExecute(me);
        if (callback != null) {
            if (me != null) {
                callback.onSuccess(me);
            } else {
                callback.onError("Loading data error, swipe to refresh...");
            }
        }
    }

}
