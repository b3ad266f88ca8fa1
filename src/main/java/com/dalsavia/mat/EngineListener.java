/*
 * Lifecycle callbacks an engine implements: create, measure, per-frame update and render, pause
 * and resume.
 */
package com.dalsavia.mat;

import android.graphics.Canvas;
import android.os.Bundle;

interface EngineListener {
    void onCreate(Bundle savedInstanceState);
    void onMeasure(float widthMeasureSpec, float heightMeasureSpec);
    void onUpdate();
    void onRender(Canvas canvas);
    void onPause();
    void onResume();
}
