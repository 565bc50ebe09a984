/*
 * Entry point for the ck8s-cli command line, built on picocli. It binds the arguments to a
 * provisioning command, installs itself as version provider and execution-error handler, and exits
 * the JVM with the code picocli returns.
 */
package ca.talberia.concord.k8s.cli;

import ca.talberia.concord.k8s.cli.provision.ProvisionCommandArguments;
import ca.talberia.concord.k8s.model.K8sSystemInfo;

import picocli.CommandLine;

@CommandLine.Command(name = "ck8s-cli",
        sortOptions = false,
        mixinStandardHelpOptions = true,
        versionProvider = CliMain.class)
public class CliMain implements CommandLine.IVersionProvider, CommandLine.IExecutionExceptionHandler {

    public static void main(String[] args) {

        // The provisioning argument object is the top-level command, so all options and the
        // operation are parsed straight into it.
        ProvisionCommandArguments command = new ProvisionCommandArguments();
        CommandLine commandLine = new CommandLine(command);
        commandLine.setExecutionExceptionHandler(new CliMain());
        // Any argument that matches no option fails parsing instead of being ignored.
        commandLine.setUnmatchedArgumentsAllowed(false);

        // Start process

        int exitCode = commandLine.execute(args);

        // Exit

        System.exit(exitCode);
    }

    /**
     * Used by picocli to generate a version number printed by "--version" option.
     */
    @Override
    public String[] getVersion() {
        // picocli replaces the ${COMMAND-FULL-NAME} placeholder with the command name "ck8s-cli"
        // before printing.
        return new String[]{
                "${COMMAND-FULL-NAME} " + K8sSystemInfo.get().version()
        };
    }

    @Override
    public int handleExecutionException(Exception ex,
                                        CommandLine commandLine,
                                        CommandLine.ParseResult parseResult) throws Exception {
        // Prints only the message and a header line, then rethrows the original exception instead
        // of returning an exit code.
        System.err.println(ex.getMessage());
        System.err.println("Stack Trace: ");
        throw ex;
    }
}
