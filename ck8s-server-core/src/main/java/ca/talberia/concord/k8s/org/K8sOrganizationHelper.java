/*
 * Finds the k8s organization record for a cluster deployment by the organization name in its
 * metadata. The Optional is empty when no record matches that name.
 */
package ca.talberia.concord.k8s.org;

import ca.talberia.concord.k8s.model.K8sClusterDeployment;

import java.util.Optional;

import javax.inject.Inject;
import javax.inject.Named;

@Named
public class K8sOrganizationHelper {

    private final K8sOrganizationDao k8sOrganizationDao;

    @Inject
    public K8sOrganizationHelper(K8sOrganizationDao k8sOrganizationDao) {
        this.k8sOrganizationDao = k8sOrganizationDao;
    }

    public Optional<K8sOrganizationEntry> get(K8sClusterDeployment request) {
        return k8sOrganizationDao.getByOrgName(request.metadata().organization());
    }
}
