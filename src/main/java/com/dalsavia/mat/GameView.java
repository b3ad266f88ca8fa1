package com.dalsavia.mat;

import android.content.Context;
import android.graphics.Canvas;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class GameView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
	private static final String TAG = GameView.class.getSimpleName();
	private Thread gameThread;
	private SurfaceHolder holder;
	private volatile boolean running;


    // Game loop timing
    private static final int MAX_FPS = 60;
    // Max number of frames we can skip
    private static final int MAX_FRAME_SKIPS = 5;
    // Frame period
    private static final int FRAME_PERIOD = 1000 / MAX_FPS;

    private long lastStatusStore = 0;
    // tells us how often (in ms) we should store our stats
    private static final int STAT_INTERVAL = 1000;
    // number of frames used to work out the average FPS
    private static final int FPS_HISTORY_NR = 10;
    // the timer used to track the elapsed time since stats were last stored
    private long statusIntervalTimer = 0l;
    // the total number of frames skipped since the game started
    private long totalFramesSkipped = 0l;
    // the number of frames skipped in the most recent period
    private long framesSkippedPerStatCycle = 0l;

    // No of complete frames in every statistics gathering cycle
    private int frameCountPerStatCycle = 0;
    private long totalFrameCount = 0l;

    // Keep track of the actual number of frames displayed on the screen per second.
    private double fpsStore[];
    private long statsCount = 0;
    private double averageFps = 0.0;
	private Engine engine;

	public Engine getEngine() {
		return this.engine;
	}

	public void setEngine(Engine engine){
		this.engine = engine;
		this.initHolder();
		this.engine.onCreate(null);
	}

	public GameView(Context context) {
		super(context);
		setFocusable(true);
	}

	private void initHolder(){
		this.holder = getHolder();
		this.holder.addCallback(this);
	}

    @Override
    public void run() {
        long beginTime;        // the time when the cycle begun
        long timeDiff;        // the time it took for the cycle to execute
		int sleepTime;        // ms to sleep (<0 if we're behind)
		int framesSkipped; 		// number of frames being skipped

        Log.d(TAG, "Starting game loop");
        initTimingElements();

        sleepTime = 0;

		while (running) {
			Canvas canvas = null;
			try {
				canvas = this.holder.lockCanvas();
				synchronized (this.holder) {
				beginTime = System.currentTimeMillis();
				framesSkipped = 0;  // resetting the frames skipped
				// update game state and draw it on the canvas

                this.engine.onUpdate();
                this.engine.onRender(canvas);
				// calculate how long did the cycle take

				timeDiff = System.currentTimeMillis() - beginTime;
				// calculate sleep time
				sleepTime = (int) (FRAME_PERIOD - timeDiff);

				if (sleepTime > 0) {
					// if sleepTime > 0 we're OK
					try {
						// send the thread to sleep for a short period
						// very useful for battery saving
						Thread.sleep(sleepTime);
					} catch (InterruptedException e) {}
				}

				while (sleepTime < 0 && framesSkipped < MAX_FRAME_SKIPS) {
					// we need to catch up
					// update without rendering
					this.engine.onUpdate();
					// add frame period to check if in next frame

					sleepTime += FRAME_PERIOD;
					framesSkipped++;
				}
				// for statistics
				framesSkippedPerStatCycle += framesSkipped;
				// calling the routine to store the gathered statistics
				storeStats();
				}
            } catch (Exception e) {
				Log.e(TAG, "Game loop error", e);
				try {
					Thread.sleep(FRAME_PERIOD);
				} catch (InterruptedException ie) {}
            } finally {
                // in case of an exception the surface is not left in
                // an inconsistent state
                if (canvas != null) {
					// render state to the screen
                    holder.unlockCanvasAndPost(canvas);
                }
            }// end finally
        }
    }

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		pause();
	}

	public void pause() {
		Log.e("PAUSE:", "joining thread");
		this.running = false;
		this.engine.onPause();
		try {
			gameThread.join();
		} catch (InterruptedException e) {
			Log.e("Error:", "joining thread");
		}
	}

	public void resume() {
		this.running = true;
		gameThread = new Thread(this);
		gameThread.start();
		this.engine.onResume();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return this.engine.onTouchEvent(event);
	}

	public boolean isRunning() {
		return this.running;
	}

	/**
     * The statistics:
     *      - the number of frames skipped
     *      - the number of rendered frames per second
     *      - the total number of frames since the game started
     */
    private void storeStats() {
        frameCountPerStatCycle++;
        totalFrameCount++;

        // advance the stats timer by the real time since the last frame
        long now = System.currentTimeMillis();
        statusIntervalTimer += now - lastStatusStore;
        lastStatusStore = now;

        if (statusIntervalTimer >= STAT_INTERVAL) {
            // calculate the actual frames per status check interval
            double actualFps = frameCountPerStatCycle;

            //stores the latest fps in the array
            fpsStore[(int) statsCount % FPS_HISTORY_NR] = actualFps;

            // increase the number of times statistics was calculated
            statsCount++;

            double totalFps = 0.0;
            // sum up the stored fps values
            for (int i = 0; i < FPS_HISTORY_NR; i++) {
                totalFps += fpsStore[i];
            }
            // obtain the average
            if (statsCount < FPS_HISTORY_NR) {
                // in case of the first 10 triggers
                averageFps = totalFps / statsCount;
            } else {
                averageFps = totalFps / FPS_HISTORY_NR;
            }
            totalFramesSkipped += framesSkippedPerStatCycle;
            // reset the counters after the calculations
            framesSkippedPerStatCycle = 0;
            statusIntervalTimer = 0;
            frameCountPerStatCycle = 0;

			this.engine.setFps((int) averageFps);
        }
    }

    /**
     * Called at the start of the game loop to
     * initialise the timing elements
     */
    private void initTimingElements() {
        // initialise timing elements for stats
        fpsStore = new double[
                FPS_HISTORY_NR];
        lastStatusStore = System.currentTimeMillis();
        for (int i = 0; i < FPS_HISTORY_NR; i++) {
            fpsStore[i] = 0.0;
        }
        Log.d(TAG + ".initTimingElements()",
                "Timing elements for stats initialised");
    }

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		this.engine.onMeasure(widthMeasureSpec, heightMeasureSpec);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
