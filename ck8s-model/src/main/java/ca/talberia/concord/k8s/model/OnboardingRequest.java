package ca.talberia.concord.k8s.model;

import ca.talberia.concord.k8s.model.aws.Aws;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import javax.annotation.Nullable;

import org.immutables.value.Value;

/**
 * Registers an organization: its code becomes the Concord organization's name. With
 * {@code externalId} and {@code accountNumber} the clusters are provisioned by assuming the
 * organization's role.
 */
@Value.Immutable
@JsonSerialize(as = ImmutableOnboardingRequest.class)
@JsonDeserialize(as = ImmutableOnboardingRequest.class)
public interface OnboardingRequest {

    String code();

    @Nullable
    Aws aws();

    @Nullable
    String externalId();

    @Nullable
    String accountNumber();

    static ImmutableOnboardingRequest.Builder builder() {
        return ImmutableOnboardingRequest.builder();
    }
}
