/*
 * Application singleton that publishes itself in a static field during onCreate and hands out
 * shared services: a DataRepository over the AppDatabase, and a Volley request queue made on first
 * use. The executors are created in onCreate and passed to the database, so getRepository relies
 * on onCreate having run.
 */
package com.dalsavia.archeryleague.main.app;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dalsavia.archeryleague.main.data.DataRepository;
import com.dalsavia.archeryleague.main.database.AppDatabase;
import com.google.firebase.FirebaseApp;

public class App extends Application {

    private static App sInstance;

    private AppExecutors mAppExecutors;
    private RequestQueue mRequestQueue;

    /**
     * Returns null until onCreate has run.
     */
    public static App getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        mAppExecutors = new AppExecutors();
        // FirebaseInitProvider does this on a device; under Robolectric no content provider runs
        FirebaseApp.initializeApp(this);
    }

    private AppDatabase getDatabase() {
        return AppDatabase.getInstance(this, mAppExecutors);
    }

    public DataRepository getRepository() {
        return DataRepository.getInstance(getDatabase());
    }

    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request, String tag) {
        // The tag lets all requests queued under it be cancelled together through
        // RequestQueue.cancelAll.
        request.setTag(tag);
        getRequestQueue().add(request);
    }
}
