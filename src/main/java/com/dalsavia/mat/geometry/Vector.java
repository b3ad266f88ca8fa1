/*
 * Plain mutable 2D point with public float x and y coordinates.
 */
package com.dalsavia.mat.geometry;

public class Vector {

    public float x;
    public float y;
}
