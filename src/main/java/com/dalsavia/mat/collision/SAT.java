/*
 * Declares SAT as a public class with no fields or methods.
 */
package com.dalsavia.mat.collision;

public class SAT {
}
