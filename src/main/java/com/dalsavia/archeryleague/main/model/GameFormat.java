/*
 * Description of a game data format. Only name and fileName are set, through the constructor; the
 * other fields have getters but nothing in this class assigns them, so an instance built here
 * returns null from the String getters and 0 from getType and getVersion.
 */
package com.dalsavia.archeryleague.main.model;

public class GameFormat {

    private String name;
    private String fileName;
    private String dataUrl;
    private int type;
    private int version;
    private String associationTournaments;
    private String countries;
    private String leagues;
    private String teams;

    public GameFormat(String name, String fileName) {
        this.name = name;
        this.fileName = fileName;
    }

    public String getName() {
        return name;
    }

    public String getFileName() {
        return fileName;
    }

    public String getDataUrl() {
        return dataUrl;
    }

    public int getType() {
        return type;
    }

    public int getVersion() {
        return version;
    }

    public String getAssociationTournaments() {
        return associationTournaments;
    }

    public String getCountries() {
        return countries;
    }

    public String getLeagues() {
        return leagues;
    }

    public String getTeams() {
        return teams;
    }
}
