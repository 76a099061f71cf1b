package com.zoho.livechat.android.models;

/** A place offered by the location widget; latitude and longitude are kept as text. */
public final class PlaceSuggestion {
    public String title;
    public String placeName;
    public String locality;
    public String region;
    public String address;
    public String latitude;
    public String longitude;
}
