/*
 * Runs the CLI in-process through picocli, as its main does, capturing stdout and stderr, against
 * the shared test server. Each test has a freshly onboarded organization. setUp writes a cluster
 * request YAML and a profile file pointing at the server. Tests run provision, destroy, show, flow
 * and update, then check exit codes, output and the resulting server state. runWatched posts
 * PROVISIONING_COMPLETED to the org's processes on a background thread so a watching command can
 * finish, and deployReadyCluster creates the deployment and READY record the later operations
 * need.
 */
package ca.talberia.concord.k8s.cli;

import ca.talberia.concord.k8s.Fixtures;
import ca.talberia.concord.k8s.TestServer;
import ca.talberia.concord.k8s.cli.provision.ProvisionCommandArguments;
import ca.talberia.concord.k8s.model.K8sCluster;
import ca.talberia.concord.k8s.model.K8sClusterDeployment;
import ca.talberia.concord.k8s.model.K8sClusterStatus;
import ca.talberia.concord.k8s.model.K8sSystemInfo;
import ca.talberia.concord.k8s.model.Metadata;
import ca.talberia.concord.k8s.model.aws.Aws;
import ca.talberia.concord.k8s.model.events.K8sEvent;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import picocli.CommandLine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * ck8s-cli as CliMain.main runs it (without the System.exit), against the real host.
 */
public class CliTest {

    /**
     * Cluster name shared by the request file, the setup helpers and the posted events.
     */
    private static final String CLUSTER = "c1";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private TestServer server;
    private String org;
    private File request;
    private File profile;

    @Before
    public void setUp() throws Exception {
        server = TestServer.get();
        org = Fixtures.onboard();
        // The request names the org onboarded for this test, so every deployment and process it
        // leads to belongs to this test alone.
        request = write("cluster.yml", "metadata:\n  organization: " + org + "\n  name: " + CLUSTER + "\n  profile: starburst\n"
                + "account: acct\nuser: ci\naws:\n  region: us-east-1\n"
                + "applications:\n  presto:\n    type: starburstPresto\n    properties: {}\n");
        // A profile section named default with the server's URL and admin token.
        profile = write("profiles", "[default]\nurl=" + server.baseUrl + "\napiToken=" + server.token + "\n");
    }

    @Test
    public void provisionCreatesTheDeploymentAndWatchesItsProcess() throws Exception {
        // A credentials file with a ci section, selected below by --aws-profile ci.
        File credentials = write("credentials", "[ci]\naws_access_key_id=AKIACLI\naws_secret_access_key=cli-secret\n");

        // A null skip means every process of the org receives the completion event.
        Result r = runWatched(null, "--provision", "-c", request.getPath(), "--concord-profile-file", profile.getPath(),
                "--aws-profile", "ci", "--aws-credential-file", credentials.getPath());

        assertEquals(r.toString(), 0, r.code);
        assertTrue(r.out, r.out.contains("Provision operation selected") && r.out.contains("PROVISIONING_COMPLETED"));
        assertEquals(1, server.client().listClusterDeployment(org, CLUSTER).deploymentIds().size());
        List<JsonNode> processes = processes();
        // Provisioning must have started exactly one process in the new org.
        assertEquals(1, processes.size());
        // the keys of the AWS profile went with the request
        String log = server.call("GET", "/api/v1/process/" + processes.get(0).get("instanceId").asText() + "/log", null).body();
        assertTrue(log, log.contains("using credentials provided in the request"));
    }

    @Test
    public void destroyStartsTheDestroyProcessOfAReadyCluster() throws Exception {
        deployReadyCluster();
        // A home folder with .ck8s/profiles, where the ci section follows another one so the test
        // shows the named section is the one used.
        File home = tmp.newFolder("home");
        Files.writeString(tmp.newFolder("home", ".ck8s").toPath().resolve("profiles"),
                "[other]\nurl=x\n[ci]\nurl=" + server.baseUrl + "\napiToken=" + server.token + "\n");
        String userHome = System.getProperty("user.home");
        // The profile is found under user.home, so the property is pointed at the test folder and
        // restored in finally even if run throws.
        System.setProperty("user.home", home.getPath());
        Result r;
        try {
            r = run("--destroy", "-c", request.getPath(), "--concord-profile", "ci");
        } finally {
            System.setProperty("user.home", userHome);
        }

        assertEquals(r.toString(), 0, r.code);
        assertTrue(r.out, r.out.contains("Destroy operation selected"));
        assertEquals(K8sClusterStatus.DESTROYING, server.client().getCluster(org, CLUSTER).orElseThrow().status());
        // One process comes from deployReadyCluster and one from the destroy command.
        assertEquals(2, processes().size());
    }

    @Test
    public void showAndFlowStartTheNamedFlowWithTheRequestLogged() throws Exception {
        UUID setup = deployReadyCluster();

        Result show = run("--show", "-c", request.getPath(), "--concord-profile-file", profile.getPath());
        assertEquals(show.toString(), 0, show.code);
        assertTrue(show.out, show.out.contains("Show operation selected"));
        // Without --print-request no request, and so no Authorization header, is printed.
        assertFalse(show.out, show.out.contains("Authorization"));
        // flowsStarted leaves out the setup process, so only the show command's process remains.
        assertEquals(List.of("show-variables"), flowsStarted(setup));

        Result flow = run("--flow", "k8sClusterApplicationProvisioning", "-c", request.getPath(),
                "--concord-profile-file", profile.getPath(), "--print-request");
        assertEquals(flow.toString(), 0, flow.code);
        assertTrue(flow.out, flow.out.contains("Flow[k8sClusterApplicationProvisioning] operation selected"));
        assertTrue(flow.out, flow.out.contains("POST " + server.baseUrl + "/api/v1/k8s/operation") && flow.out.contains("processId"));
        // The printed request shows the header with a masked value, and the raw token must not
        // appear anywhere in the output.
        assertTrue(flow.out, flow.out.contains("Authorization: ██") && !flow.out.contains(server.token));
        // Listed newest first, so the flow just started comes before show-variables.
        assertEquals(List.of("k8sClusterApplicationProvisioning", "show-variables"), flowsStarted(setup));
    }

    @Test
    public void updateNeedsOneDeploymentAndWatchesItsProcess() throws Exception {
        // The same arguments are used twice: first before any deployment exists, then after one
        // does.
        String[] args = {"--update", "-c", request.getPath(), "--concord-profile-file", profile.getPath()};
        Result none = run(args);
        // Exit code 1 here, for a failure while running, as opposed to 2 for the parse errors in
        // usageErrors.
        assertEquals(none.toString(), 1, none.code);
        assertTrue(none.err, none.err.contains("Can't find a deployment for " + org + "/" + CLUSTER));

        UUID setup = deployReadyCluster();
        // Skips the setup process, so only processes other than it receive the completion event.
        Result r = runWatched(setup, args);

        assertEquals(r.toString(), 0, r.code);
        assertTrue(r.out, r.out.contains("Update operation selected") && r.out.contains("PROVISIONING_COMPLETED"));
        // deployReadyCluster created the record without applications; after update, presto appears
        // on it with status UPDATING.
        assertEquals("UPDATING", server.client().getCluster(org, CLUSTER).orElseThrow().applications().get("presto").status().name());
        assertEquals(List.of("k8sClusterApplicationProvisioning"), flowsStarted(setup));
    }

    @Test
    public void dryRunPrintsTheConfigAndSendsNothing() throws Exception {
        int closedPort;
        // Binds and releases a port, so the profile points at an address where nothing listens and
        // any sent request would fail.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        File nowhere = write("nowhere", "[default]\nurl=http://localhost:" + closedPort + "\napiToken=x\n");

        Result r = run("--provision", "-c", request.getPath(), "--concord-profile-file", nowhere.getPath(),
                "--dry-run", "--print-config", "--print-request");

        assertEquals(r.toString(), 0, r.code);
        assertTrue(r.out, r.out.contains("Arguments valid.") && r.out.contains(org) && r.out.contains("starburstPresto"));
        // Neither the request marker nor an operation line may appear, which shows the dry run
        // stopped before sending.
        assertFalse(r.out, r.out.contains("-->") || r.out.contains("operation selected"));
    }

    @Test
    public void helpAndVersion() {
        Result help = run("--help");
        assertEquals(0, help.code);
        assertTrue(help.out, help.out.startsWith("Usage: ck8s-cli") && help.out.contains("--concord-profile-file"));

        Result version = run("--version");
        assertEquals(0, version.code);
        // --version prints "ck8s-cli " followed by the version K8sSystemInfo reports.
        assertEquals("ck8s-cli " + K8sSystemInfo.get().version(), version.out.trim());
    }

    @Test
    public void usageErrors() {
        Result noOperation = run("-c", request.getPath(), "--concord-profile-file", profile.getPath());
        // picocli returns exit code 2 for usage errors such as a missing operation option, and the
        // message lists --provision among the choices.
        assertEquals(noOperation.toString(), 2, noOperation.code);
        assertTrue(noOperation.err, noOperation.err.contains("Missing required argument") && noOperation.err.contains("--provision"));

        String missing = new File(tmp.getRoot(), "missing.yml").getPath();
        Result unreadable = run("--show", "-c", missing, "--concord-profile-file", profile.getPath());
        assertEquals(unreadable.toString(), 1, unreadable.code);
        // A missing request file gives exit 1, with the path in the first line and a stack trace
        // in stderr.
        assertTrue(unreadable.err, unreadable.err.startsWith("Failed to read cluster provisioning request from config file: " + missing)
                && unreadable.err.contains("Stack Trace:"));

        // No profile option is given; the unknown option fails parsing first, with exit 2.
        Result unknown = run("--show", "-c", request.getPath(), "--bogus");
        assertEquals(unknown.toString(), 2, unknown.code);
        assertTrue(unknown.err, unknown.err.contains("Unknown option: '--bogus'"));
    }

    // ---- helpers

    private static final class Result {
        /**
         * Exit code and the captured stdout and stderr text of one run.
         */
        final int code;
        final String out;
        final String err;

        Result(int code, String out, String err) {
            this.code = code;
            this.out = out;
            this.err = err;
        }

        @Override
        public String toString() {
            // Used as the assertion message, so a failure shows the exit code and both streams.
            return "exit " + code + "\nout:\n" + out + "\nerr:\n" + err;
        }
    }

    /**
     * Builds and runs the command line as CliMain.main does, with System.out and System.err captured.
     */
    private static Result run(String... args) {
        // The original streams are kept so finally can restore them even when execute throws.
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ByteArrayOutputStream e = new ByteArrayOutputStream();
        // Autoflush is on, so nothing is left buffered when the bytes are turned into strings.
        System.setOut(new PrintStream(o, true));
        System.setErr(new PrintStream(e, true));
        try {
            CommandLine commandLine = new CommandLine(new ProvisionCommandArguments());
            // CliMain serves as the execution exception handler, as in main.
            commandLine.setExecutionExceptionHandler(new CliMain());
            // With unmatched arguments disallowed, an unknown option is a parse error (exit 2)
            // rather than being ignored.
            commandLine.setUnmatchedArgumentsAllowed(false);
            int code = commandLine.execute(args);
            return new Result(code, o.toString(), e.toString());
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
    }

    /**
     * Runs the command while posting, every second, a PROVISIONING_COMPLETED event to each process
     * of the org but the one given, as the flow would (the watch polls once a minute).
     */
    private Result runWatched(UUID skip, String... args) throws Exception {
        // Set in finally to stop the poster loop once the command returns.
        AtomicBoolean done = new AtomicBoolean();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Each pass lists the org's processes afresh, so processes started by the command itself
        // get the event on a later pass.
        Future<?> poster = executor.submit(() -> {
            while (!done.get()) {
                for (JsonNode p : processes()) {
                    UUID id = UUID.fromString(p.get("instanceId").asText());
                    if (!id.equals(skip)) {
                        Fixtures.postEvent(id, K8sEvent.Type.PROVISIONING_COMPLETED, UUID.fromString(p.get("orgId").asText()), CLUSTER);
                    }
                }
                Thread.sleep(1000);
            }
            return null;
        });
        try {
            return run(args);
        } finally {
            done.set(true);
            executor.shutdown();
            // Waits for the poster to finish; an exception it threw is rethrown here wrapped in
            // ExecutionException, so a failed post fails the test.
            poster.get();
        }
    }

    /**
     * A deployment (through the client, with keys, so the org has the request's namespaced secret)
     * and its READY cluster record; returns the id of the process that it started.
     */
    private UUID deployReadyCluster() throws Exception {
        // Same org, name and profile as the request file, so the CLI finds this deployment.
        Metadata metadata = Metadata.builder().organization(org).name(CLUSTER).profile("starburst").build();
        // createClusterDeployment returns the id of the process it started, which callers later
        // skip.
        UUID process = server.client().createClusterDeployment(K8sClusterDeployment.builder().metadata(metadata)
                .account("acct").user("ci")
                .aws(Aws.builder().region("us-east-1").accessKeyId("AKIASETUP").secretAccessKey("setup-secret").build())
                .build()).processId();
        // The org is fresh, so the first listed id is the deployment just created.
        UUID deploymentId = server.client().listClusterDeployment(org, CLUSTER).deploymentIds().get(0);
        server.client().createCluster(org, K8sCluster.builder().deploymentId(deploymentId).metadata(metadata)
                .status(K8sClusterStatus.READY).build());
        return process;
    }

    private List<JsonNode> processes() throws Exception {
        List<JsonNode> list = new ArrayList<>();
        // The v2 process list filtered by organization name; get asserts a 200 answer.
        Fixtures.get("/api/v2/process?orgName=" + org).forEach(list::add);
        return list;
    }

    /**
     * The "flow" argument of the org's processes other than the given one, newest first.
     */
    private List<String> flowsStarted(UUID skip) throws Exception {
        List<String> flows = new ArrayList<>();
        for (JsonNode p : processes()) {
            String id = p.get("instanceId").asText();
            // instanceId is compared as text against the skipped UUID's string form.
            if (!id.equals(skip.toString())) {
                // arguments waits for each process to be enqueued before reading its flow
                // argument.
                flows.add(Fixtures.arguments(UUID.fromString(id)).path("flow").asText());
            }
        }
        return flows;
    }

    private File write(String name, String content) throws Exception {
        // newFile fails if a file with that name already exists in the folder.
        File f = tmp.newFile(name);
        Files.writeString(f.toPath(), content);
        return f;
    }
}
