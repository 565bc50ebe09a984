package ca.talberia.concord.k8s.cli.ex;

/**
 * A command-line argument, or a file it names, that can't be used.
 */
public class BadArgumentValue extends RuntimeException {

    public BadArgumentValue(String message) {
        super(message);
    }

    public BadArgumentValue(String message, Throwable cause) {
        super(message, cause);
    }
}
