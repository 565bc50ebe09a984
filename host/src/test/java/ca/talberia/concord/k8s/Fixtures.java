/*
 * Shared helpers that set up state on the test server and read it back. Names get a random
 * ten-character hex suffix, so tests sharing the one server do not reuse organizations or users.
 * Onboarding, deployments and cluster records go through the typed client, while process lookups
 * use raw GETs that assert 200 and parse the JSON. arguments relies on process, which polls until
 * the process is ENQUEUED, because the state snapshot it reads is stored by then.
 */
package ca.talberia.concord.k8s;

import ca.talberia.concord.k8s.model.K8sApplication;
import ca.talberia.concord.k8s.model.K8sApplicationStatus;
import ca.talberia.concord.k8s.model.K8sCluster;
import ca.talberia.concord.k8s.model.K8sClusterDeployment;
import ca.talberia.concord.k8s.model.K8sClusterStatus;
import ca.talberia.concord.k8s.model.Metadata;
import ca.talberia.concord.k8s.model.OnboardingRequest;
import ca.talberia.concord.k8s.model.applications.K8sApplicationDeployment;
import ca.talberia.concord.k8s.model.aws.Aws;
import ca.talberia.concord.k8s.model.events.K8sEvent;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.net.http.HttpResponse;
import java.util.Map;
import java.util.UUID;

import org.junit.function.ThrowingRunnable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/**
 * Onboarded organizations, deployments and cluster records with fresh names, and the views of
 * the processes they start.
 */
public final class Fixtures {

    /**
     * The single mapper used here and by other tests to parse response bodies.
     */
    static final ObjectMapper JSON = new ObjectMapper();

    private Fixtures() {
    }

    static String name(String prefix) {
        // A UUID without dashes is 32 hex digits and the first 10 are kept, so name("t") yields
        // "t" followed by 10 hex digits.
        return prefix + UUID.randomUUID().toString().replace("-", "").substring(0, 10);
    }

    /**
     * Onboards a new organization with default AWS credentials; returns its name.
     */
    public static String onboard() throws Exception {
        // A new random code on each call, so every test gets an organization of its own.
        String org = name("t");
        TestServer.get().client().register(OnboardingRequest.builder()
                .code(org)
                .aws(Aws.builder().accessKeyId("AKIATEST").secretAccessKey("secret").build())
                .build());
        return org;
    }

    /**
     * A deployment request with a starburstPresto application "presto" that sets only "workers".
     */
    static K8sClusterDeployment deployment(String org, String clusterId) {
        return K8sClusterDeployment.builder()
                .metadata(Metadata.builder().organization(org).name(clusterId).profile("small").build())
                .aws(Aws.builder().region("us-east-1").cidr("10.12.0.0/16").build())
                .account("acme")
                .user("dev")
                .applications(Map.of("presto", application()))
                .build();
    }

    static K8sApplicationDeployment application() {
        return K8sApplicationDeployment.builder().type("starburstPresto").putProperties("workers", "3").build();
    }

    /**
     * Creates the deployment and its READY cluster record (with "presto" READY); returns the deployment id.
     */
    static UUID readyCluster(String org, String clusterId) throws Exception {
        K8sSystemClient client = TestServer.get().client();
        K8sClusterDeployment deployment = deployment(org, clusterId);
        client.createClusterDeployment(deployment);
        // Takes the first listed id; the org name is fresh, so this deployment is the only one
        // expected.
        UUID deploymentId = client.listClusterDeployment(org, clusterId).deploymentIds().get(0);
        // The cluster record refers to the deployment by id and reuses its metadata, so
        // organization and name match the deployment.
        client.createCluster(org, K8sCluster.builder()
                .deploymentId(deploymentId)
                .metadata(deployment.metadata())
                .status(K8sClusterStatus.READY)
                .putApplications("presto", K8sApplication.builder().status(K8sApplicationStatus.READY).type("starburstPresto").build())
                .build());
        return deploymentId;
    }

    /**
     * A client of a new user, a member of no organization.
     */
    static K8sSystemClient outsider() throws Exception {
        String user = name("u");
        // The JSON is built by concatenation; name() yields only the prefix and hex digits, so
        // nothing needs escaping.
        TestServer.get().call("POST", "/api/v1/user", "{\"username\": \"" + user + "\", \"type\": \"LOCAL\"}");
        // The key is issued for the new user, and the returned client authenticates with it
        // instead of the admin token.
        HttpResponse<String> key = TestServer.get().call("POST", "/api/v1/apikey", "{\"username\": \"" + user + "\"}");
        return K8sSystemClient.withApiToken(TestServer.get().baseUrl, JSON.readTree(key.body()).path("key").asText());
    }

    public static JsonNode get(String path) throws Exception {
        HttpResponse<String> response = TestServer.get().call("GET", path, null);
        // The response body is the assertion message, so a failure shows the server's error text.
        assertEquals(response.body(), 200, response.statusCode());
        return JSON.readTree(response.body());
    }

    /**
     * The process once a host worker has enqueued it (its state snapshot is stored by then).
     */
    public static JsonNode process(UUID processId) throws Exception {
        // Up to 100 polls 100 ms apart, about 10 s in all.
        for (int i = 0; i < 100; i++) {
            JsonNode p = get("/api/v1/process/" + processId);
            // Only the ENQUEUED status ends the wait.
            if ("ENQUEUED".equals(p.path("status").asText())) {
                return p;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("Process " + processId + " was not enqueued");
    }

    /**
     * The arguments the process starts with (the _main.json of its payload).
     */
    public static JsonNode arguments(UUID processId) throws Exception {
        // Called only for its wait; its result is not used.
        process(processId);
        return get("/api/v1/process/" + processId + "/state/snapshot/_main.json").path("arguments");
    }

    /**
     * Adds a K8S event to the process, as its flow would.
     */
    public static void postEvent(UUID processId, K8sEvent.Type type, UUID orgId, String clusterId) throws Exception {
        K8sEvent event = K8sEvent.builder().type(type).organizationId(orgId).processId(processId).clusterId(clusterId).build();
        // The event is wrapped as eventType K8S with the event under data, and serialized with
        // ImmutablesJsonMapper.
        String body = new ImmutablesJsonMapper().write(Map.of("eventType", "K8S", "data", event));
        HttpResponse<String> response = TestServer.get().call("POST", "/api/v1/process/" + processId + "/event", body);
        // 204 is the only status accepted.
        assertEquals(response.body(), 204, response.statusCode());
    }

    static void assertStatus(int code, ThrowingRunnable call) {
        // The client reports HTTP failures as an IOException whose message starts "Request error:
        // <code>", for example "Request error: 400" for assertStatus(400, ...).
        IOException e = assertThrows(IOException.class, call);
        assertTrue(e.getMessage(), e.getMessage().startsWith("Request error: " + code));
    }
}
