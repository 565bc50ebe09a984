package ca.talberia.concord.k8s.provider;

import ca.talberia.concord.k8s.ClusterProvisioningRequest;

import com.walmartlabs.concord.server.org.OrganizationEntry;
import com.walmartlabs.concord.server.org.project.ProjectEntry;

/**
 * Fills in values of a ClusterProvisioningRequest that need to be set internally,
 * returning the completed request.
 */
public interface ClusterProvisioningRequestDefaultsProvider {

    ClusterProvisioningRequest provide(ClusterProvisioningRequest clusterProvisioningRequest,
                                       OrganizationEntry organizationEntry,
                                       ProjectEntry projectEntry);
}
