package ca.talberia.concord.k8s.model;

import com.github.mustachejava.DefaultMustacheFactory;
import com.github.mustachejava.MustacheFactory;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Renders the concord.yml of a cluster operation: the Mustache template "templates/NAME.yml"
 * beside this class on the classpath, with the deployment as the scope.
 */
@Named
@Singleton
public class TemplateRenderer {

    private static final String TEMPLATES = "ca/talberia/concord/k8s/model/templates";

    // keeps the compiled templates
    private final MustacheFactory mustacheFactory = new DefaultMustacheFactory(TEMPLATES);

    public String render(K8sClusterDeployment deployment, TemplateRendererOptions options) throws IOException {
        MustacheFactory mf = options.devMode() ? new DefaultMustacheFactory(TEMPLATES) : mustacheFactory;
        Writer writer = new StringWriter();
        mf.compile(options.template() + ".yml").execute(writer, deployment).flush();
        return writer.toString();
    }
}
