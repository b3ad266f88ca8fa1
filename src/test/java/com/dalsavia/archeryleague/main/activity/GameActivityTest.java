/*
 * Each test builds home through setUp, taps match_play and builds GameActivity from the intent
 * home started. It then reaches into the activity's private game by reflection, reading the active
 * player, the aim flag and the bow, target and wind positions. playMyNextMatch shoots every human
 * turn with touch events, pauses once while the AI aims, then checks the end screen, the saved
 * match and the way back to home. backCancelsTheMatchWithoutSaving confirms a back press and
 * checks that the match row never reaches the played status. Every wait goes through run, so the
 * game thread and the main looper move forward together.
 */
package com.dalsavia.archeryleague.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.game.Bow;
import com.dalsavia.archeryleague.game.Game;
import com.dalsavia.archeryleague.game.GameCallback;
import com.dalsavia.archeryleague.game.GamePlayer;
import com.dalsavia.archeryleague.game.Meta;
import com.dalsavia.archeryleague.game.Wind;
import com.dalsavia.archeryleague.main.app.AppData;
import com.dalsavia.archeryleague.main.data.DataRepository;
import com.dalsavia.archeryleague.main.database.AppDatabase;
import com.dalsavia.archeryleague.tournament.model.Match;
import com.dalsavia.archeryleague.tournament.model.Period;
import com.dalsavia.mat.GameView;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// From the home screen: match_play opens GameActivity, whose GameView runs the real Game on its own thread
// (real time) while the shot clock and the AI's turns run on the main looper's clock, advanced alongside.
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    /**
     * Home is kept so the game's header can be compared with its match card, and so the game's
     * result can be handed back to it at the end.
     */
    private MainActivity main;
    /**
     * The intent match_play started; its "id" extra is the match id that both tests look up in the
     * database.
     */
    private Intent play;
    private GameActivity activity;
    /**
     * Taken from GameActivity's private field "game"; the tests read its private state through
     * field().
     */
    private Game game;
    /**
     * The GameView is the only child looked up in the R.id.game container; it receives the touch
     * events and reports whether its loop is running.
     */
    private GameView gameView;

    @Before
    public void setUp() throws Exception {
        // each test has a new App and database file, so the singletons of the last one go
        for (Class<?> type : new Class<?>[]{AppDatabase.class, DataRepository.class, AppData.class}) {
            // AppData keeps its instance in "INSTANCE" and the other two in "sInstance"; if a name
            // changes, getDeclaredField throws and every test fails in setUp.
            Field instance = type.getDeclaredField(type == AppData.class ? "INSTANCE" : "sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // Set before home and the game are built; the check in playMyNextMatch that exactly 2
        // periods are saved depends on it.
        AppData.getInstance(RuntimeEnvironment.getApplication()).setGameSets(2);  // 2 sets a match
        ShadowChoreographer.setPaused(true);  // animations (the shot clock) follow the looper's clock

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits at most 600 × 50 ms = 30 s for the first run to fill the match card; the loop just
        // ends if it never does, and the later asserts fail instead.
        for (int i = 0; i < 600 && text(main, R.id.match_home_team_name).isEmpty(); i++) {
            run(50);
        }
        main.findViewById(R.id.match_play).performClick();
        // This is the intent GameActivity is built with, so the game plays the match that home
        // showed.
        play = shadowOf(main).getNextStartedActivity();
        activity = Robolectric.buildActivity(GameActivity.class, play).setup().get();
        game = field(activity, "game");
        gameView = (GameView) ((ViewGroup) activity.findViewById(R.id.game)).getChildAt(0);
        // Waits until the game has picked a player to move, so each test starts with a turn under
        // way.
        for (int i = 0; i < 600 && active() == null; i++) {
            run(50);
        }
    }

    @Test
    public void playMyNextMatch() throws Exception {
        assertEquals(text(main, R.id.match_home_team_name), text(activity, R.id.home_team));
        assertTrue(gameView.isRunning());

        GamePlayer human = null;
        boolean paused = false;
        // Each pass shoots for the human, runs the single pause, or waits 500 ms; active becomes
        // null once no player moves, which ends the loop.
        for (int i = 0; i < 300 && active() != null; i++) {
            if (!active().isAI()) {
                human = active();
                shoot();
            } else if (!paused && (boolean) field(game, "isShoot")) {
                // a pause while the AI aims stops the loop and holds its arrow; after resume the AI shoots on
                paused = true;
                activity.findViewById(R.id.pause).performClick();
                assertFalse(gameView.isRunning());
                // 6 s on both clocks while paused; the AI still aiming afterwards shows the arrow
                // was held.
                run(6000);
                assertTrue("no arrow is loosed during the pause", field(game, "isShoot"));
                activity.findViewById(R.id.pause).performClick();
                assertTrue(gameView.isRunning());
            } else {
                run(500);
            }
        }
        assertNotNull(human);
        assertTrue(paused);
        run(2000);  // the end screen comes 1.6 s after the last arrow
        assertEquals(View.VISIBLE, activity.findViewById(R.id.game_end).getVisibility());

        // saved as played, goals = sets won; the other matches of the round are simulated
        int id = play.getIntExtra("id", 0);
        Match match = null;
        // Polls up to 300 × 100 ms for my match with status 5 and for no match of its tournament
        // round left below 5, as the other matches are simulated after mine.
        for (int i = 0; i < 300 && (match == null || unplayed(match) > 0); i++) {
            run(100);
            for (Match m : matches()) {
                if (m.getId() == id && m.getStatus() == 5) {
                    match = m;
                }
            }
        }
        assertNotNull(match);
        assertEquals(0, unplayed(match));
        // The periods are stored as a JSON array with one Period per set.
        Period[] periods = new Gson().fromJson(match.getPeriods(), Period[].class);
        assertEquals(2, periods.length);
        // A set counts for the side with more points, and a tied set counts for neither; for
        // example (30, 28) and (27, 27) give a = 1 and b = 0, saved as goals "1" and "0".
        int a = 0;
        int b = 0;
        for (Period period : periods) {
            a += period.getScoreA() > period.getScoreB() ? 1 : 0;
            b += period.getScoreB() > period.getScoreA() ? 1 : 0;
        }
        assertEquals(String.valueOf(a), match.getTeamAGoals());
        assertEquals(String.valueOf(b), match.getTeamBGoals());
        // Side 1 is team A, so a human on side 1 owns a and faces b.
        int mine = human.getSide() == 1 ? a : b;
        int theirs = human.getSide() == 1 ? b : a;
        assertEquals(mine > theirs ? "You won this match" : mine < theirs ? "You lost this match"
                : "Match result is draw", text(activity, R.id.end_title));

        // link_end_result returns to MainActivity, which opens that tournament
        activity.findViewById(R.id.link_end_result).performClick();
        assertTrue(activity.isFinishing());
        // Feeds GameActivity's result code and data back to home as the answer to the play intent;
        // after that, home starts the tournament screen.
        shadowOf(main).receiveResult(play, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TournamentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(match.getTournamentId(), next.getIntExtra("id", 0));
    }

    @Test
    public void backCancelsTheMatchWithoutSaving() throws Exception {
        // as the game reports its end, 1.6 s before the end screen; the cancel comes first
        ((GameCallback) field(game, "callback")).updateGameStatus(1);
        activity.onBackPressed();
        // The confirmation is a platform AlertDialog, so ShadowAlertDialog finds it.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Cancel Match?", ((TextView) dialog.findViewById(R.id.alert_header_title)).getText().toString());
        assertFalse(gameView.isRunning());
        dialog.findViewById(R.id.approve_positive).performClick();
        assertTrue(activity.isFinishing());
        // Gives 2 s on both clocks for anything the reported end had scheduled, before the match
        // rows are read.
        run(2000);
        int id = play.getIntExtra("id", 0);
        for (Match m : matches()) {
            if (m.getId() == id) {
                assertTrue(m.getStatus() < 5);
            }
        }
    }

    // A drag from the bow towards the target's centre against the wind, a hold while the bow settles, the release.
    private void shoot() throws Exception {
        Bow bow = field(game, "bow");
        Meta meta = field(game, "meta");
        Wind wind = field(game, "wind");
        // The drag starts at the centre of the bow.
        float x = bow.posX + bow.width / 2;
        float y = bow.posY + bow.height / 2;
        // The drag vector is the target position minus the wind speed, half the bow's size and the
        // bow's target offset; for example meta.posX 500, wind.speedX 4, width 40 and targetX 100
        // give dx = 500 − 4 − 20 − 100 = 376.
        float dx = meta.posX - wind.speedX - bow.width / 2 - bow.targetX;
        float dy = meta.posY - wind.speedY - bow.height / 2 - bow.targetY;
        FirstRun.touch(gameView, MotionEvent.ACTION_DOWN, x, y);
        // Ten moves, each a tenth further along and 20 ms apart, so the drag takes about 200 ms
        // and ends at (x + dx, y + dy).
        for (int step = 1; step <= 10; step++) {
            FirstRun.touch(gameView, MotionEvent.ACTION_MOVE, x + dx * step / 10, y + dy * step / 10);
            run(20);
        }
        run(1200);
        FirstRun.touch(gameView, MotionEvent.ACTION_UP, x + dx, y + dy);
        run(300);
    }

    // real time for the game thread, the same time on the main looper's clock
    private static void run(long ms) throws InterruptedException {
        // Works in 20 ms slices, rounding up: run(50) takes 3 slices, or 60 ms.
        for (long t = 0; t < ms; t += 20) {
            Thread.sleep(20);
            // idleFor moves the paused looper clock on, and runs the tasks and frame callbacks due
            // in that slice.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * Null once no player is to move; the loops in setUp and the play test treat that as the game
     * being over.
     */
    private GamePlayer active() throws Exception {
        return field(game, "active");
    }

    /**
     * Counts the matches of the same tournament and round that are still below status 5; 0 means
     * the whole round is saved.
     */
    private int unplayed(Match match) throws Exception {
        int count = 0;
        for (Match m : matches()) {
            if (m.getTournamentId() == match.getTournamentId() && m.getRound() == match.getRound() && m.getStatus() < 5) {
                count++;
            }
        }
        return count;
    }

    private static List<Match> matches() throws Exception {
        AppDatabase database = AppDatabase.getInstance(RuntimeEnvironment.getApplication(), null);
        ExecutorService executor = Executors.newSingleThreadExecutor();  // Room refuses the main thread
        try {
            // Reads every match again on each call, so the pollers see rows written since the last
            // poll; get() waits without a time limit.
            return executor.submit(() -> database.getMatchDao().readAll()).get();
        } finally {
            executor.shutdown();
        }
    }

    /**
     * getDeclaredField only searches the runtime class itself, not its superclasses; a wrong T
     * shows up as a ClassCastException where the caller uses the value.
     */
    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
