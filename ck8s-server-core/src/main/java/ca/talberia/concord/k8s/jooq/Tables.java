package ca.talberia.concord.k8s.jooq;

import ca.talberia.concord.k8s.jooq.tables.K8sClusterDeployments;
import ca.talberia.concord.k8s.jooq.tables.K8sClusters;
import ca.talberia.concord.k8s.jooq.tables.K8sOrganizations;

/**
 * The tables of the plug-in's server code (the inventory tables are beside their records in the plug-in).
 */
public class Tables {

    public static final K8sClusterDeployments K8S_CLUSTER_DEPLOYMENTS = K8sClusterDeployments.K8S_CLUSTER_DEPLOYMENTS;

    public static final K8sClusters K8S_CLUSTERS = K8sClusters.K8S_CLUSTERS;

    public static final K8sOrganizations K8S_ORGANIZATIONS = K8sOrganizations.K8S_ORGANIZATIONS;
}
