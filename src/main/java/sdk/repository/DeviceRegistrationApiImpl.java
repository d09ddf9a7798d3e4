/*
 * Sends device registration and unregistration requests as POSTs to the integration endpoints and
 * reduces each HTTP response to a NetworkResult. Both methods take the JSON object inside the
 * request's default params and nest it under query_params as the body. They then build the request
 * through RequestFactory with the request's app id.
 */
package sdk.repository;

import android.net.Uri;

import com.moengage.core.exceptions.SdkNotInitializedException;

import java.security.InvalidKeyException;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.NullChecks;

import app.inapp2.InAppMarshallingHelper;

import app.api2.ApiManager;

import utils.RequestFactory;

import network.NetworkResponse;

import network.NetworkResult;
import network.RequestBuilder;
import network.RestClient;

import registration.RegistrationRequest;
import registration.UnregistrationRequest;

public final class DeviceRegistrationApiImpl implements DeviceRegistrationApi {
    public final NullChecks guard;
    public final InAppMarshallingHelper lock;

    public DeviceRegistrationApiImpl(NullChecks guard) {
        this.guard = guard;
        this.lock = new InAppMarshallingHelper(8);
    }

    /**
     * Writes latitude and longitude as strings, plus manufacturer, push id and model, into the
     * request's own params object before sending, so the caller's RegistrationRequest is changed
     * by this call.
     */
    public NetworkResult registerDevice(RegistrationRequest request) throws SdkNotInitializedException, InvalidKeyException, JSONException {
        InAppMarshallingHelper helperLock = this.lock;
        Objects.requireNonNull(this.guard);

        Uri uri = RequestFactory.getBaseUriBuilder().appendEncodedPath("integration/register_device").build();

        ApiManager params = (ApiManager) request.defaultParams;
        String value = String.valueOf(request.location.latitude);
        ((JSONObject) params.service).put("lat", value);
        value = String.valueOf(request.location.longitude);
        ((JSONObject) params.service).put("lng", value);
        value = request.manufacturer;
        ((JSONObject) params.service).put("manufacturer", value);
        value = request.pushId;
        ((JSONObject) params.service).put("push_id", value);
        value = request.model;
        ((JSONObject) params.service).put("model", value);

        JSONObject queryParams = new JSONObject();
        queryParams.put("query_params", (JSONObject) ((ApiManager) request.defaultParams).service);

        RequestBuilder requestBuilder = RequestFactory.createRequest(uri, RequestBuilder.Method.POST, (String) request.appId);
        requestBuilder.body = queryParams;
        NetworkResponse response = new RestClient(requestBuilder.build()).execute();

        Objects.requireNonNull(helperLock);
        // Only status 200 counts as success: a 201 or a 500 both map to FAILURE, and a null
        // response maps to IO_EXCEPTION.
        return response == null ? NetworkResult.IO_EXCEPTION : response.statusCode == 200 ? NetworkResult.SUCCESS : NetworkResult.FAILURE;
    }

    /**
     * Same flow as registerDevice against the unregister endpoint, but the params are sent without
     * adding any location or device fields.
     */
    public NetworkResult unregisterDevice(UnregistrationRequest request) throws SdkNotInitializedException, InvalidKeyException, JSONException {
        InAppMarshallingHelper helperLock = this.lock;
        Objects.requireNonNull(this.guard);

        Uri.Builder endpointBuilder = RequestFactory.getBaseUriBuilder();
        Uri uri = endpointBuilder.appendEncodedPath("integration/unregister_device").build();

        JSONObject queryParams = new JSONObject();
        ApiManager params = (ApiManager) request.defaultParams;
        queryParams.put("query_params", (JSONObject) params.service);

        RequestBuilder requestBuilder = RequestFactory.createRequest(uri, RequestBuilder.Method.POST, (String) request.appId);
        requestBuilder.body = queryParams;

        NetworkResponse response = new RestClient(requestBuilder.build()).execute();
        Objects.requireNonNull(helperLock);
        return response == null ? NetworkResult.IO_EXCEPTION : response.statusCode == 200 ? NetworkResult.SUCCESS : NetworkResult.FAILURE;
    }
}
