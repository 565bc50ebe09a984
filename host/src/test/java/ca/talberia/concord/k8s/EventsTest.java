/*
 * Checks three event paths of the host. A K8S event posted to a process reaches a websocket
 * watcher. A process log still receives entries after the log saver has been idle. A
 * DESTROY_COMPLETED event deletes the matching cluster row from the inventory tables. Processes
 * are started through the organization's show-variables operation, and the inventory test writes
 * and reads PostgreSQL on localhost directly.
 */
package ca.talberia.concord.k8s;

import ca.talberia.concord.k8s.client.websocket.EventWatchingWebSocket;
import ca.talberia.concord.k8s.client.websocket.K8sWebSocketClient;
import ca.talberia.concord.k8s.model.events.K8sEvent;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class EventsTest {

    @Test
    public void aPostedK8sEventReachesAWebSocketSubscriber() throws Exception {
        String org = Fixtures.onboard();
        UUID processId = startProcess(org);
        URI uri = URI.create(TestServer.get().baseUrl);

        EventWatchingWebSocket socket = new EventWatchingWebSocket();
        try (K8sWebSocketClient ws = new K8sWebSocketClient()) {
            ws.connect(socket, false, uri.getHost(), uri.getPort(), TestServer.get().token);
            // the connection is made in the background: post until an event gets through
            for (int i = 0; i < 50 && !socket.provisioningComplete(); i++) {
                Fixtures.postEvent(processId, K8sEvent.Type.PROVISIONING_COMPLETED, orgId(org), "c1");
                Thread.sleep(200);
            }
        }
        assertTrue(socket.provisioningComplete());
    }

    @Test
    public void theProcessLogIsSaved() throws Exception {
        String org = Fixtures.onboard();
        UUID processId = startProcess(org);
        // The random suffix makes the line unique, so the contains check below can only match this
        // test's post.
        String line = Fixtures.name("agent line ");
        // the saver closes a file after 30 s without entries; later entries must still be appended
        Thread.sleep(31_000);
        // as an agent appends a running process's output
        HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(TestServer.get().baseUrl + "/api/v1/process/" + processId + "/log"))
                .header("Authorization", TestServer.get().token)
                .header("Content-Type", "application/octet-stream")
                .POST(HttpRequest.BodyPublishers.ofString(line + "\n"))
                .build(), HttpResponse.BodyHandlers.discarding());

        // The server was started with ck8s.logSaver.path set to this directory, and each process
        // log is read from <processId>.log there.
        Path file = TestServer.PROCESS_LOGS.resolve(processId + ".log");
        String log = Files.readString(file);
        // This line was written when the process started, before the idle gap; the next check
        // covers the line posted after it.
        assertTrue(log, log.contains("processCredentials: using a pre-existing secretRef=" + org + "/default"));
        assertTrue(log, log.contains(line));
    }

    @Test
    public void destroyCompletedRemovesTheInventoryEntry() throws Exception {
        String org = Fixtures.onboard();
        UUID orgId = orgId(org);
        try (Connection db = DriverManager.getConnection("jdbc:postgresql://localhost:5432/postgres", "postgres", "postgres")) {
            // Only organization_id is inserted and the id is read back below, so the table must
            // generate k8s_inventory_id.
            update(db, "insert into k8s_inventory (organization_id) values (?)", orgId);
            UUID inventoryId = UUID.fromString(query(db, "select k8s_inventory_id from k8s_inventory where organization_id = ?", orgId).get(0));
            // Two clusters are inserted so the test can show that only the one named in the event
            // is removed.
            update(db, "insert into k8s_inventory_cluster (k8s_inventory_id, cluster_id) values (?, 'c1'), (?, 'c2')", inventoryId, inventoryId);

            // The event names c1 only; the row for c2 must survive.
            Fixtures.postEvent(startProcess(org), K8sEvent.Type.DESTROY_COMPLETED, orgId, "c1");

            // Checked right after postEvent returned 204, with no waiting, so the delete must be
            // done by the time the event post answers.
            assertEquals(List.of("c2"), query(db, "select cluster_id from k8s_inventory_cluster where k8s_inventory_id = ?", inventoryId));
        }
    }

    private static UUID startProcess(String org) throws Exception {
        // A null body makes call send the request with no body.
        var response = TestServer.get().call("POST", "/api/v1/k8s/org/" + org + "/operation/show-variables", null);
        return UUID.fromString(Fixtures.JSON.readTree(response.body()).path("processId").asText());
    }

    /**
     * Events carry the organization's UUID rather than its name, so the id is looked up from the
     * org endpoint.
     */
    private static UUID orgId(String org) throws Exception {
        return UUID.fromString(Fixtures.get("/api/v1/org/" + org).path("id").asText());
    }

    /**
     * Binds each parameter in order to the 1-based JDBC placeholders, so params must match the
     * placeholders in count and order.
     */
    private static void update(Connection db, String sql, Object... params) throws Exception {
        try (PreparedStatement st = db.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                st.setObject(i + 1, params[i]);
            }
            st.executeUpdate();
        }
    }

    /**
     * Returns the first column of every row as a string, in the order the database returns them;
     * the list is empty when no row matches.
     */
    private static List<String> query(Connection db, String sql, Object param) throws Exception {
        List<String> result = new ArrayList<>();
        try (PreparedStatement st = db.prepareStatement(sql)) {
            st.setObject(1, param);
            try (ResultSet rs = st.executeQuery()) {
                while (rs.next()) {
                    result.add(rs.getString(1));
                }
            }
        }
        return result;
    }
}
