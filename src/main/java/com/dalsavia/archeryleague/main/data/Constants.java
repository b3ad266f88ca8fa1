/*
 * Holds shared string constants: plain field and parameter keys such as id, name, season and
 * country, plus a group of ACTION_ values that each spell a short lowercase action word.
 */
package com.dalsavia.archeryleague.main.data;

public class Constants {

    public static final String ID = "id";
    public static final String IDENT = "ident";
    public static final String NAME = "name";
    public static final String QUERY = "query";
    public static final String REFERENCE = "reference";
    public static final String SEASON = "season";
    public static final String LOGO = "logo";
    public static final String COLOR = "color";
    public static final String PATH = "path";
    public static final String TYPE = "type";
    public static final String VALUE = "value";
    public static final String COUNTRY = "country";
    /**
     * The ACTION_ constants form their own group, separate from the field keys above, each holding
     * one lowercase word.
     */
    public static final String ACTION_RESET = "reset";
    public static final String ACTION_OK = "ok";
    public static final String ACTION_ERROR = "error";
    public static final String ACTION_SELECT = "select";
    public static final String ACTION_RATE = "rate";
    public static final String ACTION_CREATE = "create";

}
