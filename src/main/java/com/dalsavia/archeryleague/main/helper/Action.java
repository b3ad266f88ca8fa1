/*
 * Shared constants: two action name strings and one boolean flag.
 */
package com.dalsavia.archeryleague.main.helper;

public class Action {

    public static final String ACTION_REFRESH = "refresh";
    public static final String ACTION_UPDATE = "update";

    public static final boolean DECODED = true;
}
