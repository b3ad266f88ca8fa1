/*
 * Shows a fixed notice and one action button whose label and click behavior both depend on
 * hasOfficialPackage, which tests the control value of the AppDev object read once in onCreate.
 * With a non-null, non-empty value the button reads Install and hands that value to
 * Helper.playIntent. With a null or empty one it reads Close and finishes the activity.
 */
package com.dalsavia.archeryleague.main.activity.helper;

import android.os.Bundle;
import android.widget.TextView;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.activity.base.BaseActivity;
import com.dalsavia.archeryleague.main.app.AppData;
import com.dalsavia.archeryleague.main.app.remote.active.AppDev;
import com.dalsavia.archeryleague.main.dev.Improvement;
import com.dalsavia.archeryleague.main.helper.Helper;

public class ControlActivity extends BaseActivity
{
    private AppDev appDev;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applock);
        appDev = AppData.getInstance(getApplication()).getAppDev();
        TextView message = findViewById(R.id.applock_message);
        TextView action = findViewById(R.id.applock_action);
        message.setText("This copy of the game is not the official one. Please install the official version from Google Play.");
        if (hasOfficialPackage()) {
            action.setText("Install");
        } else {
            action.setText("Close");
        }
        // The listener checks the value again on each click rather than relying on the label
        // chosen above.
        action.setOnClickListener(view -> getAction());
        Improvement.control(this);
    }

    private boolean hasOfficialPackage() {
        return appDev.getControl() != null && !appDev.getControl().isEmpty();
    }

    private void getAction() {
        if (hasOfficialPackage()) {
            Helper.playIntent(this, appDev.getControl());
        } else {
            finish();
        }
    }
}
