/*
 * Cluster states; build, destroy and flow operations each require READY.
 */
package ca.talberia.concord.k8s.model;

public enum K8sClusterStatus {
    READY,
    UPDATING,
    DESTROYING
}
