/*
 * Exercises the cluster record API against the shared test server, with each test onboarding a
 * fresh organization and creating a READY cluster through the fixtures. The first test reads,
 * lists and updates that cluster through the typed client. The second test checks that a PUT built
 * from a copy read before the last update is refused with 409. It also checks that this refused
 * PUT leaves the stored status unchanged.
 */
package ca.talberia.concord.k8s;

import ca.talberia.concord.k8s.model.K8sCluster;
import ca.talberia.concord.k8s.model.K8sClusterStatus;

import java.util.List;
import java.util.UUID;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

public class ClusterTest {

    @Test
    public void createGetListUpdate() throws Exception {
        String org = Fixtures.onboard();
        Fixtures.readyCluster(org, "c1");
        K8sSystemClient client = TestServer.get().client();

        K8sCluster cluster = client.getCluster(org, "c1").orElseThrow();
        assertEquals(K8sClusterStatus.READY, cluster.status());
        assertEquals(List.of("c1"), client.listClusters(org).clusterIds());

        // updateCluster takes a function from the current record to the new one; here the record
        // is copied with only the status changed.
        K8sCluster updated = client.updateCluster(org, "c1", c -> K8sCluster.builder().from(c).status(K8sClusterStatus.UPDATING).build());
        assertEquals(K8sClusterStatus.UPDATING, updated.status());
        assertEquals(K8sClusterStatus.UPDATING, client.getCluster(org, "c1").orElseThrow().status());
        // The stored record gets a new updatedAt on update, so the returned record must differ
        // from the one read before it.
        assertNotEquals(cluster.metadata().updatedAt(), updated.metadata().updatedAt());
    }

    @Test
    public void anUpdateWithAStaleUpdatedAtConflicts() throws Exception {
        String org = Fixtures.onboard();
        Fixtures.readyCluster(org, "c1");
        K8sSystemClient client = TestServer.get().client();
        K8sCluster stale = client.getCluster(org, "c1").orElseThrow();
        client.updateCluster(org, "c1", c -> K8sCluster.builder().from(c).status(K8sClusterStatus.UPDATING).build());

        // Built from the copy read before the first update, so its updatedAt no longer matches the
        // stored record.
        String body = new ImmutablesJsonMapper().write(K8sCluster.builder().from(stale).status(K8sClusterStatus.DESTROYING).build());
        // Sent through the raw HTTP call rather than the client so the status code can be read
        // directly.
        assertEquals(409, TestServer.get().call("PUT", "/api/v1/k8s/org/" + org + "/cluster/c1", body).statusCode());
        assertEquals(K8sClusterStatus.UPDATING, client.getCluster(org, "c1").orElseThrow().status());
    }
}
