// Stands in for the engagement SDK's (MoEngage) device type; the SDK is not served here.
package model;

public enum DeviceType {
    MOBILE,
    TABLET,
    TV
}
