/*
 * Checks that a cluster deployment written to JSON and read back equals the original, including a
 * nested application, AWS settings and a timestamp with milliseconds, and that attributes left
 * unset on the builder come back with their defaults.
 */
package ca.talberia.concord.k8s;

import ca.talberia.concord.k8s.model.K8sClusterDeployment;
import ca.talberia.concord.k8s.model.Metadata;
import ca.talberia.concord.k8s.model.applications.K8sApplicationDeployment;
import ca.talberia.concord.k8s.model.aws.Aws;

import java.io.IOException;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.Map;
import java.util.UUID;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ImmutablesJsonMapperTest {

    private final ImmutablesJsonMapper mapper = new ImmutablesJsonMapper();

    @Test
    public void clusterDeploymentRoundTrip() throws IOException {
        K8sClusterDeployment deployment = K8sClusterDeployment.builder()
                .deploymentId(UUID.randomUUID())
                .metadata(Metadata.builder()
                        .organization("acme")
                        .name("demo")
                        .profile("dev")
                        .createdAt(OffsetDateTime.of(2021, 3, 4, 5, 6, 7, 8_000_000, ZoneOffset.UTC))
                        .build())
                .aws(Aws.builder().region("us-east-2").cidr("10.1.0.0/16").secretRef("aws-creds").build())
                .applications(Map.of("presto", K8sApplicationDeployment.builder()
                        .type("starburstPresto")
                        .properties(Map.of("workers", "3"))
                        .build()))
                .build();

        // The write result feeds straight into read, so any field the JSON form drops or reshapes
        // makes the equality below fail.
        K8sClusterDeployment read = mapper.read(mapper.write(deployment), K8sClusterDeployment.class);

        assertEquals(deployment, read);
        // None of these was set on the builder; the values come from the interface defaults.
        assertEquals("aws", read.provider());
        assertEquals("concord-k8s-builder", read.metadata().project());
        assertFalse(read.metadata().debug());
    }
}
