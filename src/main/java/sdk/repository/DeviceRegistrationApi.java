/*
 * Contract for registering and unregistering a device with the backend; each call takes its
 * request object, reports the outcome as a NetworkResult, and may throw initialization, key or
 * JSON exceptions.
 */
package sdk.repository;

import com.moengage.core.exceptions.SdkNotInitializedException;

import java.security.InvalidKeyException;

import network.NetworkResult;

import org.json.JSONException;

import registration.RegistrationRequest;
import registration.UnregistrationRequest;

public abstract interface DeviceRegistrationApi
{
    public abstract NetworkResult registerDevice(RegistrationRequest request) throws SdkNotInitializedException, InvalidKeyException, JSONException;

    public abstract NetworkResult unregisterDevice(UnregistrationRequest request) throws SdkNotInitializedException, InvalidKeyException, JSONException;
}
