/*
 * Presents device registration and SDK state as one object by forwarding every call unchanged:
 * registration and unregistration go to registrationApi, and all other methods go to repository.
 * It adds no logic, caching or error handling of its own, so results and exceptions from the
 * delegates pass straight through.
 */
package sdk.repository;

import network.BaseRequest;

import com.moengage.core.exceptions.SdkNotInitializedException;

import java.security.InvalidKeyException;

import network.NetworkResult;

import org.json.JSONException;

import registration.RegistrationRequest;
import registration.UnregistrationRequest;

import sdk.status.FeatureStatus;

public final class VerificationRepository implements DeviceRegistrationApi, SdkRepository
{
    public final DeviceRegistrationApi registrationApi;
    public final SdkRepository repository;
    public final String tag;

    /**
     * Both delegates are stored as given and are not null-checked, so a null delegate fails only
     * when one of its methods is first called.
     */
    public VerificationRepository(DeviceRegistrationApi registrationApi, SdkRepository repository) {

        this.registrationApi = registrationApi;
        this.repository = repository;
        this.tag = "IntVerify_VerificationRepository";
    }

    public NetworkResult registerDevice(RegistrationRequest request) throws SdkNotInitializedException, InvalidKeyException, JSONException {

        return this.registrationApi.registerDevice(request);
    }

    public NetworkResult unregisterDevice(UnregistrationRequest request) throws SdkNotInitializedException, InvalidKeyException, JSONException {

        return this.registrationApi.unregisterDevice(request);
    }

    /**
     * Feature status, trigger time, opt-in and push token all come from the same SdkRepository
     * delegate.
     */
    public FeatureStatus getFeatureStatus() {
        return this.repository.getFeatureStatus();
    }

    public void setTriggerTime(long triggerTime) {
        this.repository.setTriggerTime(triggerTime);
    }

    public BaseRequest getApiClient() {
        return this.repository.getApiClient();
    }

    public long getTriggerTime() {
        return this.repository.getTriggerTime();
    }

    public boolean isOptedIn() {
        return this.repository.isOptedIn();
    }

    public String getPushToken() {
        return this.repository.getPushToken();
    }

    public void setOptedIn(boolean optedIn) {
        this.repository.setOptedIn(optedIn);
    }
}
