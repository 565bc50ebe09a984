/*
 * Two-valued visibility setting for secrets: public or private.
 */
package ca.talberia.concord.k8s;

public enum SecretVisibility {
    PUBLIC,
    PRIVATE
}
