/*
 * Computes the machine epsilon for double once, at class load, by repeated halving, and exposes it
 * as E.
 */
package com.dalsavia.mat.geometry;

public final class Epsilon {

    private Epsilon(){

    }

    public static final double compute(){

        double E = 0.5;

        // Stops at 2^-53, because 1.0 + 2^-52 still exceeds 1.0 but 1.0 + 2^-53 rounds back to
        // 1.0.
        while (1.0 + E > 1.0) {

            E *= 0.5;
        }
        return E;
    }

    // Primitive epsilon
    public static final double E = compute();
}
