/*
 * Gson maps the JSON key interactivePoints onto this field. @Expose keeps the field included when
 * Gson is built to honour only exposed fields.
 */
package com.selrabex.cricketlive.livecrickettv.cricketlivetv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "data" object of the points-table answer, holding the query's interactivePoints alias.
 */
public class Data {

    @SerializedName("interactivePoints")
    @Expose
    public InteractivePoints interactivePoints;

    public InteractivePoints getInteractivePoints() {
        return interactivePoints;
    }
}
