/*
 * Checks that the version the server reports equals the one K8sSystemInfo gives in the test JVM,
 * and that the meta endpoint answers 200 with a body containing awsAccountId.
 */
package ca.talberia.concord.k8s;

import ca.talberia.concord.k8s.model.K8sSystemInfo;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SystemTest {

    @Test
    public void systemInfoAndMeta() throws Exception {
        TestServer server = TestServer.get();

        assertEquals(K8sSystemInfo.get().version(), server.client().getSystemInfo().version());

        var meta = server.call("GET", "/api/v1/k8s/system/meta", null);
        assertEquals(200, meta.statusCode());
        assertTrue(meta.body(), meta.body().contains("awsAccountId"));
    }
}
