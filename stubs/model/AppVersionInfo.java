// Stands in for the engagement SDK's (MoEngage) app version meta: the installed app's version name
// and code; the SDK is not served here.
package model;

public final class AppVersionInfo {
    public final String versionName;
    public final int versionCode;

    public AppVersionInfo(String versionName, int versionCode) {
        this.versionName = versionName;
        this.versionCode = versionCode;
    }
}
