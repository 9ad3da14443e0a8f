/*
 * Holder for one ranking row, which StatsDetailsAdapter reads field by field according to the
 * table's title. The integer counts default to 0 when unset, so a missing count shows as 0, while
 * the string fields stay null.
 */
package com.selrabex.cricketlive.livecrickettv.cricketlivetv.model;

/**
 * One player's row of a stats ranking. Counts are numbers; averages, rates and economy come as
 * the server formats them.
 */
public class StateInfoModel {

    public String playerName;
    public String team;
    public String opponentShortName;
    public int matches;
    public int innings;
    public int runs;
    /**
     * The raw ball count. The bowling tables turn it into overs through AppUtils.ballsToOvers; the
     * highest-score table shows it as is.
     */
    public int balls;
    public int maidens;
    public int wickets;
    /**
     * Shown only by the most-5-wickets-haul table.
     */
    public int wktHauls;
    public int hundreds;
    public int fifties;
    public int fours;
    public int sixes;
    /**
     * avg, sr and econ are shown exactly as received; nothing here rounds them.
     */
    public String avg;
    public String sr;
    public String econ;

    public String getPlayerName() {
        return playerName;
    }

    public String getTeam() {
        return team;
    }

    public String getOpponentShortName() {
        return opponentShortName;
    }

    public int getMatches() {
        return matches;
    }

    public int getInnings() {
        return innings;
    }

    public int getRuns() {
        return runs;
    }

    public int getBalls() {
        return balls;
    }

    public int getMaidens() {
        return maidens;
    }

    public int getWickets() {
        return wickets;
    }

    public int getWktHauls() {
        return wktHauls;
    }

    public int getHundreds() {
        return hundreds;
    }

    public int getFifties() {
        return fifties;
    }

    public int getFours() {
        return fours;
    }

    public int getSixes() {
        return sixes;
    }

    public String getAvg() {
        return avg;
    }

    public String getSr() {
        return sr;
    }

    public String getEcon() {
        return econ;
    }
}
