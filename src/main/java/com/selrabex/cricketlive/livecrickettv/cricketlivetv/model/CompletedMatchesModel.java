/*
 * A data holder shared by the upcoming, live and completed lists, saved whole when a match is
 * tapped. The scalar fields are strings and stay null unless set. The two player lists start out
 * as empty lists.
 */
package com.selrabex.cricketlive.livecrickettv.cricketlivetv.model;

import java.util.ArrayList;

/**
 * One row of a match list. Type "0" is a match and "1" a native-ad row. Match rows carry the
 * teams, their short names and flags, when and where the match is played, and both teams' players.
 */
public class CompletedMatchesModel {

    public String type;
    public String matchName;
    /**
     * date and time are kept as separate strings; this class does no parsing.
     */
    public String date;
    public String time;
    public String startTime;
    public String venue;
    public String team1;
    public String team2;
    public String t1ShortName;
    public String t2ShortName;
    public String t1Flag;
    /**
     * Named t2Falg, unlike t1Flag; getT2Falg returns it.
     */
    public String t2Falg;
    /**
     * Initialised here, so a fresh instance holds empty lists rather than null.
     */
    public ArrayList<String> team1Player = new ArrayList<>();
    public ArrayList<String> team2Player = new ArrayList<>();

    public String getType() {
        return type;
    }

    public String getMatchName() {
        return matchName;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getVenue() {
        return venue;
    }

    public String getTeam1() {
        return team1;
    }

    public String getTeam2() {
        return team2;
    }

    public String getT1ShortName() {
        return t1ShortName;
    }

    public String getT2ShortName() {
        return t2ShortName;
    }

    public String getT1Flag() {
        return t1Flag;
    }

    public String getT2Falg() {
        return t2Falg;
    }

    public ArrayList<String> getTeam1Player() {
        return team1Player;
    }

    public ArrayList<String> getTeam2Player() {
        return team2Player;
    }
}
