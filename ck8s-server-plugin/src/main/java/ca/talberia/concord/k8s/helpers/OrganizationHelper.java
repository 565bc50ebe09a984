/*
 * Looks up or creates host organizations by name. getIfExists wraps the DAO's by-name lookup,
 * which may yield null, in an Optional. createIfNotPresent has the manager create or find the
 * organization, then reloads the full entry by the returned id.
 */
package ca.talberia.concord.k8s.helpers;

import com.walmartlabs.concord.server.org.OrganizationDao;
import com.walmartlabs.concord.server.org.OrganizationEntry;
import com.walmartlabs.concord.server.org.OrganizationManager;

import java.util.Optional;

import javax.inject.Inject;
import javax.inject.Named;

@Named
public class OrganizationHelper {

    private final OrganizationManager orgManager;
    private final OrganizationDao orgDao;

    @Inject
    public OrganizationHelper(OrganizationManager orgManager, OrganizationDao orgDao) {
        this.orgManager = orgManager;
        this.orgDao = orgDao;
    }

    public Optional<OrganizationEntry> getIfExists(String orgName) {
        return Optional.ofNullable(orgDao.getByName(orgName));
    }

    public OrganizationEntry createIfNotPresent(String orgName) {
        return orgDao.get(orgManager.createOrGet(orgName).orgId());
    }
}
