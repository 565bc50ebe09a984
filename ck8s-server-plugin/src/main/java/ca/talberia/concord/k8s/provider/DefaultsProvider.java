package ca.talberia.concord.k8s.provider;

import ca.talberia.concord.k8s.model.AvailabilityZonesRequest;
import ca.talberia.concord.k8s.model.AvailabilityZonesResponse;
import ca.talberia.concord.k8s.model.InstanceTypesRequest;
import ca.talberia.concord.k8s.model.InstanceTypesResponse;
import ca.talberia.concord.k8s.model.K8sClusterDeployment;

/**
 * A cloud provider, by the name K8sResource looks it up with ({@link K8sClusterDeployment#provider()}):
 * completes a deployment request with the values that are set internally and answers questions
 * about the cloud with the given credentials.
 */
public interface DefaultsProvider {

    K8sClusterDeployment provide(K8sClusterDeployment deployment);

    AvailabilityZonesResponse availabilityZones(AvailabilityZonesRequest request, String accessKeyId, String secretAccessKey);

    InstanceTypesResponse instanceTypes(InstanceTypesRequest request, String accessKeyId, String secretAccessKey);
}
