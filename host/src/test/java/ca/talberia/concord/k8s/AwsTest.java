/*
 * Integration tests of the AWS side: availability-zone and instance-type lookups, the concord.yml
 * rendered for a new deployment under each way of supplying credentials, and refused requests.
 * Each test onboards its own organization with KEYS, then calls the test server's client or raw
 * HTTP endpoints. It checks the returned lists, the rendered snapshot, the process log, the secret
 * list or the error message. The zone and type lists and the free CIDR are the values these tests
 * expect the server's AWS side to report for these regions.
 */
package ca.talberia.concord.k8s;

import ca.talberia.concord.k8s.model.AvailabilityZonesRequest;
import ca.talberia.concord.k8s.model.ImmutableOnboardingRequest;
import ca.talberia.concord.k8s.model.InstanceTypesRequest;
import ca.talberia.concord.k8s.model.K8sClusterDeployment;
import ca.talberia.concord.k8s.model.Metadata;
import ca.talberia.concord.k8s.model.OnboardingRequest;
import ca.talberia.concord.k8s.model.aws.Aws;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class AwsTest {

    /**
     * Static keys with no region and no session token. Tests copy them and add a region where one
     * is needed.
     */
    private static final Aws KEYS = Aws.builder().accessKeyId("AKIAEXAMPLE").secretAccessKey("secret").build();

    @Test
    public void zonesAndTypesOfTheRegionWithTheOrganizationCredentials() throws Exception {
        K8sSystemClient client = TestServer.get().client();
        String org = onboard(OnboardingRequest.builder().aws(KEYS));

        // These requests name only organization and region, so the organization's onboarded
        // credentials answer them.
        assertEquals(List.of("us-east-1a", "us-east-1b", "us-east-1c"),
                client.availabilityZones(AvailabilityZonesRequest.builder().organization(org).region("us-east-1").build()).zones());
        assertEquals(List.of("m5.xlarge", "m5.2xlarge", "r5.xlarge"),
                client.instanceTypes(InstanceTypesRequest.builder().organization(org).region("ca-central-1").build()).instanceTypes());
    }

    @Test
    public void deploymentWithoutCidrGetsAFreeOneAndKeepsTheNamespacedCredentials() throws Exception {
        TestServer server = TestServer.get();
        String org = onboard(OnboardingRequest.builder().aws(KEYS));

        UUID processId = server.client().createClusterDeployment(deployment(org, Aws.builder().from(KEYS).region("us-east-1").build())).processId();

        String yml = concordYml(server, processId);
        assertTrue(yml, yml.contains("cidr: \"10.2.0.0/16\""));
        assertTrue(yml, yml.contains("authentication: \"credentials\""));
        // The secretRef points at the namespaced credentials as org/account-user, here "acme-dev".
        assertTrue(yml, yml.contains("secretRef: \"" + org + "/acme-dev\""));

        // After the deployment, a lookup that names account acme and user dev is answered with the
        // namespaced credentials.
        assertEquals(List.of("us-west-2a", "us-west-2b", "us-west-2c"), server.client().availabilityZones(AvailabilityZonesRequest.builder()
                .organization(org).region("us-west-2").account("acme").user("dev").build()).zones());
    }

    @Test
    public void onboardedRoleIsAssumedForADeploymentWithoutCredentials() throws Exception {
        TestServer server = TestServer.get();
        // Onboarding with an external id and an account number sets up a role for deployments to
        // assume.
        String org = onboard(OnboardingRequest.builder().aws(KEYS).externalId("ext-42").accountNumber("123456789012"));

        // with a CIDR: the lookup would read the namespaced credentials, which this first deployment has not stored yet
        UUID processId = server.client().createClusterDeployment(deployment(org, Aws.builder().region("us-east-1").cidr("10.9.0.0/16").build())).processId();

        String yml = concordYml(server, processId);
        assertTrue(yml, yml.contains("authentication: \"assume-role\""));
        assertTrue(yml, yml.contains("secretRef: \"" + org + "/acme-dev\""));
        String log = server.call("GET", "/api/v1/process/" + processId + "/log", null).body();
        // The role ARN built from the onboarded account number shows up in the process log.
        assertTrue(log, log.contains("roleArn=arn:aws:iam::123456789012:role/"));
        String secrets = server.call("GET", "/api/v1/org/" + org + "/secret", null).body();
        // After this deployment, a session-token secret exists under the namespaced prefix
        // acme-dev.
        assertTrue(secrets, secrets.contains("\"acme-dev-awsSessionToken\""));
    }

    @Test
    public void infrastructureRequestsThatAreRefused() throws Exception {
        K8sSystemClient client = TestServer.get().client();
        String org = onboard(OnboardingRequest.builder().aws(KEYS));

        // a missing organization, and namespaced credentials that were never stored
        assertRefused("Request error: 404", () -> client.availabilityZones(AvailabilityZonesRequest.builder().organization("missing" + UUID.randomUUID()).region("us-east-1").build()));
        // Account acme with user nobody names namespaced credentials that were never stored, so
        // the call is refused with 404.
        assertRefused("Request error: 404", () -> client.instanceTypes(InstanceTypesRequest.builder().organization(org).region("us-east-1").account("acme").user("nobody").build()));
        // no organization, no region
        assertRefused("Request does not contain organization", () -> client.availabilityZones(AvailabilityZonesRequest.builder().region("us-east-1").build()));
        assertRefused("Request does not contain AWS region", () -> client.instanceTypes(InstanceTypesRequest.builder().organization(org).build()));
    }

    private static String onboard(ImmutableOnboardingRequest.Builder request) throws Exception {
        String org = Fixtures.name("aws");
        // The organization name is sent as the onboarding request's code.
        TestServer.get().client().register(request.code(org).build());
        return org;
    }

    // the rendered concord.yml, stored once the process has been enqueued
    private static String concordYml(TestServer server, UUID processId) throws Exception {
        Fixtures.process(processId);
        return server.call("GET", "/api/v1/process/" + processId + "/state/snapshot/concord.yml", null).body();
    }

    private static K8sClusterDeployment deployment(String org, Aws aws) {
        // Cluster c1 with profile small, account acme and user dev, so the namespaced prefix is
        // acme-dev.
        return K8sClusterDeployment.builder()
                .metadata(Metadata.builder().organization(org).name("c1").profile("small").build())
                .aws(aws)
                .account("acme")
                .user("dev")
                .build();
    }

    private static void assertRefused(String expected, ThrowingRunnable call) {
        // Client failures arrive as IOException. The test matches a substring of the message, such
        // as the status code or the refusal text.
        IOException e = assertThrows(IOException.class, call);
        assertTrue(e.getMessage(), e.getMessage().contains(expected));
    }
}
