/*
 * Maps a group's teams array. teams stays null when the key is missing, so readers must check it
 * before iterating.
 */
package com.selrabex.cricketlive.livecrickettv.cricketlivetv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One group of a points table with its teams' rows.
 */
public class Group {

    @SerializedName("teams")
    @Expose
    public List<Team> teams = null;

    public List<Team> getTeams() {
        return teams;
    }
}
