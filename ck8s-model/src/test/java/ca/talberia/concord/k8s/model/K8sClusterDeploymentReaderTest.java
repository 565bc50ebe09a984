/*
 * Checks that K8sClusterDeploymentReader renders Mustache placeholders against the request as
 * changed by the updater, while fields written literally in the file keep their file values, and
 * that writing the result and reading it back gives an equal request.
 */
package ca.talberia.concord.k8s.model;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;

public class K8sClusterDeploymentReaderTest {

    /**
     * Only the two quoted values hold placeholders, so cidr and bucket are the only fields that
     * rendering changes.
     */
    private static final String REQUEST = String.join("\n",
            "metadata:",
            "  name: demo",
            "  profile: dev",
            "aws:",
            "  region: us-east-2",
            "  cidr: \"10.{{metadata.profile}}.0.0/16\"",
            "applications:",
            "  presto:",
            "    type: starburstPresto",
            "    properties:",
            "      bucket: \"{{metadata.name}}-data\"",
            "");

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final K8sClusterDeploymentReader reader = new K8sClusterDeploymentReader();

    @Test
    public void readRendersPlaceholdersFromTheUpdatedRequestAndWritesBack() throws IOException {
        File file = write("request.yml", REQUEST);

        // The updater renames the cluster to renamed; the template sees that name, but the second
        // parse reads the literal name demo from the rendered text.
        K8sClusterDeployment request = reader.read(file, r -> K8sClusterDeployment.builder().from(r)
                .metadata(Metadata.builder().from(r.metadata()).name("renamed").build())
                .build());

        // the placeholders see the updater's value; the literal field keeps the file's
        assertEquals("renamed-data", request.applications().get("presto").properties().get("bucket"));
        assertEquals("10.dev.0.0/16", request.aws().cidr());
        assertEquals("demo", request.metadata().name());
        assertEquals("us-east-2", request.aws().region());

        File written = write("written.yml", reader.write(request));
        // The written text has no placeholders left, so rendering it with the identity updater
        // changes nothing.
        assertEquals(request, reader.read(written));
    }

    private File write(String name, String content) throws IOException {
        File file = tmp.newFile(name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }
}
