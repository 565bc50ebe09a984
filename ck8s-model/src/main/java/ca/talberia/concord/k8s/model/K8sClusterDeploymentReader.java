/*
 * Loads a cluster deployment from a YAML file in two passes. The file is first parsed into a
 * K8sClusterDeployment and passed through a caller-supplied function. That object then serves as
 * the Mustache context for rendering the same raw file text. The rendered output is parsed again
 * and returned as the final result, and write() turns a deployment back into YAML.
 */
package ca.talberia.concord.k8s.model;

import ca.talberia.concord.k8s.ImmutablesYamlMapper;

import com.github.mustachejava.DefaultMustacheFactory;
import com.github.mustachejava.Mustache;
import com.github.mustachejava.MustacheFactory;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.util.function.Function;

public class K8sClusterDeploymentReader {

    private final ImmutablesYamlMapper mapper = new ImmutablesYamlMapper();

    public K8sClusterDeploymentReader() {
    }

    public K8sClusterDeployment read(File file) throws IOException {
        // With the identity function, the first parse serves unchanged as the template context.
        return read(file, request -> request);
    }

    public K8sClusterDeployment read(File file, Function<K8sClusterDeployment, K8sClusterDeployment> srcTemplateUpdater) throws IOException {
        // This String constructor decodes the bytes with the platform default charset.
        String fileContent = new String(Files.readAllBytes(file.toPath()));

        K8sClusterDeployment request = srcTemplateUpdater.apply(mapper.read(file, K8sClusterDeployment.class));

        Writer writer = new StringWriter();
        MustacheFactory mf = new DefaultMustacheFactory();
        Mustache mustache = mf.compile(new StringReader(fileContent), "cluster-provisioning-request");
        mustache.execute(writer, request);
        writer.flush();

        return mapper.read(writer.toString(), K8sClusterDeployment.class);
    }

    public String write(K8sClusterDeployment request) throws IOException {
        return mapper.write(request);
    }
}
