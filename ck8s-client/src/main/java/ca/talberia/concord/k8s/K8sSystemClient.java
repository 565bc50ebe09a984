/*
 * A client for a server's api/v1/k8s HTTP endpoints, built on the OkHttp client, base URL, token
 * and session flag held by ClientBase. Most public methods build a request from url(), add the
 * token as a header, and hand it to a base-class helper (execute, executeOptional or
 * executeStrict), which returns the decoded model type. Methods built on requestBuilder() pick the
 * header from the session flag, while those using new Request.Builder() always send Authorization.
 * Some operations chain calls: deleting by org and cluster lists deployments first, and
 * updateCluster loops GET, PUT and GET, calling OkHttp directly so it can retry on 409.
 * watchProcess uses a websocket rather than HTTP and blocks while polling it.
 */
package ca.talberia.concord.k8s;

import ca.talberia.concord.k8s.client.websocket.K8sWebSocket;
import ca.talberia.concord.k8s.client.websocket.K8sWebSocketClient;
import ca.talberia.concord.k8s.model.AvailabilityZonesRequest;
import ca.talberia.concord.k8s.model.AvailabilityZonesResponse;
import ca.talberia.concord.k8s.model.InstanceTypesRequest;
import ca.talberia.concord.k8s.model.InstanceTypesResponse;
import ca.talberia.concord.k8s.model.K8sCluster;
import ca.talberia.concord.k8s.model.K8sClusterDeployment;
import ca.talberia.concord.k8s.model.K8sClusterDeploymentList;
import ca.talberia.concord.k8s.model.K8sClusterList;
import ca.talberia.concord.k8s.model.K8sOperationResponse;
import ca.talberia.concord.k8s.model.K8sSystemInfo;
import ca.talberia.concord.k8s.model.OnboardingRequest;

import java.io.IOException;
import java.net.MalformedURLException;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.UnaryOperator;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import org.awaitility.Awaitility;

/**
 * Client for the api/v1/k8s endpoints. Instances come only from the static factories.
 */
public class K8sSystemClient extends ClientBase {

    /**
     * Bounds the retry loop in updateCluster. With the post-increment test tryNumber++ < 3, the
     * loop body runs for 0, 1 and 2 and stops when the counter reaches 3.
     */
    private static final int MAX_OPTIMISTIC_TRIES = 3;

    /**
     * Session-token clients send the token in X-Concord-SessionToken, but only for requests built
     * through requestBuilder().
     */
    public static K8sSystemClient withSessionToken(String url, String sessionToken) {
        // Passing true makes requestBuilder() send the token as X-Concord-SessionToken. No request
        // logger is attached.
        return new K8sSystemClient(url, sessionToken, true, Optional.empty());
    }

    public static K8sSystemClient withApiToken(String url, String apiToken) {
        // Passing false makes requestBuilder() send the token as Authorization. No request logger
        // is attached.
        return new K8sSystemClient(url, apiToken, false, Optional.empty());
    }

    /**
     * Request logging can only be enabled on API-token clients.
     */
    public static K8sSystemClient withApiToken(String url, String apiToken, Consumer<String> requestLogger) {
        // Optional.of throws NullPointerException for a null logger, so a caller with no logger
        // must use the two-argument overload.
        return new K8sSystemClient(url, apiToken, false, Optional.of(requestLogger));
    }

    /**
     * Private, so the three factories are the only ways to set the session flag and logger. All
     * four values go unchanged to the base constructor, and requestBuilder() later reads
     * agentSession and apiToken from there.
     */
    private K8sSystemClient(String url, String apiToken, boolean agentSession, Optional<Consumer<String>> requestLogger) {
        super(url, apiToken, agentSession, requestLogger);
    }

    /**
     * Connects to the base URL's host and port, over TLS when the URL is https; a URL with no
     * explicit port (URL.getPort() is -1) gets its scheme's default port. Polls once a minute for
     * up to 60 minutes, and Awaitility throws if neither condition holds by then. The socket is
     * closed on every exit path.
     */
    public void watchProcess(K8sWebSocket webSocket) throws IOException {
        try (K8sWebSocketClient ws = new K8sWebSocketClient()) {
            // TLS is chosen by an exact, case-sensitive comparison of the protocol with "https".
            // Host, port and the raw token come straight from the base URL and this client.
            ws.connect(webSocket, "https".equals(baseUrl.getProtocol()), baseUrl.getHost(), baseUrl.getPort(), apiToken);
            // The condition short-circuits: provisioningError(true) is asked only on polls where
            // provisioningComplete() is false, and a true from either one ends the wait.
            Awaitility.await().pollInterval(Duration.ofMinutes(1))
                    .atMost(Duration.ofMinutes(60))
                    .until(() -> webSocket.provisioningComplete() || webSocket.provisioningError(true));
        }
    }

    /**
     * Void response, so a 404 here is thrown rather than ignored.
     */
    public void register(OnboardingRequest request) throws IOException {
        // Posts the request as JSON to api/v1/k8s/org, with the header chosen by the session flag.
        var req = requestBuilder()
                .url(url().addPathSegment("org").build())
                .post(jsonBody(request))
                .build();
        // Void.class means no result is decoded, so only the status outcome matters to the caller.
        execute(req, Void.class);
    }

    public InstanceTypesResponse instanceTypes(InstanceTypesRequest instanceTypesRequest) throws IOException {
        try {
            // Posts to api/v1/k8s/instances/types. The header is always Authorization, even on a
            // session-token client.
            Request request = new Request.Builder()
                    .url(url().addPathSegment("instances").addPathSegment("types").build())
                    .addHeader("Authorization", apiToken)
                    .post(jsonBody(instanceTypesRequest))
                    .build();
            return execute(request, InstanceTypesResponse.class);
        } catch (MalformedURLException e) {
            // The checked MalformedURLException is rethrown unchecked, so callers see a
            // RuntimeException rather than an IOException. The same pattern repeats in each method
            // below.
            throw new RuntimeException("Failed to build URL for create endpoint.", e);
        }
    }

    public AvailabilityZonesResponse availabilityZones(AvailabilityZonesRequest availabilityZonesRequest) throws IOException {
        try {
            // Same shape as instanceTypes, but posts to api/v1/k8s/instances/zones.
            Request request = new Request.Builder()
                    .url(url().addPathSegment("instances").addPathSegment("zones").build())
                    .addHeader("Authorization", apiToken)
                    .post(jsonBody(availabilityZonesRequest))
                    .build();
            return execute(request, AvailabilityZonesResponse.class);
        } catch (MalformedURLException e) {
            throw new RuntimeException("Failed to build URL for create endpoint.", e);
        }
    }

    public Optional<K8sClusterDeployment> getClusterDeployment(UUID deploymentId) throws IOException {
        try {
            // A UUID's string form holds only hex digits and hyphens, so adding it as an
            // already-encoded segment needs no escaping. The path becomes
            // api/v1/k8s/clusterDeployment/{id}.
            Request request = new Request.Builder()
                    .url(url().addPathSegment("clusterDeployment").addEncodedPathSegment(deploymentId.toString()).build())
                    .addHeader("Authorization", apiToken)
                    .get()
                    .build();
            // Returns an empty Optional when the server answers 404.
            return executeOptional(request, K8sClusterDeployment.class);
        } catch (MalformedURLException e) {
            throw new RuntimeException("Failed to build URL for create endpoint.", e);
        }
    }

    public K8sOperationResponse createClusterDeployment(K8sClusterDeployment body) throws IOException {
        try {
            // Creation posts to the collection path itself, so no id is in the URL.
            Request request = new Request.Builder()
                    .url(url().addPathSegment("clusterDeployment").build())
                    .addHeader("Authorization", apiToken)
                    .post(jsonBody(body))
                    .build();
            return execute(request, K8sOperationResponse.class);
        } catch (MalformedURLException e) {
            throw new RuntimeException("Failed to build URL for create endpoint.", e);
        }
    }

    public K8sClusterDeploymentList listClusterDeployment(String orgName, String clusterId) throws IOException {
        try {
            Request request = new Request.Builder()
                    .url(url().addPathSegment("clusterDeployment").addQueryParameter("orgName", orgName).addQueryParameter("clusterId", clusterId).build())
                    .addHeader("Authorization", apiToken)
                    .get()
                    .build();
            return execute(request, K8sClusterDeploymentList.class);
        } catch (MalformedURLException e) {
            throw new RuntimeException("Failed to build URL for create endpoint.", e);
        }
    }

    /**
     * Makes two HTTP calls, a list and then a delete by UUID, so another change between them can
     * alter which deployment is first.
     */
    public K8sOperationResponse deleteClusterDeployment(String orgName, String clusterId) throws IOException {

        // find all deployments for org/cluster name tuple
        K8sClusterDeploymentList deployments = listClusterDeployment(orgName, clusterId);
        // The list may be null as well as empty, and both cases are rejected below.
        List<UUID> deploymentIds = deployments.deploymentIds();

        // only the first deployment found is deleted
        if (deploymentIds == null || deploymentIds.isEmpty()) {
            throw new IllegalStateException(String.format("No cluster deployments found for %s/%s", orgName, clusterId));
        }

        // Any further deployments for the same org/cluster are left in place.
        return deleteClusterDeployment(deploymentIds.get(0));
    }

    public K8sOperationResponse deleteClusterDeployment(K8sClusterDeployment body) throws IOException {
        try {
            // Sends DELETE with a JSON body to the collection path, letting the server find the
            // deployment from the body rather than the URL.
            Request request = new Request.Builder()
                    .url(url().addPathSegment("clusterDeployment").build())
                    .addHeader("Authorization", apiToken)
                    .delete(jsonBody(body))
                    .build();
            return execute(request, K8sOperationResponse.class);
        } catch (MalformedURLException e) {
            throw new RuntimeException("Failed to build URL for create endpoint.", e);
        }
    }

    public K8sOperationResponse deleteClusterDeployment(UUID deploymentId) throws IOException {
        try {
            Request request = new Request.Builder()
                    .url(url().addPathSegment("clusterDeployment").addEncodedPathSegment(deploymentId.toString()).build())
                    .addHeader("Authorization", apiToken)
                    .delete()
                    .build();
            return execute(request, K8sOperationResponse.class);
        } catch (MalformedURLException e) {
            throw new RuntimeException("Failed to build URL for create endpoint.", e);
        }
    }

    public K8sOperationResponse updateClusterApplications(K8sClusterDeployment body) throws IOException {
        try {
            // requireNonNull throws NullPointerException before any request is built when the body
            // has no deployment id. The path is clusterDeployment/{id}/applications.
            Request request = new Request.Builder()
                    .url(url().addPathSegment("clusterDeployment").addEncodedPathSegment(Objects.requireNonNull(body.deploymentId()).toString()).addPathSegment("applications").build())
                    .addHeader("Authorization", apiToken)
                    .post(jsonBody(body))
                    .build();
            return execute(request, K8sOperationResponse.class);
        } catch (MalformedURLException e) {
            throw new RuntimeException("Failed to build URL for create endpoint.", e);
        }
    }

    /**
     * Keeps the old behaviour by always passing terminateForcibly=true.
     */
    @Deprecated
    public K8sOperationResponse deleteApplicationDeployment(UUID deploymentId, String applicationKey) throws IOException {
        // Delegates to the three-argument overload below.
        return deleteApplicationDeployment(deploymentId, applicationKey, true);
    }

    public K8sOperationResponse deleteApplicationDeployment(UUID deploymentId, String applicationKey, boolean terminateForcibly) throws IOException {
        try {
            // Builds clusterDeployment/{id}/applications/{key}?terminateForcibly=..., for example
            // ?terminateForcibly=false when false is passed. A null id or key fails with
            // NullPointerException before the URL is built.
            Request request = new Request.Builder()
                    .url(url().addPathSegment("clusterDeployment")
                            .addEncodedPathSegment(Objects.requireNonNull(deploymentId).toString())
                            .addPathSegment("applications")
                            .addEncodedPathSegment(Objects.requireNonNull(applicationKey))
                            .addQueryParameter("terminateForcibly", Boolean.toString(terminateForcibly))
                            .build())
                    .addHeader("Authorization", apiToken)
                    .delete()
                    .build();
            return execute(request, K8sOperationResponse.class);
        } catch (MalformedURLException e) {
            throw new RuntimeException("Failed to build URL for create endpoint.", e);
        }
    }

    public K8sOperationResponse restartApplication(String orgName, String clusterId, String applicationKey) throws IOException {
        try {
            // Builds org/{org}/cluster/{cluster}/applications/{key}/operation/restart. The empty
            // map is sent only because OkHttp's post() needs a body, and it carries no parameters.
            Request request = new Request.Builder()
                    .url(url().addPathSegment("org").addEncodedPathSegment(orgName)
                            .addPathSegment("cluster").addEncodedPathSegment(clusterId)
                            .addPathSegment("applications").addEncodedPathSegment(applicationKey)
                            .addPathSegment("operation").addPathSegment("restart")
                            .build())
                    .addHeader("Authorization", apiToken)
                    .post(jsonBody(Collections.emptyMap()))
                    .build();
            return execute(request, K8sOperationResponse.class);
        } catch (MalformedURLException e) {
            throw new RuntimeException("Failed to build URL for create endpoint.", e);
        }
    }

    @Deprecated
    public K8sOperationResponse performOperation(K8sClusterDeployment body) throws IOException {
        try {
            // Posts the whole deployment to api/v1/k8s/operation.
            Request request = new Request.Builder()
                    .url(url().addPathSegment("operation").build())
                    .addHeader("Authorization", apiToken)
                    .post(jsonBody(body))
                    .build();
            // Strict mode: every non-2xx response, 404 included, throws with the server's body
            // text.
            return executeStrict(request, K8sOperationResponse.class);
        } catch (MalformedURLException e) {
            throw new RuntimeException("Failed to build URL for create endpoint.", e);
        }
    }

    /**
     * A 404 here surfaces as IOException, not as an empty list.
     */
    public K8sClusterList listClusters(String orgName) throws IOException {
        // Uses requestBuilder(), so unlike the deployment methods above it honours the session
        // flag.
        Request request = requestBuilder()
                .url(url().addPathSegment("org").addEncodedPathSegment(orgName).addPathSegment("cluster").build())
                .get()
                .build();
        return execute(request, K8sClusterList.class);
    }

    public Optional<K8sCluster> getCluster(String orgName, String clusterId) throws IOException {
        Request request = requestBuilder()
                .url(url().addPathSegment("org").addEncodedPathSegment(orgName).addPathSegment("cluster").addEncodedPathSegment(clusterId).build())
                .get()
                .build();
        // Also serves as the read step of updateCluster, which relies on an empty result meaning
        // the cluster is absent.
        return executeOptional(request, K8sCluster.class);
    }

    @Deprecated
    public void createCluster(String orgName, K8sCluster cluster) throws IOException {
        // Posts to org/{org}/cluster, with the new cluster's identity taken from the JSON body.
        Request request = requestBuilder()
                .url(url().addPathSegment("org").addEncodedPathSegment(orgName).addPathSegment("cluster").build())
                .post(jsonBody(cluster))
                .build();
        // Void response, so a 404 is thrown.
        execute(request, Void.class);
    }

    @Deprecated
    public K8sCluster updateCluster(String orgName, String clusterId, UnaryOperator<K8sCluster> updater) throws IOException {
        // Optimistic update with at most 3 attempts (tryNumber 0, 1 and 2). Each attempt re-reads
        // the cluster and calls updater again, so updater can run up to three times. Three
        // consecutive 409 responses end in the IOException below.
        int tryNumber = 0;
        while (tryNumber++ < MAX_OPTIMISTIC_TRIES) {
            // A fresh read in each iteration gives updater the latest server state after a
            // conflict.
            var currentValue = getCluster(orgName, clusterId);
            // A missing cluster aborts at once rather than being retried.
            if (currentValue.isEmpty()) {
                throw new IllegalStateException(String.format("Can't update a non-existing cluster: %s/%s", orgName, clusterId));
            }

            // Whatever updater returns is sent as the full PUT body, so it must hold the complete
            // cluster, not only the changed fields.
            var cluster = updater.apply(currentValue.get());
            Request request = requestBuilder()
                    .url(url().addPathSegment("org").addEncodedPathSegment(orgName).addPathSegment("cluster").addEncodedPathSegment(clusterId).build())
                    .put(jsonBody(cluster))
                    .build();

            // Calls OkHttp directly instead of a base-class helper so the raw status code can be
            // checked for 409 before any error handling.
            try (Response response = client.newCall(request).execute()) {
                int code = response.code();
                // continue still closes this response through try-with-resources before the next
                // read.
                if (code == 409) {
                    // conflicting update, try again with a fresh value
                    continue;
                }

                if (!response.isSuccessful()) {
                    var body = response.body();
                    // Other failures, such as 400 or 500, end the loop at once with the status
                    // code and response body text in the message. Only 409 is retried.
                    throw new IOException("Request error: " + response.code() + " Body:{\n" + body.string() + "\n}\n");
                }

                // The PUT response body is ignored. The caller gets the state re-read with a GET
                // after the update.
                return getCluster(orgName, clusterId)
                        .orElseThrow(() -> new IllegalStateException("Cluster is unexpectedly missing: " + clusterId));
            }
        }
        // Reached only when all three attempts were answered with 409.
        throw new IOException("Optimistic locking timeout while updating a cluster: " + clusterId);
    }

    public K8sSystemInfo getSystemInfo() throws IOException {
        // GET api/v1/k8s/system/info, with the header chosen by the session flag.
        Request request = requestBuilder()
                .url(url().addPathSegment("system").addPathSegment("info").build())
                .get()
                .build();
        return execute(request, K8sSystemInfo.class);
    }

    /**
     * Only requests built here honour agentSession. The methods that use new Request.Builder()
     * directly always send the token as Authorization.
     */
    protected Request.Builder requestBuilder() {
        var builder = new Request.Builder();
        // Exactly one token header is added, never both, so the server sees a single credential.
        if (agentSession) {
            builder.addHeader("X-Concord-SessionToken", apiToken);
        } else {
            builder.addHeader("Authorization", apiToken);
        }

        return builder;
    }

    // ---- Helpers

    private HttpUrl.Builder url() {
        // A new builder is made on each call, so methods that append segments never share path
        // state. addPathSegments splits the string on slashes into the segments api, v1 and k8s,
        // which are appended after any path in the base URL.
        return HttpUrl.get(baseUrl).newBuilder().addPathSegments("api/v1/k8s");
    }
}
