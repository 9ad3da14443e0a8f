/*
 * Holder for one bowler entry. The name sits at the top level and every figure sits in the nested
 * Attributes object, all kept as strings, so no arithmetic happens here.
 */
package com.selrabex.cricketlive.livecrickettv.cricketlivetv.model;

/**
 * A bowler of a live or past innings: the short name and the figures in its attributes.
 */
public class LivePastBowlerModel {

    public String shortName;
    /**
     * Null unless set, so callers that read figures through getAttributes must allow for it.
     */
    public Attributes attributes;

    public static class Attributes {
        public String overs;
        public String maiden;
        public String runs;
        public String wickets;
        public String econ;

        public String getOvers() {
            return overs;
        }

        public String getMaiden() {
            return maiden;
        }

        public String getRuns() {
            return runs;
        }

        public String getWickets() {
            return wickets;
        }

        public String getEcon() {
            return econ;
        }
    }

    public String getShortName() {
        return shortName;
    }

    public Attributes getAttributes() {
        return attributes;
    }
}
