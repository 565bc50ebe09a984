/*
 * Client for the cluster-provisioning API, which starts a cluster build and then follows its
 * progress. provision sends the request as a multipart form to the create endpoint and returns the
 * parsed response. watchProcess is the separate second step: it opens a web socket for a process
 * id and blocks until that socket reports completion. Both calls reuse the base URL and API token
 * held by the shared base class.
 */
package ca.talberia.concord.k8s;

import ca.talberia.concord.k8s.client.websocket.K8sWebSocket;
import ca.talberia.concord.k8s.client.websocket.K8sWebSocketClient;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.time.Duration;
import java.util.UUID;

import lombok.SneakyThrows;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.awaitility.Awaitility;

public class ClusterProvisioningClient extends ClientBase {

    public ClusterProvisioningClient(String baseUrl, String apiToken) {
        super(baseUrl, apiToken);
    }

    /**
     * The form carries at most two parts: an optional raw "archive" file and a required
     * "clusterRequest" JSON part built from the whole request object.
     */
    public ClusterProvisioningResponse provision(ClusterProvisioningRequest clusterProvisioningRequest) throws IOException {
        File payload = clusterProvisioningRequest.payload();

        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder();
        requestBodyBuilder.setType(MultipartBody.FORM);

        // With no payload file, only the JSON part is sent, so the archive is optional on the
        // server side.
        if (payload != null) {
            requestBodyBuilder.addFormDataPart("archive", payload.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), payload));
        }

        requestBodyBuilder.addFormDataPart("clusterRequest", null,
                RequestBody.create(MediaType.parse("application/json"), mapper.write(clusterProvisioningRequest)));

        try {
            // The leading slash in the path makes it replace any path already in baseUrl rather
            // than append to it.
            Request request = new Request.Builder()
                    .url(new URL(baseUrl, "/api/v1/k8s/cluster/create"))
                    .addHeader("Authorization", apiToken)
                    .post(requestBodyBuilder.build())
                    .build();

            return execute(request, ClusterProvisioningResponse.class);
        } catch (MalformedURLException e) {
            throw new RuntimeException("Failed to build URL for create endpoint.", e);
        }
    }

    /**
     * SneakyThrows lets checked exceptions, including any from closing the socket client, escape
     * without being declared.
     */
    @SneakyThrows
    public void watchProcess(UUID processId, K8sWebSocket webSocket) throws IOException {
        // try-with-resources closes the socket client once the wait ends, whether it succeeds or
        // times out.
        try (K8sWebSocketClient ws = new K8sWebSocketClient()) {
            ws.connect(webSocket, baseUrl.getHost(), baseUrl.getPort(), apiToken, processId);
            // Wait with polling every minute for up to an hour, blocking until provisioningComplete
            Awaitility.await().pollInterval(Duration.ofMinutes(1)).atMost(Duration.ofMinutes(60)).until(() -> webSocket.provisioningComplete());
        }
    }
}
