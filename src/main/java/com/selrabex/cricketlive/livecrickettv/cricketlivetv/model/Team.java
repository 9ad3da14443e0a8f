/*
 * Maps one JSON object onto fields through Gson. Each @SerializedName key fills the field carrying
 * it, and the getters and setters read and write those same public fields.
 */
package com.selrabex.cricketlive.livecrickettv.cricketlivetv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Team {

    /**
     * This is a boxed Boolean, so a missing or null key leaves it null. Unboxing it into a boolean
     * would then throw NullPointerException.
     */
    @SerializedName("isQualified")
    @Expose
    public Boolean isQualified;
    @SerializedName("matchScheduleDetails")
    @Expose
    public MatchScheduleDetails matchScheduleDetails;
    @SerializedName("pointsRowValues")
    @Expose
    public List<String> pointsRowValues = null;

    public Boolean getIsQualified() {
        return isQualified;
    }

    public void setIsQualified(Boolean isQualified) {
        this.isQualified = isQualified;
    }

    public MatchScheduleDetails getMatchScheduleDetails() {
        return matchScheduleDetails;
    }

    public void setMatchScheduleDetails(MatchScheduleDetails matchScheduleDetails) {
        this.matchScheduleDetails = matchScheduleDetails;
    }

    public List<String> getPointsRowValues() {
        return pointsRowValues;
    }

    public void setPointsRowValues(List<String> pointsRowValues) {
        this.pointsRowValues = pointsRowValues;
    }

}
