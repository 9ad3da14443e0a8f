/*
 * Holds a year, a team name and a venue as strings, with a getter and a setter for each field, and
 * supports Java serialization.
 */
package com.selrabex.cricketlive.livecrickettv.cricketlivetv.model;

import java.io.Serializable;

public class WinnerModel implements Serializable {

    /**
     * All three fields start as empty strings. The getters therefore return non-null values unless
     * a setter has been passed null.
     */
    public String year = "";
    public String teamName= "";
    public String venue= "";

    public String getTeamName() {
        return teamName;
    }

    public String getVenue() {
        return venue;
    }

    public String getYear() {
        return year;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public void setYear(String year) {
        this.year = year;
    }


}
