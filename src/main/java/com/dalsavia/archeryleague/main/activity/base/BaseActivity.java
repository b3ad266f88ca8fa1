/*
 * Root of the activity chain. It applies a fade transition on create and provides helpers for the
 * toolbar and back button, clear-task navigation, dialog fragments and the status bar color.
 * Dialogs are shown through one transaction with slide animations, either at once or after a delay
 * through a Handler.
 */
package com.dalsavia.archeryleague.main.activity.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.fragment.base.ModFragment;

public abstract class BaseActivity extends AppCompatActivity {
    protected Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    /**
     * Looks up R.id.toolbar and installs it as the action bar; a null title leaves both the
     * toolbar and the activity title unchanged.
     */
    protected void initToolbar(String title) {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (toolbar != null && title != null) {
            toolbar.setTitle(title);
        }

        if (title != null) {
            setTitle(title);
        }
    }

    protected void initToolbar(String title, boolean backButton) {
        initToolbar(title);
        initBackButton(backButton);
    }

    /**
     * The navigation click goes through finishActivity, so subclasses can override what back does.
     */
    protected void initBackButton(boolean backButton){
        if(!backButton) return;
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        if(toolbar != null){
            toolbar.setNavigationOnClickListener(view -> finishActivity());
        }
    }

    protected void finishActivity() {
        finish();
    }

    /**
     * Clears the back stack above the target and starts it in a new task, then finishes the
     * current activity.
     */
    protected void startClearActivity(Class<?> baseClass) {
        Intent intent = new Intent(this, baseClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Does nothing if the fragment or the tag is null.
     */
    protected void startFragment(DialogFragment fragment, String tag) {
        if (fragment != null && tag != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_down, R.anim.slide_up);
            fragment.show(transaction, tag);
        }
    }

    /**
     * Exceptions from a late show, for example after the activity state is saved, are printed
     * instead of crashing.
     */
    protected void startDelayedFragment(ModFragment dialogFragment, String tag, int delay) {
        new Handler().postDelayed(() -> {
            try {
                startFragment(dialogFragment, tag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, delay);
    }

    /**
     * Only runs on API 23 and above. A bar_color of 0 means the default red, and isLight asks for
     * dark status bar icons. The translucent flag is cleared so the chosen color is drawn.
     */
    protected void setStatusBarColor(View navigation_layout, int bar_color, boolean isLight) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (bar_color == 0) bar_color = ContextCompat.getColor(this, R.color.red);

            if (isLight) {
                navigation_layout.setSystemUiVisibility(navigation_layout.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }

            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(bar_color);
        }
    }
}
