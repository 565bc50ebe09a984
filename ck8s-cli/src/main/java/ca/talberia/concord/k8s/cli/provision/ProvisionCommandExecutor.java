/*
 * Runs one provisioning operation against a Concord server for a cluster deployment described in a
 * config file. The constructor resolves the Concord credentials and loads the config, applying any
 * AWS profile given on the command line, into an immutable request. execute() then picks the
 * operation and sends a request built from that config through the client. Provision and update go
 * on to watch the server process over a websocket, but only when the server answers 200.
 */
package ca.talberia.concord.k8s.cli.provision;

import ca.talberia.concord.k8s.K8sSystemClient;
import ca.talberia.concord.k8s.cli.common.AwsProfile;
import ca.talberia.concord.k8s.cli.common.ConcordProfile;
import ca.talberia.concord.k8s.cli.ex.BadArgumentValue;
import ca.talberia.concord.k8s.client.websocket.EventWatchingWebSocket;
import ca.talberia.concord.k8s.model.K8sClusterDeployment;
import ca.talberia.concord.k8s.model.K8sClusterDeploymentList;
import ca.talberia.concord.k8s.model.K8sClusterDeploymentReader;
import ca.talberia.concord.k8s.model.K8sOperationResponse;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;

public class ProvisionCommandExecutor {

    private final K8sClusterDeploymentReader requestMapper = new K8sClusterDeploymentReader();
    private final ProvisionCommandArguments arguments;
    private final ProvisionCommandArguments.Operation operation;
    private final K8sClusterDeployment request;
    private final ConcordProfile concordProfile;

    /**
     * Field order matters: readProvisioningRequest reads the arguments field inside its callback,
     * so that field must be set before the config is read.
     */
    public ProvisionCommandExecutor(ProvisionCommandArguments arguments) {
        this.arguments = Objects.requireNonNull(arguments, "parsedArguments is null");
        this.operation = arguments.operation;
        this.concordProfile = readConcordCredentials(arguments.concordProfile);
        this.request = updateRequestWithCommandLineArguments(readProvisioningRequest(arguments.config), arguments);
    }

    /**
     * When no AWS profile was given, the request comes back unchanged.
     */
    private K8sClusterDeployment updateRequestWithCommandLineArguments(K8sClusterDeployment request, ProvisionCommandArguments arguments) {
        return updateRequestWithAwsProfile(request, readAwsProfile(arguments));
    }

    public void execute() {

        // The client is created before the dry-run check, so a dry run still resolves the Concord
        // URL and token.
        K8sSystemClient client = createProvisioningClient();

        if (arguments.printConfig) {
            printProvisioningRequest();
        }

        // A dry run returns before any server call, after the optional config print.
        if (arguments.dryRun) {
            System.out.println("Arguments valid.");
            return;
        }

        // Only the first selected operation runs, checked in this order: provision, destroy, show,
        // a named flow, update.
        if (operation.provision) {
            System.out.println("Provision operation selected");
            provision(client);
        }

        else if (operation.destroy) {
            System.out.println("Destroy operation selected");
            deleteClusterDeployment(client);
        }

        else if (operation.show) {
            System.out.println("Show operation selected");
            // "show" is the flow operation with the fixed flow name "show-variables".
            flow(client, "show-variables");
        }

        else if (operation.flow != null) {
            System.out.println("Flow[" + operation.flow + "] operation selected");
            flow(client, operation.flow);
        }

        else if (operation.update) {
            System.out.println("Update operation selected");
            updateClusterApplications(client);
        }

        else {
            // This is reached only when no operation flag is set and no flow name is given.
            throw new BadArgumentValue("No operation was selected");
        }
    }

    private K8sSystemClient createProvisioningClient() {
        // The printRequest flag chooses the client's log sink: standard output when set, otherwise
        // a no-op that drops every message.
        return K8sSystemClient.withApiToken(concordProfile.getUrl(), concordProfile.getApiToken(),
                arguments.printRequest ? System.out::println : log -> {});
    }

    private void printProvisioningRequest() {

        try {
            System.out.println(requestMapper.write(request));
        } catch (IOException ioException) {
            throw new RuntimeException("Failed to print provisioning request", ioException);
        }
    }

    private void provision(K8sSystemClient client) {

        K8sOperationResponse response = createClusterDeployment(client);
        // Any status other than 200 ends the operation quietly, without watching and without an
        // error.
        if (response.status() == 200) {

            try {
                client.watchProcess(new EventWatchingWebSocket());
            }

            catch (IOException ioException) {
                throw new RuntimeException("Client failed to watch cluster provisioning process.", ioException);
            }
        }
    }

    private K8sOperationResponse createClusterDeployment(K8sSystemClient client) {

        try {
            return client.createClusterDeployment(K8sClusterDeployment.builder()
                    .from(request)
                    .build());
        }

        catch (IOException ioException) {
            throw new RuntimeException("createClusterDeployment failed.", ioException);
        }
    }

    private K8sOperationResponse deleteClusterDeployment(K8sSystemClient client) {

        try {
            return client.deleteClusterDeployment(K8sClusterDeployment.builder()
                    .from(request)
                    .build());
        }

        catch (IOException ioException) {
            throw new RuntimeException("deleteClusterDeployment failed.", ioException);
        }
    }

    /**
     * Finds the cluster's deployment by organization and cluster name, sends the update with that
     * deployment id, then watches the process if the server answers 200.
     */
    private K8sOperationResponse updateClusterApplications(K8sSystemClient client) {

        K8sOperationResponse response;

        // Look up the single deployment id for this cluster.

        try {
            String orgName = request.metadata().organization();
            String clusterId = request.metadata().name();

            K8sClusterDeploymentList deployments = client.listClusterDeployment(orgName, clusterId);
            List<UUID> deploymentIds = deployments.deploymentIds();
            // Exactly one id is required. For example, a list holding two ids, or no ids, or a
            // null list, throws here. The IllegalStateException is not caught by the IOException
            // handler below, so it reaches the caller unchanged.
            if (deploymentIds == null || deploymentIds.size() != 1) {
                throw new IllegalStateException(String.format("Can't find a deployment for %s/%s", orgName, clusterId));
            }

            response = client.updateClusterApplications(K8sClusterDeployment.builder()
                    .from(request)
                    .deploymentId(deploymentIds.get(0))
                    .build());
        }

        catch (IOException ioException) {
            throw new RuntimeException("updateClusterApplications failed.", ioException);
        }

        if (response.status() == 200) {

            try {
                client.watchProcess(new EventWatchingWebSocket());
            }

            catch (IOException ioException) {
                throw new RuntimeException("Client failed to watch cluster provisioning process.", ioException);
            }
        }

        return response;
    }

    private K8sOperationResponse flow(K8sSystemClient client, String flow) {

        try {
            return client.performOperation(K8sClusterDeployment.builder()
                    .from(request)
                    .flow(flow)
                    .build());
        }

        catch (IOException ioException) {
            throw new RuntimeException("Client flow[" + flow + "] called failed.", ioException);
        }
    }

    /**
     * A read failure becomes BadArgumentValue, so a bad config file is reported as an argument
     * error rather than a runtime failure.
     */
    private K8sClusterDeployment readProvisioningRequest(File configFile) {

        try {
            // The reader is handed a callback that applies the command-line AWS profile to the
            // parsed request.
            return requestMapper.read(configFile, request -> updateRequestWithAwsProfile(request, readAwsProfile(arguments)));
        }

        catch (IOException ioException) {
            throw new BadArgumentValue("Failed to read cluster provisioning request from config file: " + configFile, ioException);
        }
    }

    // Utility Methods

    private K8sClusterDeployment updateRequestWithAwsProfile(K8sClusterDeployment request, Optional<AwsProfile> awsProfile) {
        // An empty profile returns the same request object. A present profile merges into the
        // request's existing AWS section through applyTo, and the rest of the request is kept.
        return awsProfile.map(profile -> K8sClusterDeployment.builder()
                .from(request)
                .aws(profile.applyTo(request.aws()))
                .build()).orElse(request);
    }

    /**
     * Resolution order: no profile option group gives the default ConcordProfile; otherwise a
     * profile name wins over a profile file.
     */
    private ConcordProfile readConcordCredentials(ProvisionCommandArguments.ConcordProfile profileArguments) {

        if (Objects.isNull(profileArguments)) {
            return new ConcordProfile();
        }

        return Optional.ofNullable(profileArguments.concordProfile)
                .map(ConcordProfile::new)
                .orElseGet(() -> new ConcordProfile(profileArguments.concordProfileFile));
    }

    /**
     * Without a profile name the result is empty, even if a credential file was given. With both,
     * the profile is read from that file, and a name alone builds the profile without a file.
     */
    private Optional<AwsProfile> readAwsProfile(ProvisionCommandArguments arguments) {

        if (Objects.isNull(arguments.awsProfile)) {
            return Optional.empty();
        }

        if (!Objects.isNull(arguments.awsCredentialFile))
            return Optional.of(new AwsProfile(arguments.awsProfile, arguments.awsCredentialFile));

        return Optional.of(new AwsProfile(arguments.awsProfile));
    }
}
