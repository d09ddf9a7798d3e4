// Stands in for the engagement SDK's (MoEngage) kinds of user attribute; the SDK is not served
// here.
package model;

public enum AttributeType {
    GENERAL, TIMESTAMP, LOCATION, DEVICE
}
