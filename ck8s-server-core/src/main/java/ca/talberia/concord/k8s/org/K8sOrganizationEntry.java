/*
 * Value type for one k8s organization record: a required code and organization id, plus an
 * onboarding request that may be null. Immutables generates the implementation and builder.
 */
package ca.talberia.concord.k8s.org;

import ca.talberia.concord.k8s.model.OnboardingRequest;

import java.io.Serializable;
import java.util.UUID;

import javax.annotation.Nullable;

import org.immutables.value.Value;

@Value.Immutable
public interface K8sOrganizationEntry extends Serializable {

    static ImmutableK8sOrganizationEntry.Builder builder() {
        return ImmutableK8sOrganizationEntry.builder();
    }

    String code();

    UUID orgId();

    @Nullable
    OnboardingRequest onboardingRequest();
}
