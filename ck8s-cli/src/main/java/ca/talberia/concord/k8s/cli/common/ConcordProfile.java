package ca.talberia.concord.k8s.cli.common;

import ca.talberia.concord.k8s.cli.ex.BadArgumentValue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * The server URL and API token of a profile in a profile file: an INI file of {@code [name]}
 * sections with {@code url=} and {@code apiToken=} lines. The default file is
 * {@code ~/.ck8s/profiles}.
 */
public class ConcordProfile {

    private static final String DEFAULT_PROFILE = "default";

    private final String url;
    private final String apiToken;

    public ConcordProfile() {
        this(DEFAULT_PROFILE, null);
    }

    public ConcordProfile(String name) {
        this(name, null);
    }

    /**
     * The default profile of the file; a null file is the default file.
     */
    public ConcordProfile(File file) {
        this(DEFAULT_PROFILE, file);
    }

    private ConcordProfile(String name, File file) {
        if (file == null) {
            file = new File(System.getProperty("user.home"), ".ck8s/profiles");
        }
        Map<String, String> values = read(file, name);
        this.url = values.get("url");
        this.apiToken = values.get("apiToken");
    }

    private static Map<String, String> read(File file, String name) {
        Map<String, String> values = null;
        try {
            boolean inProfile = false;
            for (String line : Files.readAllLines(file.toPath())) {
                line = line.trim();
                if (line.startsWith("[") && line.endsWith("]")) {
                    inProfile = line.substring(1, line.length() - 1).trim().equals(name);
                    if (inProfile && values == null) {
                        values = new HashMap<>();
                    }
                } else if (inProfile && line.contains("=")) {
                    int i = line.indexOf('=');
                    values.put(line.substring(0, i).trim(), line.substring(i + 1).trim());
                }
            }
        } catch (IOException e) {
            throw new BadArgumentValue("Can't read the Concord profile file " + file, e);
        }
        if (values == null) {
            throw new BadArgumentValue("No Concord profile [" + name + "] in " + file);
        }
        return values;
    }

    public String getUrl() {
        return url;
    }

    public String getApiToken() {
        return apiToken;
    }
}
