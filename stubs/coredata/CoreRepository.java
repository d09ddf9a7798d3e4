// Stands in for MoEngage's core repository (its local and remote data sources behind one
// facade); the engagement SDK is not served here. Only the members the app calls.
package coredata;

import app.sdkconfig.SdkConfig;
import local.LocalRepository;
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
}
