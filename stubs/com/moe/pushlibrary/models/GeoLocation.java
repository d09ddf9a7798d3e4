// Stands in for MoEngage's GeoLocation (com.moe.pushlibrary.models.GeoLocation), a latitude and
// longitude pair of the engagement SDK, which is not served here.
package com.moe.pushlibrary.models;

public final class GeoLocation {
    public final double latitude;
    public final double longitude;

    public GeoLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "GeoLocation(latitude=" + latitude + ", longitude=" + longitude + ')';
    }
}
