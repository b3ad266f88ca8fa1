/*
 * Holds a package-visible ArrayList of Body instances and nothing else.
 */
package com.dalsavia.mat.graphic;

import java.util.ArrayList;

public class Board {
    ArrayList<Body> bodies;
}
