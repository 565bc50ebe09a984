/*
 * Creates or finds a project within an organization and returns the entry as stored.
 * createIfNotPresent hands the manager the template from defaultProject. It then reloads the
 * project by the id the manager returns, so callers never get the template itself.
 */
package ca.talberia.concord.k8s.helpers;

import com.walmartlabs.concord.server.jooq.enums.RawPayloadMode;
import com.walmartlabs.concord.server.org.project.ProjectDao;
import com.walmartlabs.concord.server.org.project.ProjectEntry;
import com.walmartlabs.concord.server.org.project.ProjectManager;

import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Named;

@Named
public class ProjectHelper {

    private final ProjectManager projectManager;
    private final ProjectDao projectDao;

    @Inject
    public ProjectHelper(ProjectManager projectManager, ProjectDao projectDao) {
        this.projectManager = projectManager;
        this.projectDao = projectDao;
    }

    public ProjectEntry createIfNotPresent(UUID orgId, String projectName) {
        return projectDao.get(projectManager.createOrGet(orgId, defaultProject(orgId, projectName)).projectId());
    }

    /**
     * A project that accepts payloads with their own concord.yml, as the cluster operations send.
     */
    public static ProjectEntry defaultProject(UUID orgId, String projectName) {
        // Only the name, the organization id, the true flag and RawPayloadMode.EVERYONE are set;
        // every other field is null.
        return new ProjectEntry(null, projectName, null, orgId, null, null, null, null, null,
                true, RawPayloadMode.EVERYONE, null, null);
    }
}
