/*
 * Launches one server child process per test JVM, lazily on the first get, and hands out its base
 * URL and admin token. start picks a free port and reads the admin token from server.conf. It then
 * starts the server with system properties pointing it at the local AWS endpoint and the process
 * log directory, and polls the version endpoint until it answers 200. All tests share this
 * instance, and a shutdown hook destroys the child process when the JVM exits.
 */
package ca.talberia.concord.k8s;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URI;
import java.net.URL;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.aws.AwsStandIn;

/**
 * Starts, once for all the tests of a run, the AWS stand-in and Concord server 1.92.0 with the
 * plug-in (the classpath that the build writes to target/classpath.txt, the configuration in
 * server.conf) against PostgreSQL on localhost, as bin/ck8s-server.sh does.
 */
public final class TestServer {

    /**
     * Absolute, so the path passed to the child process and the path tests read resolve to the
     * same directory.
     */
    static final Path PROCESS_LOGS = Paths.get("target/process-logs").toAbsolutePath();

    /**
     * Only read and written inside the synchronized get, so concurrent first callers start one
     * server.
     */
    private static TestServer instance;

    public final String baseUrl;
    public final String token;

    private TestServer(String baseUrl, String token) {
        this.baseUrl = baseUrl;
        this.token = token;
    }

    public static synchronized TestServer get() throws Exception {
        if (instance == null) {
            instance = start();
        }
        return instance;
    }

    /**
     * A new client on each call, authenticated with the admin token.
     */
    public K8sSystemClient client() {
        return K8sSystemClient.withApiToken(baseUrl, token);
    }

    /**
     * A plain call to the server with the admin token; a null body is a GET.
     */
    public HttpResponse<String> call(String method, String path, String jsonBody) throws IOException, InterruptedException {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(baseUrl + path))
                .header("Authorization", token)
                .header("Content-Type", "application/json");
        // The method string is passed through as given; a null body sends no body, while the JSON
        // content type is still set.
        request.method(method, jsonBody == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(jsonBody));
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    private static TestServer start() throws Exception {
        // Port 0 lets the system pick a free port for the AWS endpoint.
        HttpServer aws = AwsStandIn.start(0);

        int port;
        // Binds port 0 only to learn a free port number, then releases it before the server is
        // told to use it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }

        // Group 1 captures the quoted value after defaultAdminToken =, with any whitespace around
        // the equals sign.
        Matcher token = Pattern.compile("defaultAdminToken\\s*=\\s*\"([^\"]+)\"")
                .matcher(Files.readString(Paths.get("server.conf")));
        if (!token.find()) {
            throw new IllegalStateException("No defaultAdminToken in server.conf");
        }

        // The child uses the same java binary as the tests, the classpath the build wrote (trimmed
        // of its trailing newline), and sends stdout and stderr together to target/server.log.
        ProcessBuilder pb = new ProcessBuilder(List.of(
                Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "--add-opens", "java.base/java.lang=ALL-UNNAMED",
                "-Dollie.conf=server.conf",
                "-Dck8s.aws.endpoint=http://localhost:" + aws.getAddress().getPort(),
                "-Dck8s.logSaver.path=" + PROCESS_LOGS,
                "-cp", Files.readString(Paths.get("target/classpath.txt")).trim(),
                "com.walmartlabs.concord.server.dist.Main"))
                .redirectErrorStream(true)
                .redirectOutput(new File("target/server.log"));
        // The listen port is handed to the server through the API_PORT environment variable.
        pb.environment().put("API_PORT", String.valueOf(port));
        Process server = pb.start();
        // Destroys the child process when the test JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));

        String baseUrl = "http://localhost:" + port;
        // Up to 300 attempts 1 s apart, about five minutes; a child that has exited fails at once.
        for (int i = 0; i < 300; i++) {
            if (!server.isAlive()) {
                throw new IllegalStateException("The server stopped, see target/server.log");
            }
            try {
                // Any non-200 answer, or an I/O error, counts as not ready yet, and the loop tries
                // again a second later.
                HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + "/api/v1/server/version").openConnection();
                if (c.getResponseCode() == 200) {
                    return new TestServer(baseUrl, token.group(1));
                }
            } catch (IOException e) {
                // not listening yet
            }
            Thread.sleep(1000);
        }
        throw new IllegalStateException("The server did not start in 5 minutes, see target/server.log");
    }
}
