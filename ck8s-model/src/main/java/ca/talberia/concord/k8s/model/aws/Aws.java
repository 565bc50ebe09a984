package ca.talberia.concord.k8s.model.aws;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import javax.annotation.Nullable;

import org.immutables.value.Value;

/**
 * The AWS settings of a request. The credentials never leave the server: it keeps them as a secret
 * and passes on its {@code secretRef}.
 */
@Value.Immutable
@JsonSerialize(as = ImmutableAws.class)
@JsonDeserialize(as = ImmutableAws.class)
public interface Aws {

    @Nullable
    String region();

    @Nullable
    String cidr();

    @Nullable
    String accessKeyId();

    @Nullable
    String secretAccessKey();

    @Nullable
    String sessionToken();

    @Nullable
    String secretRef();

    /**
     * {@code credentials} or {@code assume-role}.
     */
    @Nullable
    String authentication();

    @Nullable
    String roleArn();

    @Nullable
    String externalId();

    static ImmutableAws.Builder builder() {
        return ImmutableAws.builder();
    }
}
