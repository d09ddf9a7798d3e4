/*
 * Declares four calls: send a remote log batch, add a device with a boolean result, and exchange a
 * config request and a report request for their typed responses.
 */
package app.inapp;

import api.request.ConfigApiRequest;
import api.request.ConfigApiResponse;
import api.request.DeviceAddRequest;
import api.request.ReportAddRequest;
import api.request.ReportAddResponse;

import remotelog.RemoteLogRequest;

public interface InAppApi {
    void sendLog(RemoteLogRequest rl);

    boolean addDevice(DeviceAddRequest request);

    ConfigApiResponse createCampaign(ConfigApiRequest request);

    ReportAddResponse fetchResponse(ReportAddRequest request);
}
