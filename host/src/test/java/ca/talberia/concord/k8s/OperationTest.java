/*
 * Checks the two ways of starting a named flow. performOperation on a deployment request requires
 * a flow. The organization-level operation endpoint takes the flow name from its path. Each
 * started process is read back once it is enqueued, to check its entry point and the flow, cluster
 * or organization in its arguments.
 */
package ca.talberia.concord.k8s;

import ca.talberia.concord.k8s.model.K8sClusterDeployment;

import com.fasterxml.jackson.databind.JsonNode;

import java.net.http.HttpResponse;
import java.util.UUID;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class OperationTest {

    @Test
    public void performOperationStartsTheNamedFlowOnTheCluster() throws Exception {
        String org = Fixtures.onboard();
        Fixtures.readyCluster(org, "c1");

        // Copies the fixture deployment and adds the flow name, which the plain fixture does not
        // carry.
        UUID processId = TestServer.get().client().performOperation(K8sClusterDeployment.builder()
                .from(Fixtures.deployment(org, "c1"))
                .flow("show-variables")
                .build()).processId();

        // The process runs the individualFlow entry point, with the named flow passed to it as an
        // argument.
        assertEquals("individualFlow", Fixtures.process(processId).path("meta").path("entryPoint").asText());
        JsonNode args = Fixtures.arguments(processId);
        assertEquals("show-variables", args.path("flow").asText());
        assertEquals("c1", args.path("clusterId").asText());
    }

    @Test
    public void performOperationRequiresAFlow() throws Exception {
        String org = Fixtures.onboard();
        // The fixture deployment has no flow, so the request is expected to be refused with 400.
        Fixtures.assertStatus(400, () -> TestServer.get().client().performOperation(Fixtures.deployment(org, "c1")));
    }

    @Test
    public void organizationOperationStartsTheNamedFlow() throws Exception {
        String org = Fixtures.onboard();

        // A null body is sent because the operation takes nothing but the path.
        HttpResponse<String> response = TestServer.get().call("POST", "/api/v1/k8s/org/" + org + "/operation/show-variables", null);
        assertEquals(response.body(), 200, response.statusCode());

        UUID processId = UUID.fromString(Fixtures.JSON.readTree(response.body()).path("processId").asText());
        JsonNode args = Fixtures.arguments(processId);
        assertEquals("show-variables", args.path("flow").asText());
        assertEquals(org, args.path("organization").asText());
    }
}
