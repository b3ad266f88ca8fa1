/*
 * Checked exception carrying only a message, declared by Map.generate.
 */
package com.dalsavia.mat.graphic;

public class MapNotFoundException extends Exception {

    public MapNotFoundException(String message){
        super(message);
    }
}
