/*
 * Checks that onboarding creates the concord-k8s-builder project and the two default AWS key
 * secrets under the new organization, and that the code Default is refused with a message naming
 * it.
 */
package ca.talberia.concord.k8s;

import ca.talberia.concord.k8s.model.OnboardingRequest;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class OrganizationTest {

    @Test
    public void onboardingCreatesTheOrganizationItsProjectAndDefaultSecret() throws Exception {
        String org = Fixtures.onboard();

        // The project lookup only succeeds when the project exists under this org, and its orgName
        // confirms which org owns it.
        assertEquals(org, Fixtures.get("/api/v1/org/" + org + "/project/concord-k8s-builder").path("orgName").asText());

        List<String> secrets = new ArrayList<>();
        for (JsonNode s : Fixtures.get("/api/v1/org/" + org + "/secret")) {
            secrets.add(s.path("name").asText());
        }
        // containsAll lets the org hold other secrets besides the two defaults.
        assertTrue(secrets.toString(), secrets.containsAll(List.of("default-awsAccessKey", "default-awsSecretKey")));
    }

    @Test
    public void theDefaultCodeIsRefused() {
        // Any exception type is accepted here; only its message is checked.
        Exception e = assertThrows(Exception.class, () -> TestServer.get().client().register(OnboardingRequest.builder().code("Default").build()));
        assertTrue(e.getMessage(), e.getMessage().contains("Invalid organization code: Default"));
    }
}
