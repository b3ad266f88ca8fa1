/*
 * Base game engine that holds the drawing size, paint, camera and frame rate, and reacts to
 * lifecycle calls. onCreate measures the host view or the display. onPause sets running to false
 * and writes state to the private "game" SharedPreferences. onResume sets running to true and
 * turns those preferences back into a Bundle passed to onRestore. The update, render and touch
 * hooks are defaults for subclasses to override.
 */
package com.dalsavia.mat;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.Map;

public class Engine implements EngineListener {
    protected ViewGroup holder;
    protected Activity context;
    protected boolean running;
    protected int width;
    protected int height;
    protected Camera camera;
    protected Paint paint;
    protected Bitmap background;
    /**
     * Colour onRender paints over the whole canvas when a subclass does not draw anything else.
     */
    protected int backgroundColor = Color.WHITE;
    protected int fps;
    /**
     * Display density, which can convert density-independent sizes to pixels.
     */
    protected float scale;

    public Engine(Activity context){
        this.context = context;
        this.scale = context.getResources().getDisplayMetrics().density;
    }

    public Engine(Activity context, ViewGroup holder)
    {
        this.context = context;
        this.holder = holder;
        this.scale = context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i("GAME", "onCreate");
        // Measured only when a host view was given. With the single-argument constructor, width
        // and height stay 0 until measure() is called.
        if(holder != null) {
            measure();
        }
        paint = new Paint();
    }

    /**
     * Falls back in order: the measured size, then the laid-out size, then the full display. Each
     * stage is used only when both dimensions are positive.
     */
    protected void measure(){
        if(holder != null) {
            int w = holder.getMeasuredWidth();
            int h = holder.getMeasuredHeight();
            if(w > 0 && h > 0){
                this.width = w;
                this.height = h;
            } else {
                w = holder.getWidth();
                h = holder.getHeight();
                if(w > 0 && h > 0){
                    this.width = w;
                    this.height = h;
                } else {
                  measureWithDisplayMetrics();
                }
            }

        }else{
            measureWithDisplayMetrics();
        }
    }

    /**
     * Uses the whole default display size, which can be larger than the area the game actually
     * draws in.
     */
    private void measureWithDisplayMetrics(){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        this.width = size.x;
        this.height = size.y;
    }

    @Override
    public void onMeasure(float widthMeasureSpec, float heightMeasureSpec) {
    }

    @Override
    public void onUpdate() {
    }

    @Override
    public void onRender(Canvas canvas) {
        canvas.drawColor(backgroundColor);
    }

    @Override
    public void onPause() {
        Log.i("GAME", "onPause");
        // running is cleared before saving, so isRunning reports false while state is being
        // written.
        this.running = false;
        this.save();
    }

    @Override
    public void onResume() {
        Log.i("GAME", "onResume");
        this.running = true;
        this.restore();
    }

    public boolean isRunning() {
        return this.running;
    }

    /**
     * Returning true consumes every touch event passed in.
     */
    public boolean onTouchEvent(MotionEvent event){
        return true;
    }

    public void resize(int width, int height){

    }

    protected int getFps() {
        return this.fps;
    }

    protected void setFps(int fps) {
        this.fps = fps;
    }

    /**
     * Copies a Bundle into SharedPreferences. A null value removes its key. Integer, Long, Boolean
     * and text values are written. A nested Bundle is saved by a recursive call, whose keys share
     * the same file and which applies its own editor. Any other type is skipped.
     */
    public void onSave(Bundle savedInstanceState){
        Log.i("GAME", "onSave");
        SharedPreferences.Editor editor = context.getSharedPreferences("game", Context.MODE_PRIVATE).edit();
        for (String key : savedInstanceState.keySet()) {
            Object value = savedInstanceState.get(key);
            if(value == null) {
                editor.remove(key);
            }
            else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof CharSequence) {
                editor.putString(key, value.toString());
            } else if (value instanceof Bundle) {
                this.onSave((Bundle) value);
            }
        }
        // apply() queues the write asynchronously, so the values may not be on disk yet when
        // onPause returns.
        editor.apply();
    }

    public void onRestore(Bundle bundle){
        Log.i("GAME", "onRestore");
    }

    private void save(){
        // The Bundle passed here is empty, so the loop in onSave writes nothing unless an override
        // of onSave supplies keys.
        this.onSave(new Bundle());
    }

    private void restore() {
        this.onRestore(getSavedBundle());
    }

    /**
     * Turns the stored preferences back into a Bundle of the same key names. Only Integer, Long,
     * Boolean and text values are copied; other stored types such as floats are left out.
     */
    private Bundle getSavedBundle(){

        Map<String, ?> all;

        all = context.getSharedPreferences("game", Context.MODE_PRIVATE).getAll();
        Bundle bundle = new Bundle();
        for (String key : all.keySet())
        {
            Object value = all.get(key);
            if(value == null){
                continue;
            }
            if (value instanceof Integer) {
                bundle.putInt(key, (int) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (long) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (boolean) value);
            } else if (value instanceof CharSequence) {
                bundle.putString(key, value.toString());
            } else if (value instanceof Bundle) {
                this.onSave((Bundle) value);
            }
        }
        return bundle;
    }
}
