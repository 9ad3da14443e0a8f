package com.selrabex.cricketlive.livecrickettv.cricketlivetv.model;

/**
 * A team's match schedule in the points-table answer. Team holds it; no screen reads its parts.
 */
public class MatchScheduleDetails {
}
