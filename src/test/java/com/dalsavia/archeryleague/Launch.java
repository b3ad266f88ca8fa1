/*
 * Starts the start activity and follows the intent it launches into the main activity. It then
 * waits until the home screen shows its next match and prints the team, season, week, coins and
 * match that the screen displays. A 1080 by 1920 PNG of each screen is saved under target/screens,
 * taken before leaving the start screen and after the main screen has loaded.
 */
package com.dalsavia.archeryleague;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsavia.archeryleague.main.activity.MainActivity;
import com.dalsavia.archeryleague.main.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** Starts the app in its host (Robolectric): `mvn -B test -Dtest=Launch`. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        screen(start, "start");
        // Runs five seconds of the main looper's clock so that work the start activity posted can
        // run, after which the intent it started is read back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(start).getNextStartedActivity();

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Polls at most 600 times with 50 ms sleeps, about 30 s in all, idling the looper each
        // time so posted results land. If the name never fills, the loop still ends and the empty
        // values are printed.
        for (int i = 0; i < 600 && text(main, R.id.match_home_team_name).isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("My team:    " + text(main, R.id.me_name));
        System.out.println("Season:     " + text(main, R.id.season_info));
        System.out.println("Week:       " + text(main, R.id.week_info));
        System.out.println("Coins:      " + text(main, R.id.coins_info));
        System.out.println("Next match: " + text(main, R.id.match_tournament_name) + ", "
                + text(main, R.id.match_tournament_round) + ": "
                + text(main, R.id.match_home_team_name) + " - " + text(main, R.id.match_away_team_name));
        endAnimations(main.getWindow().getDecorView());  // the host draws no frames, so the fade-in would never end
        screen(main, "main");
    }

    /**
     * Assumes the id names a TextView in the activity's layout; any other view fails the cast.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Walks the tree depth first, clearing the view's own animation and then each child's.
     */
    private static void endAnimations(View view) {
        view.clearAnimation();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                endAnimations(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void screen(Activity activity, String name) throws Exception {
        View view = activity.getWindow().getDecorView();
        // Measures and lays out at exactly 1080 by 1920 so that every screenshot has the same
        // size.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The result of mkdirs is ignored, so a folder that already exists is fine.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality of 100 has no effect on the file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
