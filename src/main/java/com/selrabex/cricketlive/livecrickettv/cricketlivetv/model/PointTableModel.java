/*
 * Top-level type for parsing the points-table answer. Callers reach the table through
 * getData().getInteractivePoints().
 */
package com.selrabex.cricketlive.livecrickettv.cricketlivetv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The GraphQL answer of the points-table query: everything sits under "data".
 */
public class PointTableModel {

    @SerializedName("data")
    @Expose
    public Data data;

    public Data getData() {
        return data;
    }
}
