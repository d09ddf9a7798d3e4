// Stands in for MoEngage's core repository (its local and remote data sources behind one
// facade); the engagement SDK and its servers are not served here. Only the members the app calls.
package coredata;

import app.sdkconfig.SdkConfig;
import local.LocalRepository;
import model.PushInfo;
import remote.RemoteRepository;

public final class CoreRepository {
    public final RemoteRepository remoteRepository;
    public final LocalRepository localRepository;
    public final SdkConfig config;

    public CoreRepository(RemoteRepository remoteRepository, LocalRepository localRepository, SdkConfig config) {
        this.remoteRepository = remoteRepository;
        this.localRepository = localRepository;
        this.config = config;
    }

    public LocalRepository.DeviceState getDeviceState() {
        return localRepository.getDeviceState();
    }

    public LocalRepository.DevicePreferences getDevicePreferences() {
        return localRepository.getDevicePreferences();
    }

    public String getStoredGaid() {
        return localRepository.getStoredGaid();
    }

    /** Whether the SDK works on this device. */
    public PushInfo getPushInfo() {
        return new PushInfo(!getDeviceState().isDisabled);
    }

    public LocalRepository.PushTokens getPushTokens() {
        return localRepository.getPushTokens();
    }

    public LocalRepository.PushSettings getPushSettings() {
        return localRepository.getPushSettings();
    }

    /** Fetches the SDK's config from its server, which isn't served here: nothing is synced. */
    public boolean syncConfig() {
        return false;
    }
}
