/*
 * A plain bean that VenueActivity fills through its setters and then hands to VenueAdapter.
 */
package com.selrabex.cricketlive.livecrickettv.cricketlivetv.model;

/**
 * A ground: its name, the place it stands in and the drawable shown for it.
 */
public class VenueModel {

    public String name;
    public String place;
    /**
     * A drawable resource id, not a URL or bitmap; 0 when never set.
     */
    public int img;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }
}
