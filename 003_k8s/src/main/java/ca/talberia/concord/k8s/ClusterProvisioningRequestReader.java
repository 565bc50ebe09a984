package ca.talberia.concord.k8s;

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

public class ClusterProvisioningRequestReader {

    private final ImmutablesYamlMapper mapper = new ImmutablesYamlMapper();

    public ClusterProvisioningRequestReader() {
    }

    /**
     * Identity updater, so the file is rendered with its own parsed values unchanged.
     */
    public ImmutableClusterProvisioningRequest read(File file) throws IOException {
        return read(file, request -> request);
    }

    /**
     * The file is parsed twice. The first parse becomes the Mustache scope, so placeholders in the
     * file can refer to other fields of the same request. The second parse reads the rendered
     * text.
     */
    public ImmutableClusterProvisioningRequest read(File file, Function<ImmutableClusterProvisioningRequest, ImmutableClusterProvisioningRequest> srcTemplateUpdater) throws IOException {
        String fileContent = new String(Files.readAllBytes(file.toPath()));

        // The updater runs before rendering, so values it changes are the ones the template sees.
        ImmutableClusterProvisioningRequest request = srcTemplateUpdater.apply(mapper.read(file, ImmutableClusterProvisioningRequest.class));

        Writer writer = new StringWriter();
        MustacheFactory mf = new DefaultMustacheFactory();
        Mustache mustache = mf.compile(new StringReader(fileContent), "cluster-provisioning-request");
        mustache.execute(writer, request);
        writer.flush();

        return mapper.read(writer.toString(), ImmutableClusterProvisioningRequest.class);
    }

    public String write(ClusterProvisioningRequest request) throws IOException {
        return mapper.write(request);
    }
}
