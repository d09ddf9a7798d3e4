package app.config;

import android.util.Log;

public class LogConfig {
    /**
     * Level of logs to be printed - Verbose, Debug, Info, Warn, Error
     */
    public int level;

    /**
     * Enabling SDK logs in Build variant (Release/Beta) other than Debug builds.
     */
    public boolean isEnabledForReleaseBuild;

    public LogConfig(){
        // The default is Log.DEBUG (3), with logging off for release builds.
        level = Log.DEBUG;
        isEnabledForReleaseBuild = false;
    }

    public LogConfig(int level, boolean isEnabledForReleaseBuild) {
        // No range check is done. The android.util.Log priorities run from VERBOSE (2) to ERROR
        // (6).
        this.level = level;
        this.isEnabledForReleaseBuild = isEnabledForReleaseBuild;
    }

    @Override
    public String toString() {
        return "(level=" + this.level + ", isEnabledForReleaseBuild=" + this.isEnabledForReleaseBuild + ')';
    }
}
