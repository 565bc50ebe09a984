package ca.talberia.concord.k8s.db;

import com.walmartlabs.concord.db.DatabaseChangeLogProvider;
import com.walmartlabs.concord.db.MainDB;

import javax.inject.Named;

/**
 * The plug-in's tables, migrated by the host at start after its own schema.
 */
@Named
@MainDB
public class K8sDatabaseChangeLogProvider implements DatabaseChangeLogProvider {

    @Override
    public String getChangeLogPath() {
        return "ca/talberia/concord/k8s/db/liquibase.xml";
    }

    @Override
    public String toString() {
        return "k8s-db";
    }
}
