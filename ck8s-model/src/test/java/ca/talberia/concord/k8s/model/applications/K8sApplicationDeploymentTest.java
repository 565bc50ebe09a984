/*
 * Checks withDefaultValues: for starburstPresto the given properties are kept, even an empty
 * version, and the missing CPU and memory entries are added; a type with no registered provider
 * comes back equal.
 */
package ca.talberia.concord.k8s.model.applications;

import java.util.Map;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class K8sApplicationDeploymentTest {

    @Test
    public void starburstPrestoKeepsGivenValuesAndFillsTheMissingOnes() {
        K8sApplicationDeployment app = K8sApplicationDeployment.builder()
                .type("starburstPresto")
                .properties(Map.of("version", "", "workers", "5", "bucket", "data"))
                .build();

        Map<String, String> expected = Map.of(
                "version", "", "workers", "5", "bucket", "data",
                "workerCpu", "2", "workerMemory", "4Gi",
                "coordinatorCpu", "2", "coordinatorMemory", "4Gi");
        assertEquals(expected, app.withDefaultValues().properties());
        assertEquals("starburstPresto", app.withDefaultValues().type());
    }

    @Test
    public void otherTypesComeBackUnchanged() {
        K8sApplicationDeployment app = K8sApplicationDeployment.builder()
                .type("grafana")
                .properties(Map.of("workers", "5"))
                .build();

        assertEquals(app, app.withDefaultValues());
    }
}
