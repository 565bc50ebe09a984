package ca.talberia.concord.k8s.org;

import ca.talberia.concord.k8s.model.OnboardingRequest;

import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link K8sOrganizationEntry}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableK8sOrganizationEntry.builder()}.
 */
@Generated(from = "K8sOrganizationEntry", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableK8sOrganizationEntry implements K8sOrganizationEntry {
  private final String code;
  private final UUID orgId;
  private final @Nullable OnboardingRequest onboardingRequest;

  private ImmutableK8sOrganizationEntry(String code, UUID orgId, @Nullable OnboardingRequest onboardingRequest) {
    this.code = code;
    this.orgId = orgId;
    this.onboardingRequest = onboardingRequest;
  }

  /**
   * @return The value of the {@code code} attribute
   */
  @Override
  public String code() {
    return code;
  }

  /**
   * @return The value of the {@code orgId} attribute
   */
  @Override
  public UUID orgId() {
    return orgId;
  }

  /**
   * @return The value of the {@code onboardingRequest} attribute
   */
  @Override
  public @Nullable OnboardingRequest onboardingRequest() {
    return onboardingRequest;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link K8sOrganizationEntry#code() code} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for code
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableK8sOrganizationEntry withCode(String value) {
    String newValue = Objects.requireNonNull(value, "code");
    if (this.code.equals(newValue)) return this;
    return new ImmutableK8sOrganizationEntry(newValue, this.orgId, this.onboardingRequest);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link K8sOrganizationEntry#orgId() orgId} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for orgId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableK8sOrganizationEntry withOrgId(UUID value) {
    if (this.orgId == value) return this;
    UUID newValue = Objects.requireNonNull(value, "orgId");
    return new ImmutableK8sOrganizationEntry(this.code, newValue, this.onboardingRequest);
  }

  /**
   * Copy the current immutable object by setting a <i>nullable</i> value for the {@link K8sOrganizationEntry#onboardingRequest() onboardingRequest} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for onboardingRequest (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableK8sOrganizationEntry withOnboardingRequest(@Nullable OnboardingRequest value) {
    if (this.onboardingRequest == value) return this;
    return new ImmutableK8sOrganizationEntry(this.code, this.orgId, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableK8sOrganizationEntry} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableK8sOrganizationEntry
        && equalTo(0, (ImmutableK8sOrganizationEntry) another);
  }

  private boolean equalTo(int synthetic, ImmutableK8sOrganizationEntry another) {
    return code.equals(another.code)
        && orgId.equals(another.orgId)
        && Objects.equals(onboardingRequest, another.onboardingRequest);
  }

  /**
   * Computes a hash code from attributes: {@code code}, {@code orgId}, {@code onboardingRequest}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + code.hashCode();
    h += (h << 5) + orgId.hashCode();
    h += (h << 5) + Objects.hashCode(onboardingRequest);
    return h;
  }

  /**
   * Prints the immutable value {@code K8sOrganizationEntry} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("K8sOrganizationEntry")
        .omitNullValues()
        .add("code", code)
        .add("orgId", orgId)
        .add("onboardingRequest", onboardingRequest)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link K8sOrganizationEntry} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable K8sOrganizationEntry instance
   */
  public static ImmutableK8sOrganizationEntry copyOf(K8sOrganizationEntry instance) {
    if (instance instanceof ImmutableK8sOrganizationEntry) {
      return (ImmutableK8sOrganizationEntry) instance;
    }
    return ImmutableK8sOrganizationEntry.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableK8sOrganizationEntry ImmutableK8sOrganizationEntry}.
   * <pre>
   * ImmutableK8sOrganizationEntry.builder()
   *    .code(String) // required {@link K8sOrganizationEntry#code() code}
   *    .orgId(UUID) // required {@link K8sOrganizationEntry#orgId() orgId}
   *    .onboardingRequest(ca.talberia.concord.k8s.model.OnboardingRequest | null) // nullable {@link K8sOrganizationEntry#onboardingRequest() onboardingRequest}
   *    .build();
   * </pre>
   * @return A new ImmutableK8sOrganizationEntry builder
   */
  public static ImmutableK8sOrganizationEntry.Builder builder() {
    return new ImmutableK8sOrganizationEntry.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableK8sOrganizationEntry ImmutableK8sOrganizationEntry}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "K8sOrganizationEntry", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_CODE = 0x1L;
    private static final long INIT_BIT_ORG_ID = 0x2L;
    private long initBits = 0x3L;

    private @Nullable String code;
    private @Nullable UUID orgId;
    private @Nullable OnboardingRequest onboardingRequest;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code instance}.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(K8sOrganizationEntry instance) {
      Objects.requireNonNull(instance, "instance");
      code(instance.code());
      orgId(instance.orgId());
      @Nullable OnboardingRequest onboardingRequestValue = instance.onboardingRequest();
      if (onboardingRequestValue != null) {
        onboardingRequest(onboardingRequestValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link K8sOrganizationEntry#code() code} attribute.
     * @param code The value for code 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder code(String code) {
      this.code = Objects.requireNonNull(code, "code");
      initBits &= ~INIT_BIT_CODE;
      return this;
    }

    /**
     * Initializes the value for the {@link K8sOrganizationEntry#orgId() orgId} attribute.
     * @param orgId The value for orgId 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder orgId(UUID orgId) {
      this.orgId = Objects.requireNonNull(orgId, "orgId");
      initBits &= ~INIT_BIT_ORG_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link K8sOrganizationEntry#onboardingRequest() onboardingRequest} attribute.
     * @param onboardingRequest The value for onboardingRequest (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder onboardingRequest(@Nullable OnboardingRequest onboardingRequest) {
      this.onboardingRequest = onboardingRequest;
      return this;
    }

    /**
     * Builds a new {@link ImmutableK8sOrganizationEntry ImmutableK8sOrganizationEntry}.
     * @return An immutable instance of K8sOrganizationEntry
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableK8sOrganizationEntry build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableK8sOrganizationEntry(code, orgId, onboardingRequest);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_CODE) != 0) attributes.add("code");
      if ((initBits & INIT_BIT_ORG_ID) != 0) attributes.add("orgId");
      return "Cannot build K8sOrganizationEntry, some of required attributes are not set " + attributes;
    }
  }
}
