/*
 * Gson fills headers and groups from the keys of the same names. Both stay null if the answer
 * lacks them.
 */
package com.selrabex.cricketlive.livecrickettv.cricketlivetv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A points table: the column headers and the groups of teams.
 */
public class InteractivePoints {

    @SerializedName("headers")
    @Expose
    public List<String> headers = null;
    @SerializedName("groups")
    @Expose
    public List<Group> groups = null;

    public List<String> getHeaders() {
        return headers;
    }

    public List<Group> getGroups() {
        return groups;
    }
}
