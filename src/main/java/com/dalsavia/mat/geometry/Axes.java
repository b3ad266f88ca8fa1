/*
 * Declares Axes, which holds a single private int field named axes.
 */
package com.dalsavia.mat.geometry;

public class Axes {

    private int axes;
}
