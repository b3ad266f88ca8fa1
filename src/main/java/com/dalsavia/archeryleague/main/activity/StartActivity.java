/*
 * Launch screen that forwards to MainActivity through startClearActivity. If AppData already has a
 * host, it forwards at once. Otherwise it fetches the remote config and shows a message, then
 * forwards as soon as the config reports a host, the message is tapped, or five seconds pass,
 * whichever comes first.
 */
package com.dalsavia.archeryleague.main.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.activity.base.BaseActivity;
import com.dalsavia.archeryleague.main.app.AppData;
import com.dalsavia.archeryleague.main.app.AppRemote;

public class StartActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        final Handler hand = new Handler(Looper.getMainLooper());
        AppData appData = AppData.getInstance(getApplication());
        AppRemote appRemote = new AppRemote(StartActivity.this);
        // Stores the fetched host, then clears the pending timeout so MainActivity is not started
        // a second time.
        appRemote.setOnChangeListener(() -> {
            appData.setHost(appRemote.getHost());
            hand.removeCallbacksAndMessages(null);
            startClearActivity(MainActivity.class);
            });

        if(appData.hasHost()) {
            startClearActivity(MainActivity.class);
        } else {
            appRemote.fetchConfig();
            findViewById(R.id.message_holder).setVisibility(View.VISIBLE);

            // Fallback of 5000 ms, so the user proceeds even if the config never arrives.
            hand.postDelayed(() -> startClearActivity(MainActivity.class), 5000);
        }

        findViewById(R.id.message).setOnClickListener(v -> {
            hand.removeCallbacksAndMessages(null);
            startClearActivity(MainActivity.class);
        });
    }
}
