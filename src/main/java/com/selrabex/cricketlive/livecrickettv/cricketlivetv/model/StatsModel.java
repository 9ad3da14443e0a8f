/*
 * A bean with a getter and setter per field, describing one category row or one header.
 * StatsDetailsAdapter compares title, ignoring case, against localized string resources to choose
 * which fields fill each column, so a row binds only when its title equals one of those texts.
 */
package com.selrabex.cricketlive.livecrickettv.cricketlivetv.model;

import java.io.Serializable;

/**
 * One row of the stats categories: a header, or a category with the identify the stats server
 * takes, the player type and up to four column labels. Serializable, as it travels in an Intent.
 */
public class StatsModel implements Serializable {

    /**
     * Every field is a String or a boolean, so default Java serialization covers the whole object.
     */
    public String title;
    public String identify;
    public String type;
    public String labelFirst;
    public String labelSecond;
    public String labelThird;
    public String labelFourth;
    /**
     * Defaults to false, so a row counts as a category unless setHeader(true) is called.
     */
    public boolean header;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIdentify() {
        return identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLabelFirst() {
        return labelFirst;
    }

    public void setLabelFirst(String labelFirst) {
        this.labelFirst = labelFirst;
    }

    public String getLabelSecond() {
        return labelSecond;
    }

    public void setLabelSecond(String labelSecond) {
        this.labelSecond = labelSecond;
    }

    public String getLabelThird() {
        return labelThird;
    }

    public void setLabelThird(String labelThird) {
        this.labelThird = labelThird;
    }

    public String getLabelFourth() {
        return labelFourth;
    }

    public void setLabelFourth(String labelFourth) {
        this.labelFourth = labelFourth;
    }

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }
}
