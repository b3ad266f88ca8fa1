/*
 * Declares Vertices as a public class with no fields or methods.
 */
package com.dalsavia.mat.geometry;

public class Vertices {
}
