package app.inapp;

import java.util.List;

import api.request.DeviceAddResponse;
import app.sdkconfig.SdkConfig;

import logging.AppLogger;
import logging.model.LogEntry;

/**
 * The engagement SDK's remote repository: its calls to the SDK's servers go through api. Those
 * servers are not part of this app, so its remote logs are written to the device log instead, and
 * a device can't be added.
 */
public final class ConfigCache {
    public final InAppEvaluator api;

    public ConfigCache(InAppEvaluator api) {
        this.api = api;
    }

    public void sendLogs(List<LogEntry> logs) {
        for (LogEntry log : logs) {
            AppLogger.verbose(api.tag + " sendLog() : " + log.logType + " " + log.sentTime + " " + log.logData.message);
        }
    }

    /** Registers the device with the SDK's server, which isn't part of this app: it fails. */
    public DeviceAddResponse addDevice(SdkConfig config) {
        AppLogger.verbose(api.tag + " addDevice() : no engagement server to add the device to.");
        return new DeviceAddResponse(false, null);
    }
}
