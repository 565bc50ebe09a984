/*
 * Client for the Kubernetes inventory endpoints, scoped by organization and cluster id. Every call
 * builds its request from requestBuilder, which sets the auth header, and from url, which sets the
 * fixed inventory path. It then appends the organization and, where needed, the cluster id before
 * handing off to the base class's execute helpers.
 */
package ca.talberia.concord.k8s;

import java.io.IOException;
import java.util.List;
import java.util.Optional;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class InventoryClient extends ClientBase {

    /**
     * Defaults to the plain Authorization header rather than the session-token header.
     */
    public InventoryClient(String url, String apiToken) {
        super(url, apiToken, false);
    }

    public InventoryClient(String url, String apiToken, boolean sessionToken) {
        super(url, apiToken, sessionToken);
    }

    /**
     * The token is sent under exactly one header: X-Concord-SessionToken when agentSession is set,
     * otherwise Authorization.
     */
    protected Request.Builder requestBuilder() {
        Request.Builder builder = new Request.Builder();
        if (this.agentSession) {
            builder.addHeader("X-Concord-SessionToken", apiToken);
        } else {
            builder.addHeader("Authorization", apiToken);
        }
        return builder;
    }

    public K8sInventory createOrSelect(String organizationName) throws IOException {
        // PUT needs a body, so an empty JSON body is sent; the organization in the path alone
        // drives create-or-select.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), "");

        // The organization name is added as an already-encoded segment, so callers must supply it
        // percent-encoded where needed.
        Request request = requestBuilder()
                .url(url().addEncodedPathSegment(organizationName).build())
                .put(body)
                .build();

        return execute(request, K8sInventory.class);
    }

    public void updateCluster(String organizationName, K8sCluster cluster) throws IOException {
        Request request = requestBuilder()
                .url(url().addEncodedPathSegment(organizationName).addEncodedPathSegment(cluster.id()).build())
                .put(jsonBody(cluster))
                .build();

        // Void.class signals that no response body is parsed.
        execute(request, Void.class);
    }

    public void deleteCluster(String organizationName, String clusterId) throws IOException {
        Request request = requestBuilder()
                .url(url().addEncodedPathSegment(organizationName).addEncodedPathSegment(clusterId).build())
                .delete()
                .build();

        execute(request, Void.class);
    }

    public List<String> getClusterIds(String organizationName) throws IOException {
        Request request = requestBuilder()
                .url(url().addEncodedPathSegment(organizationName).build())
                .get()
                .build();

        // The server's inventory-clusters reply is unwrapped so callers get only the id list.
        return execute(request, K8sInventoryClusters.class).clusterIds();
    }

    public Optional<K8sCluster> getCluster(String organizationName, String clusterId) throws IOException {
        Request request = requestBuilder()
                .url(url().addEncodedPathSegment(organizationName).addEncodedPathSegment(clusterId).build())
                .get()
                .build();

        // executeOptional in the base class decides when the cluster comes back empty rather than
        // present.
        return executeOptional(request, K8sCluster.class);
    }

    private HttpUrl.Builder url() {
        return HttpUrl.get(baseUrl).newBuilder()
                .addPathSegments("api/v1/k8s/inventory");
    }
}
