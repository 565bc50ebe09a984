/*
 * Declares the ck8s-cli command line for picocli. Picocli parses the arguments into the
 * package-private fields, then calls run, which hands this whole object to
 * ProvisionCommandExecutor. Two argument groups shape what may be given: exactly one operation is
 * required, and at most one Concord profile option is allowed.
 */
package ca.talberia.concord.k8s.cli.provision;

import ca.talberia.concord.k8s.cli.CliMain;

import java.io.File;

import picocli.CommandLine.ArgGroup;
import picocli.CommandLine.Command;
import picocli.CommandLine.Option;

/**
 * The command line of ck8s-cli. Picocli fills the fields, which {@link ProvisionCommandExecutor}
 * reads.
 */
@Command(name = "ck8s-cli",
        sortOptions = false,
        mixinStandardHelpOptions = true,
        versionProvider = CliMain.class,
        description = "Provisions, updates and destroys a Kubernetes cluster through the Concord server.")
public class ProvisionCommandArguments implements Runnable {

    /**
     * Exclusive with multiplicity 1, so picocli rejects a command line that gives none of the
     * operation options or more than one, and exactly one field of Operation ends up set.
     */
    @ArgGroup(exclusive = true, multiplicity = "1")
    Operation operation;

    /**
     * Required, so parsing fails before run when no cluster request file is named.
     */
    @Option(names = {"-c", "--config"}, required = true, paramLabel = "FILE",
            description = "The cluster request file (YAML; Mustache placeholders may name its own fields).")
    File config;

    @Option(names = "--print-config", description = "Print the cluster request as read.")
    boolean printConfig;

    @Option(names = "--dry-run", description = "Check the arguments and stop.")
    boolean dryRun;

    @Option(names = "--print-request", description = "Log the HTTP requests and responses, tokens redacted.")
    boolean printRequest;

    /**
     * Exclusive with the default multiplicity, so one option, the other, or neither may be given,
     * but not both. The field stays null when neither is given.
     */
    @ArgGroup(exclusive = true)
    ConcordProfile concordProfile;

    @Option(names = "--aws-profile", paramLabel = "NAME",
            description = "The AWS credentials profile that sets the request's AWS keys.")
    String awsProfile;

    @Option(names = "--aws-credential-file", paramLabel = "FILE",
            description = "The AWS credentials file of --aws-profile (default: ~/.aws/credentials).")
    File awsCredentialFile;

    /**
     * Picocli calls this once the fields are filled, and the executor does all the work.
     */
    @Override
    public void run() {
        new ProvisionCommandExecutor(this).execute();
    }

    /**
     * A boolean here is true only for the flag that was given, and flow holds its NAME or stays
     * null.
     */
    static class Operation {

        @Option(names = "--provision", description = "Create the cluster deployment and watch its process.")
        boolean provision;

        @Option(names = "--destroy", description = "Destroy the cluster.")
        boolean destroy;

        @Option(names = "--show", description = "Run the show-variables flow.")
        boolean show;

        @Option(names = "--flow", paramLabel = "NAME", description = "Run the flow NAME.")
        String flow;

        @Option(names = "--update", description = "Update the applications of the cluster's one deployment.")
        boolean update;
    }

    /**
     * Inside this file this name means this nested holder of the two option values, not the
     * profile reader of the same name.
     */
    static class ConcordProfile {

        @Option(names = "--concord-profile", paramLabel = "NAME",
                description = "The Concord profile of the profile file (default: default).")
        String concordProfile;

        @Option(names = "--concord-profile-file", paramLabel = "FILE",
                description = "The profile file whose default profile is used (default: ~/.ck8s/profiles).")
        File concordProfileFile;
    }
}
