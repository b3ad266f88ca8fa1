/*
 * Team record extending Model with rating, appearance, grouping and tournament-binding fields.
 * Besides plain accessors, getTeamBind builds a TeamBind from the team's own data, and
 * updateStatus guards status changes so that status 9 is kept once reached.
 */
package com.dalsavia.archeryleague.tournament.model;

public class Team extends Model {

    public final static String TAG = "Team";

    public final static float RATE_MAX = 9.9f;
    public final static float RATE_MIN = 0.5f;

    /**
     * Status value that updateStatus refuses to overwrite.
     */
    public final static int RATE_INCREMENTED_STATUS = 9;

    private int type;
    private float defaultRate;
    private float rate;
    private float form;

    private String shirt;
    private String logo;

    private String groupa;

    private String color;
    private String colorM;

    private String association;

    private String country;
    private int sport;

    private int tournamentId;

    private int reference;
    private int season;

    /**
     * Numeric bind, separate from the string drawBind; getTeamBind copies neither.
     */
    private int bind;

    private String drawBind;

    private int matchSide;

    public Team() {
    }


    public Team(String name){
        super(name);
    }

    public Team(int id, String name) {
        super(id, name);
    }

    public Team(String name, int ident){
        super(name);
        setIdent(ident);
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getSport() {
        return sport;
    }

    public void setSport(int sport) {
        this.sport = sport;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(int tournamentId) {
        this.tournamentId = tournamentId;
    }

    public int getReference() {
        return reference;
    }

    public void setReference(int reference) {
        this.reference = reference;
    }

    public int getSeason() {
        return season;
    }

    public void setSeason(int season) {
        this.season = season;
    }

    public String getGroupa() {
        return groupa;
    }

    public void setGroupa(String groupa) {
        this.groupa = groupa;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getColorM() {
        return colorM;
    }

    public void setColorM(String colorM) {
        this.colorM = colorM;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getShirt() {
        return shirt;
    }

    public void setShirt(String shirt) {
        this.shirt = shirt;
    }

    public float getDefaultRate() {
        return defaultRate;
    }

    public void setDefaultRate(float defaultRate) {
        this.defaultRate = defaultRate;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public float getForm() {
        return form;
    }

    public void setForm(float form) {
        this.form = form;
    }

    /**
     * Builds a new TeamBind on each call. The team id fills both reference and teamId, and
     * tournament id, name and status are copied; the team's own reference field is not used.
     */
    public TeamBind getTeamBind() {
        TeamBind teamBind = new TeamBind();
        teamBind.setTournamentId(getTournamentId());
        teamBind.setName(getName());
        teamBind.setReference(getId());
        teamBind.setTeamId(getId());
        teamBind.setStatus(this.getStatus());
        return teamBind;
    }

    public int getBind() {
        return bind;
    }

    public void setBind(int bind) {
        this.bind = bind;
    }

    public String getDrawBind() {
        return drawBind;
    }

    public void setDrawBind(String drawBind) {
        this.drawBind = drawBind;
    }

    public String getAssociation() {
        return association;
    }

    public void setAssociation(String association) {
        this.association = association;
    }

    public int getMatchSide() {
        return matchSide;
    }

    public void setMatchSide(int matchSide) {
        this.matchSide = matchSide;
    }

    /**
     * Applies the new status unless the current one equals RATE_INCREMENTED_STATUS, so this method
     * never moves a team off status 9. For example, current 9 with new 2 stays 9, and current 2
     * with new 9 becomes 9.
     */
    public void updateStatus(int status) {
        if (this.getStatus() != Team.RATE_INCREMENTED_STATUS) {
            this.setStatus(status);
        }
    }
}
