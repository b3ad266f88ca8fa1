/*
 * Map body that gathers blocks, bitmaps and drawables in lists and renders through an offscreen
 * canvas. generate allocates an ARGB_8888 bitmap sized from width and height and binds cacheCanvas
 * to it, so anything drawn on cacheCanvas afterwards lands in that bitmap. Blocks are looked up by
 * id.
 */
package com.dalsavia.mat.graphic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public class Map extends Body{

    protected ArrayList<Block> blocks;
    protected ArrayList<Bitmap> bitmaps;
    protected ArrayList<Drawable> drawables;

    protected Context context;

    protected Canvas cacheCanvas;

    protected Bitmap.Config config;

    protected Rect rect;

    protected Paint paint;

    protected Map(){

        posX = 0;
        posY = 0;

        this.blocks = new ArrayList<>();
        this.bitmaps = new ArrayList<>();
        this.drawables = new ArrayList<>();

        this.cacheCanvas = new Canvas();
        this.config = Bitmap.Config.ARGB_8888;

        this.rect = new Rect();

        paint = new Paint();
        this.paint.setColor(Color.WHITE);
        this.paint.setStyle(Paint.Style.STROKE);
    }

    protected Map(Context context){
        this();
        this.context = context;
    }

    @Override
    public void draw(Canvas canvas) {

    }

    protected void generate() throws MapNotFoundException {

        // width and height are truncated to int, so 99.7 gives 99 pixels; a size under 1 makes
        // Bitmap.createBitmap throw IllegalArgumentException.
        bitmap = Bitmap.createBitmap((int)width, (int)height, config);
        this.cacheCanvas.setBitmap(bitmap);
    }

    public void addBlock(Block block){
        this.blocks.add(block);
    }

    public void addBitmap(Bitmap bitmap){
        this.bitmaps.add(bitmap);
    }

    public void addDrawable(Drawable drawable){
        this.drawables.add(drawable);
    }

    /**
     * Linear scan in insertion order: the first block with a matching id wins, and null means no
     * match.
     */
    public Block getBlockById(int id){

        for(Block block : blocks){

            if(block.getId() == id){
                return  block;
            }
        }
        return null;
    }
}
