/*
 * Declares no methods, so implementing it requires nothing.
 */
package ca.talberia.concord.k8s.manager;

public interface K8sClusterManager {

}
