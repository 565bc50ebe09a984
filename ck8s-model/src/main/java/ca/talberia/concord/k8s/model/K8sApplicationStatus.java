/*
 * Lifecycle states of a stored application; only READY allows a restart.
 */
package ca.talberia.concord.k8s.model;

public enum K8sApplicationStatus {
    READY,
    UPDATING,
    DELETING,
    DELETED
}
