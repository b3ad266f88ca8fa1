/*
 * Shows a blocking screen built from the AppDev record kept in AppData. The message and button
 * text come from that record, and the button opens the store listing or a configured link, or
 * closes the screen. While the screen is open, it fetches remote config through AppRemote. When a
 * change delivers an AppDev whose lock flag is off, that record is saved to AppData and
 * MainActivity is started through startClearActivity.
 */
package com.dalsavia.archeryleague.main.activity.helper;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.activity.MainActivity;
import com.dalsavia.archeryleague.main.activity.base.BaseActivity;
import com.dalsavia.archeryleague.main.app.AppData;
import com.dalsavia.archeryleague.main.app.AppRemote;
import com.dalsavia.archeryleague.main.app.remote.active.AppDev;

public class ApplockActivity extends BaseActivity
{
    private AppDev appDev;
    private TextView message;
    private TextView action;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applock);
        AppData appData = AppData.getInstance(getApplication());
        appDev = appData.getAppDev();
        message = findViewById(R.id.applock_message);
        action = findViewById(R.id.applock_action);
        // Runs before the remote fetch, so the first texts come from the stored record; appDev
        // must already be non-null here because updateViews reads it without a check.
        updateViews();
        action.setOnClickListener(view -> getAction());
        checkAppDev(appData);

    }

    private void checkAppDev(AppData appData) {
        AppRemote appRemote = new AppRemote(this);
        appRemote.fetchConfig();
        // The field follows whatever the remote source delivers, including null or a still-locked
        // record; only an unlocked record is saved and leaves the screen.
        appRemote.setOnChangeListener(() -> {
            this.appDev = appRemote.getAppDev();
            if(appDev != null && !appDev.isApplock()){
                try {
                    appData.setAppDev(appDev);
                    startClearActivity(MainActivity.class);
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A null action or exactly "Update" (case-sensitive) opens this package's store listing. It
     * first tries the market: scheme and, if no app handles that, the web listing URL. Any other
     * action opens the lock link when that is non-empty; otherwise the activity finishes.
     */
    private void getAction() {
        if(appDev.getApplockAction() == null || appDev.getApplockAction().equals("Update")){
            String PACKAGE_NAME = getPackageName();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id="
                                + PACKAGE_NAME)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse("https://play.google.com/store/apps/details?id="
                                + PACKAGE_NAME)));
            }
        }
        else if(appDev.getApplockLink() != null && !appDev.getApplockLink().isEmpty()){
            try {
                Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse(appDev.getApplockLink()));
                startActivity(browse);
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        else {
            finish();
        }

    }

    /**
     * Texts are replaced only while locked and only with non-empty values; otherwise the layout's
     * own texts stay.
     */
    private void updateViews() {
        if(appDev.isApplock()){
            if(appDev.getApplockMessage() != null && !appDev.getApplockMessage().isEmpty()){
                message.setText(this.appDev.getApplockMessage());
            }
            if(appDev.getApplockAction() != null && !appDev.getApplockAction().isEmpty()){
                action.setText(appDev.getApplockAction());
            }
        }
    }
}
