// Stands in for MoEngage's stored event (a row of its event table); the engagement SDK is not
// served here.
package models;

public final class DataPoint {
    public final long id;
    public final long gtime;
    public final String details;

    public DataPoint(long id, long gtime, String details) {
        this.id = id;
        this.gtime = gtime;
        this.details = details;
    }
}
