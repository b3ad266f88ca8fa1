/*
 * Describes one promotion or relegation rule of a tournament phase: an int type code from the
 * constants below, a reference kind, a position within a group, and display data. The type code
 * drives everything derived here. getTypeName gives a label, and setColorByType and
 * setReferenceNameByType write the color and referenceName fields from it. getOpposite maps a code
 * to its mirror rule, and the is-methods classify it. Ranking.updatePromotionsForGroup reads
 * reference, phaseId, groupa and position to attach the rule to a table row.
 */
package com.dalsavia.archeryleague.tournament.model;

public class Promotion extends Model {

    /**
     * Values for reference; only REFERENCE_POSITION is acted on by Ranking, which then matches
     * rows by phaseId, group and position.
     */
    public final static String REFERENCE_POSITION = "position";
    public final static String REFERENCE_TEAM = "team";

    /**
     * Type codes stored in type; getOpposite pairs most promotion kinds with a relegation kind of
     * the same scope.
     */
    public final static int PROMOTION = 1;
    public final static int PROMOTION_PLAY_OFF = 2;
    public final static int PROMOTION_LEAGUE_PLAY_OFF = 3;
    public final static int PROMOTION_DIVISION_PLAY_OFF = 4;
    public final static int PROMOTION_TO = 5;
    public final static int PROMOTION_TO_PLAY_OFF = 6;
    public final static int RELEGATION_DIVISION_PLAY_OFF = 7;
    public final static int RELEGATION_LEAGUE_PLAY_OFF = 8;
    public final static int RELEGATION_PLAY_OFF = 9;
    public final static int RELEGATION = 10;
    public final static int PROMOTION_CUSTOM = 99;

    private int type;
    private int tournamentId;
    private String tournamentName;
    private int season;
    private int seasonId;
    private int phase;
    private int phaseId;
    private String color;
    private String reference;
    private String referenceName;
    private int referenceId;
    /**
     * Group label compared with RankingItem.getGroupa when a position-based rule is matched to a
     * row; a null value matches no row.
     */
    private String groupa;

    /**
     * Table position the rule targets; 0 makes Ranking skip the rule.
     */
    private int position;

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

    public String getTournamentName() {
        return tournamentName;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    public int getSeason() {
        return season;
    }

    public void setSeason(int season) {
        this.season = season;
    }

    public int getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(int seasonId) {
        this.seasonId = seasonId;
    }

    public int getPhase() {
        return phase;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    public int getPhaseId() {
        return phaseId;
    }

    public void setPhaseId(int phaseId) {
        this.phaseId = phaseId;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public int getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(int referenceId) {
        this.referenceId = referenceId;
    }

    public String getReferenceName() {
        return referenceName;
    }

    public void setReferenceName(String referenceName) {
        this.referenceName = referenceName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getGroupa() {
        return groupa;
    }

    public void setGroupa(String groupa) {
        this.groupa = groupa;
    }

    /**
     * Maps every defined code to a label; any other code, 0 included, gives Unknown.
     */
    public String getTypeName() {
        switch (this.type) {
            case Promotion.PROMOTION:
                return "Promotion";
            case Promotion.PROMOTION_PLAY_OFF:
                return "Promotion Playoff";
            case Promotion.PROMOTION_LEAGUE_PLAY_OFF:
                return "Promotion League Playoff";
            case Promotion.PROMOTION_DIVISION_PLAY_OFF:
                return "Promotion Division Playoff";
            case Promotion.RELEGATION_PLAY_OFF:
                return "Relegation Playoff";
            case Promotion.RELEGATION_LEAGUE_PLAY_OFF:
                return "Relegation League Playoff";
            case Promotion.RELEGATION_DIVISION_PLAY_OFF:
                return "Relegation Division Playoff";
            case Promotion.RELEGATION:
                return "Relegation";
            case Promotion.PROMOTION_TO:
                return "Promotion To";
            case Promotion.PROMOTION_TO_PLAY_OFF:
                return "Promotion To Playoff";
            case Promotion.PROMOTION_CUSTOM:
                return "Custom";
            default:
                return "Unknown";
        }
    }

    /**
     * Promotion playoffs of every scope share one color, as do relegation playoffs;
     * PROMOTION_CUSTOM has no case, so it and unknown codes get the default color.
     */
    public void setColorByType() {
        switch (this.type) {
            case Promotion.PROMOTION:
                setColor("#499b28");
                break;
            case Promotion.PROMOTION_PLAY_OFF:
                setColor("#6dd347");
                break;
            case Promotion.PROMOTION_LEAGUE_PLAY_OFF:
            case Promotion.PROMOTION_DIVISION_PLAY_OFF:
                setColor("#6dd347");
                break;
            case Promotion.RELEGATION_PLAY_OFF:
                setColor("#ff982b");
                break;
            case Promotion.RELEGATION_LEAGUE_PLAY_OFF:
            case Promotion.RELEGATION_DIVISION_PLAY_OFF:
                setColor("#ff982b");
                break;
            case Promotion.RELEGATION:
                setColor("#ff0000");
                break;
            case Promotion.PROMOTION_TO:
                setColor("#0067bc");
                break;
            case Promotion.PROMOTION_TO_PLAY_OFF:
                setColor("#44abff");
                break;
            default:
                setColor("#8a9196");
        }
    }

    /**
     * Overwrites any existing referenceName with the type label, so call it after setType for the
     * label to match the current type.
     */
    public void setReferenceNameByType() {
        setReferenceName(getTypeName());
    }

    /**
     * Swaps each promotion kind with the relegation kind of the same scope, e.g.
     * PROMOTION_PLAY_OFF (2) gives RELEGATION_PLAY_OFF (9) and back. PROMOTION_TO,
     * PROMOTION_TO_PLAY_OFF, PROMOTION_CUSTOM and unknown codes give 0, which matches no type
     * constant.
     */
    public int getOpposite() {
        switch (this.type) {
            case Promotion.PROMOTION:
                return Promotion.RELEGATION;
            case Promotion.PROMOTION_PLAY_OFF:
                return Promotion.RELEGATION_PLAY_OFF;
            case Promotion.PROMOTION_LEAGUE_PLAY_OFF:
                return Promotion.RELEGATION_LEAGUE_PLAY_OFF;
            case Promotion.RELEGATION_PLAY_OFF:
                return Promotion.PROMOTION_PLAY_OFF;
            case Promotion.RELEGATION_LEAGUE_PLAY_OFF:
                return Promotion.PROMOTION_LEAGUE_PLAY_OFF;
            case Promotion.PROMOTION_DIVISION_PLAY_OFF:
                return Promotion.RELEGATION_DIVISION_PLAY_OFF;
            case Promotion.RELEGATION_DIVISION_PLAY_OFF:
                return Promotion.PROMOTION_DIVISION_PLAY_OFF;
            case Promotion.RELEGATION:
                return Promotion.PROMOTION;
            default:
                return 0;
        }
    }

    /**
     * True for exactly the four kinds without a playoff, relegation included; isForward and
     * isBackward split this set, and relegation is the only backward kind.
     */
    public boolean isDirectPromotion() {
        return this.type == Promotion.PROMOTION || this.type == Promotion.PROMOTION_TO
                || this.type == Promotion.RELEGATION || this.type == Promotion.PROMOTION_CUSTOM;
    }

    public boolean isForward() {
        return this.type == Promotion.PROMOTION || this.type == Promotion.PROMOTION_TO
                || this.type == Promotion.PROMOTION_CUSTOM;
    }

    public boolean isBackward() {
        return this.type == Promotion.RELEGATION;
    }

}
