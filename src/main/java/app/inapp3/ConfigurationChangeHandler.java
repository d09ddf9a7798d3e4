/*
 * Keeps one process-wide ConfigurationChangeHandler, created lazily with double-checked locking.
 * Its public fields hold a discarded flag, the last shown campaign, a campaign id and an
 * orientation starting at -1, shared by every caller of getInstance.
 */
package app.inapp3;

import campaign.CampaignBase;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ConfigurationChangeHandler {

    /**
     * Volatile, so a thread that sees a non-null value on the unlocked read also sees a fully
     * built object.
     */
    public static volatile ConfigurationChangeHandler instance;

    public final String tag = "InApp_5.2.1_ConfigurationChangeHandler";
    public boolean discarded;
    public CampaignBase lastShownCampaign;
    public String campaignId;
    public int orientation = -1;

    public ConfigurationChangeHandler() {
    }

    public ConfigurationChangeHandler(DefaultConstructorMarker marker) {
    }

    public static final ConfigurationChangeHandler getInstance() {

        return ConfigurationChangeHandler.SingletonHolder.getInstance();
    }

    public static final class SingletonHolder {

        public static final ConfigurationChangeHandler getInstance() {
            ConfigurationChangeHandler located = ConfigurationChangeHandler.instance;
            if (located != null) {
                return located;
            }
            synchronized (ConfigurationChangeHandler.class) {
                // Re-read under the lock so two threads that both missed on the first read still
                // create only one instance.
                located = ConfigurationChangeHandler.instance;
                if (located != null) {
                    return located;
                }
                located = new ConfigurationChangeHandler(null);
                ConfigurationChangeHandler.instance = located;
            }
            return located;
        }
    }
}
