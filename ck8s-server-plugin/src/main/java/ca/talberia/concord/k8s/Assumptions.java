package ca.talberia.concord.k8s;

import java.util.UUID;

/**
 * What the plug-in assumes about its host.
 */
public final class Assumptions {

    /**
     * The host's built-in admin user: the plug-in's own work (onboarding, secrets) runs as this user.
     */
    public static final UUID SERVER_USER_ID = UUID.fromString("230c5c9c-d9a7-11e6-bcfd-bb681c07b26c");

    private Assumptions() {
    }
}
