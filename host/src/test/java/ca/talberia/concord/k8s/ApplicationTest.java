/*
 * Integration tests for the application operations of a cluster, run through the shared test
 * server's client. Each test onboards a fresh organization and brings cluster "c1" to ready
 * through Fixtures. It then starts an update, delete or restart and checks the started process's
 * flow and arguments, plus the application status the cluster then reports. The last test expects
 * a null application map and a raw "stop" operation request to be refused with 400.
 */
package ca.talberia.concord.k8s;

import ca.talberia.concord.k8s.model.K8sApplicationStatus;
import ca.talberia.concord.k8s.model.K8sClusterDeployment;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;
import java.util.UUID;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ApplicationTest {

    @Test
    public void updateStartsTheProvisioningOfTheNewApplications() throws Exception {
        String org = Fixtures.onboard();
        UUID deploymentId = Fixtures.readyCluster(org, "c1");
        K8sSystemClient client = TestServer.get().client();

        UUID processId = client.updateClusterApplications(K8sClusterDeployment.builder()
                .from(Fixtures.deployment(org, "c1"))
                .deploymentId(deploymentId)
                .applications(Map.of("presto2", Fixtures.application()))
                .build()).processId();

        JsonNode args = Fixtures.arguments(processId);
        assertEquals("k8sClusterApplicationProvisioning", args.path("flow").asText());
        // The process arguments carry the new application's properties under its key, presto2.
        assertEquals("336-e", args.path("applications").path("presto2").path("properties").path("version").asText());
        // Right after the update request, the stored deployment still lists the original presto
        // application.
        assertTrue(client.getClusterDeployment(deploymentId).orElseThrow().applications().containsKey("presto"));
        // The new application already shows as UPDATING on the cluster once the request returns.
        assertEquals(K8sApplicationStatus.UPDATING, client.getCluster(org, "c1").orElseThrow().applications().get("presto2").status());
    }

    @Test
    public void deleteStartsTheApplicationsDeleteFlow() throws Exception {
        String org = Fixtures.onboard();
        UUID deploymentId = Fixtures.readyCluster(org, "c1");
        K8sSystemClient client = TestServer.get().client();

        JsonNode args = Fixtures.arguments(client.deleteApplicationDeployment(deploymentId, "presto", true).processId());

        assertEquals("starburstPrestoDelete", args.path("flow").asText());
        assertEquals("presto", args.path("applicationKey").asText());
        // The third argument of deleteApplicationDeployment reaches the flow as terminateForcibly.
        assertTrue(args.path("terminateForcibly").asBoolean());
        assertEquals(K8sApplicationStatus.DELETING, client.getCluster(org, "c1").orElseThrow().applications().get("presto").status());
    }

    @Test
    public void restartStartsTheApplicationsRestartFlow() throws Exception {
        String org = Fixtures.onboard();
        Fixtures.readyCluster(org, "c1");

        JsonNode args = Fixtures.arguments(TestServer.get().client().restartApplication(org, "c1", "presto").processId());

        assertEquals("starburstPrestoRestart", args.path("flow").asText());
        assertEquals("presto", args.path("applicationKey").asText());
    }

    @Test
    public void badRequests() throws Exception {
        String org = Fixtures.onboard();
        UUID deploymentId = Fixtures.readyCluster(org, "c1");
        K8sSystemClient client = TestServer.get().client();

        Fixtures.assertStatus(400, () -> client.updateClusterApplications(K8sClusterDeployment.builder()
                .from(Fixtures.deployment(org, "c1"))
                .deploymentId(deploymentId)
                .applications(null)
                .build()));
        // A raw POST with an empty JSON body asking for the "stop" operation is answered with 400
        // rather than starting a flow.
        assertEquals(400, TestServer.get().call("POST", "/api/v1/k8s/org/" + org + "/cluster/c1/applications/presto/operation/stop", "{}").statusCode());
    }
}
