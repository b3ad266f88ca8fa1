package com.dalsavia.archeryleague.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.dalsavia.mat.Camera;
import com.dalsavia.mat.Engine;
import com.dalsavia.mat.GameView;
import com.dalsavia.mat.graphic.RoundedRect;
import com.dalsavia.mat.timer.RunTimer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

// The scoring rules of a 2-set match, home side human (touches), away side AI (its timers on the looper's clock).
// The frame loop runs only where a test calls it, so elsewhere the bow stays where a test puts it when the arrow is loosed.
// The last tests take the engine's own pieces: its frame loop, camera, rounded rect and run timer.
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    private Game game;
    private Bow bow;
    private Meta meta;
    private Wind wind;
    private GamePlayer home;
    private GamePlayer away;
    private int status;

    @Before
    public void setUp() throws Exception {
        ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        game = new Game(activity, new FrameLayout(activity), 2);
        game.setCallback(new GameCallback() {
            @Override
            public void updateScore(GamePlayer playerTop, GamePlayer playerBottom) {
            }

            @Override
            public void updateGameStatus(int event) {
                status = event;
            }
        });
        game.onCreate(null);
        game.onResume();
        game.startGame(1, 11, 12, 8f, 8f);
        bow = field("bow");
        meta = field("meta");
        wind = field("wind");
        home = field("aPlayer");
        away = field("bPlayer");
    }

    @SuppressWarnings("unchecked")
    private <T> T field(String name) throws Exception {
        Field field = Game.class.getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(game);
    }

    // puts the bow so that its centre plus the wind lands `rings` ring widths right of the target's centre
    private void aim(float rings) {
        bow.posX = meta.posX + rings * meta.getDistance() - bow.width / 2 - wind.speedX;
        bow.posY = meta.posY - bow.height / 2 - wind.speedY;
    }

    private boolean touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return game.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private void human(float rings) {
        aim(rings);
        touch(MotionEvent.ACTION_DOWN, 200, 300);
        touch(MotionEvent.ACTION_UP, 200, 300);
    }

    // the host's frame loop: two seconds of updates
    private void frames() {
        for (int frame = 0; frame < 120; frame++) {
            game.onUpdate();
        }
    }

    private void ai(float rings) {
        aim(rings);
        awaitAi();
    }

    // runs the looper's clock until the AI has loosed its arrow (its delay and break time are at most 5.5 s)
    private void awaitAi() {
        int shots = away.getShoot();
        int set = away.getSet();
        for (int i = 0; i < 100 && away.getShoot() == shots && away.getSet() == set; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertFalse("the AI did not shoot", away.getShoot() == shots && away.getSet() == set);
    }

    @Test
    public void dragAimsTheBow() {
        frames();
        touch(MotionEvent.ACTION_DOWN, 200, 300);
        touch(MotionEvent.ACTION_MOVE, 170, 240);
        frames();  // the finger held still: the bow settles where it points, give or take its sway
        assertEquals(bow.targetX, bow.posX, 20);
        assertEquals(bow.targetY, bow.posY, 20);
    }

    @Test
    public void ringPointsAndWind() {
        human(0.5f);
        human(5.5f);
        human(9.5f);
        assertEquals(Arrays.asList(10 + 5 + 1), home.getSets());

        // the bow's centre on the target's centre: a wind of 3 ring widths carries the arrow to the 7
        wind.speedX = 3 * meta.getDistance();
        wind.speedY = 0;
        bow.posX = meta.posX - bow.width / 2;
        bow.posY = meta.posY - bow.height / 2;
        awaitAi();
        assertEquals(7, away.getPoints());
    }

    @Test
    public void missAndNearMiss() {
        // between 10 and 12 rings out a release does nothing: the arrow is not used up
        human(11);
        assertEquals(0, home.getShoot());
        // further out the arrow is used up for 0 points
        human(13);
        assertEquals(1, home.getShoot());
        assertEquals(0, home.getPoints());
        human(0);
        assertEquals(10, home.getPoints());
    }

    @Test
    public void setPointsAndMatchEnd() throws Exception {
        human(0);
        human(0);
        human(0);
        ai(9.5f);
        ai(9.5f);
        ai(9.5f);
        assertEquals(1, home.getScore());
        assertEquals(0, away.getScore());
        assertSame(home, field("active"));

        // a tied set gives no point; the match ends after the second set
        human(5.5f);
        human(5.5f);
        human(5.5f);
        ai(5.5f);
        ai(5.5f);
        ai(5.5f);
        assertEquals(Arrays.asList(30, 15), home.getSets());
        assertEquals(Arrays.asList(3, 15), away.getSets());
        assertEquals(1, home.getScore());
        assertEquals(0, away.getScore());
        assertEquals(Game.STATUS_FINISHED, status);
        assertNull(field("active"));
        assertFalse(touch(MotionEvent.ACTION_DOWN, 200, 300));
    }

    // the frame loop on its own thread: 50 ms frames count as about 20 a second, and a frame that throws
    // is logged and still waits its frame period
    @Test
    public void gameLoopRealRateAndFailingFrames() throws Exception {
        AtomicInteger rate = new AtomicInteger();
        AtomicInteger updates = new AtomicInteger();
        AtomicBoolean failing = new AtomicBoolean();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameView view = new GameView(activity);
        view.setEngine(new Engine(activity) {
            @Override
            public void onUpdate() {
                updates.incrementAndGet();
                if (failing.get()) {
                    throw new IllegalStateException("frame");
                }
            }

            @Override
            public void onRender(Canvas canvas) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                }
            }

            @Override
            protected void setFps(int value) {
                rate.set(value);
            }
        });
        view.resume();
        for (int i = 0; i < 100 && rate.get() == 0; i++) {
            Thread.sleep(50);
        }
        assertEquals(20, rate.get(), 10);

        failing.set(true);
        Thread.sleep(100);
        updates.set(0);
        Thread.sleep(500);
        view.pause();
        assertTrue(updates.get() + " updates in 500 ms", updates.get() < 100);
        assertTrue(ShadowLog.getLogsForTag("GameView").stream().anyMatch(log -> log.throwable != null));
    }

    // a followed body near the world's right and bottom edges: the camera stops at them
    @Test
    public void cameraStaysInTheWorld() {
        Camera camera = new Camera(0, 0, 100, 100, 1000, 1000);
        Wind body = new Wind(1f);
        body.posX = 990;
        body.posY = 990;
        camera.follow(body, 50, 50);
        camera.update();
        assertEquals(900, camera.getxView(), 0);
        assertEquals(900, camera.getyView(), 0);
    }

    // a rounded rect away from the origin draws over the box that takes its touches
    @Test
    public void roundedRectFillsItsTouchBox() {
        RoundedRect rect = new RoundedRect(100, 200, 60, 40, 10, 10, false);
        RectF drawn = new RectF();
        rect.draw(new Canvas() {
            @Override
            public void drawPath(Path path, Paint paint) {
                path.computeBounds(drawn, true);
            }
        });
        assertEquals(new RectF(rect.posX, rect.posY, rect.posX + rect.width, rect.posY + rect.height), drawn);
    }

    // past its break time the run timer calls the break listener once and counts on
    @Test
    public void runTimerBreaksOnce() throws Exception {
        RunTimer timer = new RunTimer(7000L, 1f);
        int[] breaks = {0};
        timer.addBreakTimeListener(() -> breaks[0]++);
        timer.setBreakTime(100);
        timer.start();
        Thread.sleep(200);
        timer.update();
        timer.update();
        timer.update();
        assertEquals(1, breaks[0]);
    }
}
