/*
 * Integration tests of cluster deployments through the shared test server. Each test onboards its
 * own organization through Fixtures and drives the server with its client, raw HTTP calls or a
 * user outside the organization. It checks the started process's entry point, arguments, snapshot
 * and events, the stored deployments, the cluster status, or the HTTP status of a refusal.
 * Together the tests show that a cluster takes one operation at a time. Once a destroy has moved
 * it out of ready, further deletes and creates answer 409. Among simultaneous creates on a ready
 * cluster, only one starts a process.
 */
package ca.talberia.concord.k8s;

import ca.talberia.concord.k8s.model.K8sCluster;
import ca.talberia.concord.k8s.model.K8sClusterDeployment;
import ca.talberia.concord.k8s.model.K8sClusterStatus;
import ca.talberia.concord.k8s.model.K8sOperationResponse;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.stream.StreamSupport;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ClusterDeploymentTest {

    @Test
    public void createStartsTheBuildProcessWithTheRenderedRequest() throws Exception {
        String org = Fixtures.onboard();
        UUID processId = TestServer.get().client().createClusterDeployment(Fixtures.deployment(org, "c1")).processId();

        // Creating a deployment starts a process whose entry point is buildK8sCluster.
        assertEquals("buildK8sCluster", Fixtures.process(processId).path("meta").path("entryPoint").asText());

        String concordYml = TestServer.get().call("GET", "/api/v1/process/" + processId + "/state/snapshot/concord.yml", null).body();
        // The process snapshot holds the request rendered into concord.yml, with the cluster id
        // and region filled in.
        assertTrue(concordYml, concordYml.contains("clusterId: \"c1\"") && concordYml.contains("region: \"us-east-1\""));

        JsonNode presto = Fixtures.arguments(processId).path("applications").path("presto").path("properties");
        // The presto properties reach the process arguments as 3 workers and version 336-e.
        assertEquals("3", presto.path("workers").asText());
        assertEquals("336-e", presto.path("version").asText());

        JsonNode events = Fixtures.get("/api/v1/process/" + processId + "/event");
        // Among the process's events, at least one must be a K8S event of type
        // PROCESSING_PROVISIONING_REQUEST for cluster c1.
        assertTrue(events.toString(), StreamSupport.stream(events.spliterator(), false)
                .anyMatch(e -> e.path("eventType").asText().equals("K8S")
                        && e.path("data").path("type").asText().equals("PROCESSING_PROVISIONING_REQUEST")
                        && e.path("data").path("clusterId").asText().equals("c1")));
    }

    @Test
    public void listAndGet() throws Exception {
        String org = Fixtures.onboard();
        K8sSystemClient client = TestServer.get().client();
        client.createClusterDeployment(Fixtures.deployment(org, "c1"));
        client.createClusterDeployment(Fixtures.deployment(org, "c2"));

        // Filtering by organization and cluster name returns only the deployment of c2.
        List<UUID> ids = client.listClusterDeployment(org, "c2").deploymentIds();
        assertEquals(1, ids.size());
        K8sClusterDeployment deployment = client.getClusterDeployment(ids.get(0)).orElseThrow();
        assertEquals("c2", deployment.metadata().name());
        assertEquals(org, deployment.metadata().organization());

        // Without a cluster name, the raw endpoint lists both deployments of the organization.
        assertEquals(2, Fixtures.get("/api/v1/k8s/clusterDeployment?orgName=" + org).path("deploymentIds").size());
        // An unknown deployment id yields an empty Optional rather than an error.
        assertFalse(client.getClusterDeployment(UUID.randomUUID()).isPresent());
    }

    @Test
    public void aUserOutsideTheOrganizationCanNeitherReadNorChangeItsDeploymentsAndClusters() throws Exception {
        String org = Fixtures.onboard();
        UUID deploymentId = Fixtures.readyCluster(org, "c1");
        K8sCluster cluster = TestServer.get().client().getCluster(org, "c1").orElseThrow();
        K8sSystemClient outsider = Fixtures.outsider();

        Fixtures.assertStatus(403, () -> outsider.getClusterDeployment(deploymentId));
        Fixtures.assertStatus(403, () -> outsider.deleteApplicationDeployment(deploymentId, "presto"));
        Fixtures.assertStatus(403, () -> outsider.updateCluster(org, "c1", c -> K8sCluster.builder().from(c).status(K8sClusterStatus.DESTROYING).build()));
        Fixtures.assertStatus(403, () -> outsider.createCluster(org, K8sCluster.builder().from(cluster).status(K8sClusterStatus.DESTROYING).build()));

        // After the refused attempts, the owner still reads the cluster exactly as before.
        assertEquals(cluster, TestServer.get().client().getCluster(org, "c1").orElseThrow());
    }

    @Test
    public void destroyOfAReadyCluster() throws Exception {
        String org = Fixtures.onboard();
        UUID deploymentId = Fixtures.readyCluster(org, "c1");
        K8sSystemClient client = TestServer.get().client();

        UUID processId = client.deleteClusterDeployment(deploymentId).processId();

        assertEquals("destroyK8sCluster", Fixtures.process(processId).path("meta").path("entryPoint").asText());
        // The cluster is marked DESTROYING as soon as the destroy request returns.
        assertEquals(K8sClusterStatus.DESTROYING, client.getCluster(org, "c1").orElseThrow().status());
    }

    @Test
    public void destroyOrUpdateOfAClusterThatIsNotReadyConflicts() throws Exception {
        String org = Fixtures.onboard();
        UUID deploymentId = Fixtures.readyCluster(org, "c1");
        K8sSystemClient client = TestServer.get().client();
        // This first delete moves the cluster out of ready, so the next delete and a new create
        // both answer 409.
        client.deleteClusterDeployment(deploymentId);

        Fixtures.assertStatus(409, () -> client.deleteClusterDeployment(deploymentId));
        Fixtures.assertStatus(409, () -> client.createClusterDeployment(Fixtures.deployment(org, "c1")));
    }

    @Test
    public void ofConcurrentOperationsOnAReadyClusterOnlyOneProceeds() throws Exception {
        String org = Fixtures.onboard();
        Fixtures.readyCluster(org, "c1");
        K8sSystemClient client = TestServer.get().client();

        // Eight threads submit the same create at once. shutdown only stops new submissions, so
        // the submitted tasks still run to completion.
        ExecutorService executor = Executors.newFixedThreadPool(8);
        List<Future<K8sOperationResponse>> builds = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            builds.add(executor.submit(() -> client.createClusterDeployment(Fixtures.deployment(org, "c1"))));
        }
        executor.shutdown();

        int started = 0;
        for (Future<K8sOperationResponse> build : builds) {
            try {
                build.get();
                started++;
            } catch (ExecutionException e) {
                // A refused create fails with an ExecutionException whose message includes the
                // cause, here the 409 from the client.
                assertTrue(e.getMessage(), e.getMessage().contains("Request error: 409"));
            }
        }
        // Exactly one of the eight creates started a process; the other seven were refused.
        assertEquals(1, started);
    }
}
