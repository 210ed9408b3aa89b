/*
 * A device or server request to the backend, sent once the session is ready; kind picks it and
 * the ApiCallback kind that handles the answer: 4 update a server (4), 5 start the device login
 * flow (15), 6 add a server (2), 7 save a watched live channel (no listener), 8 delete a server
 * (3), 9 authenticate the device (18), 10 set the parental password (12).
 */
package app.tasks;

import app.listeners.DefaultTask;

import com.garmenix.lib.api.ApiCallback;
import com.garmenix.lib.api.ApiClient;
import com.garmenix.lib.api.ApiService;
import com.garmenix.lib.api.model.DeviceInfo;
import com.garmenix.lib.api.model.LiveStreamHistory;
import com.garmenix.lib.api.model.Server;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import session.ApiSession;
import session.SessionCallback;

public final class ServerTask implements SessionCallback {
    public final ApiClient client;
    public final Object argument;
    public final Object target;
    public final int kind;

    public ServerTask(ApiClient client, Object argument, Object target, int kind) {
        this.client = client;
        this.argument = argument;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSessionReady(ApiSession session) {
        ApiService service = client.service;
        switch (kind) {
            case 4:
                service.updateServer((Server) argument).enqueue(new ApiCallback(client, target, 4));
                break;
            case 5:
                service.startDeviceFlow((DeviceInfo) argument).enqueue(new ApiCallback(client, target, 15));
                break;
            case 6:
                service.addServer((Server) argument).enqueue(new ApiCallback(client, target, 2));
                break;
            case 7:
                service.putLiveHistory((LiveStreamHistory) argument, (String) target).enqueue(new ApiCallback(client, new DefaultTask(), 12));
                break;
            case 8:
                service.deleteServer((String) argument).enqueue(new ApiCallback(client, target, 3));
                break;
            case 9:
                service.authenticateDevice((DeviceInfo) argument).enqueue(new ApiCallback(client, target, 18));
                break;
            default: {
                JsonObject body = new JsonObject();
                body.addProperty("parentPassword", (String) argument);
                service.updateParentPassword(RequestBody.create(body.toString(), MediaType.get("application/json")))
                        .enqueue(new ApiCallback(client, target, 12));
                break;
            }
        }
    }
}
