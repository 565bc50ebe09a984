package ca.talberia.concord.k8s;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link ClusterRequest}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableClusterRequest.builder()}.
 */
@Generated(from = "ClusterRequest", generator = "Immutables")
@Immutable
@CheckReturnValue
@ParametersAreNonnullByDefault
public final class ImmutableClusterRequest extends ClusterRequest {
  private final boolean debug;
  private final String profile;
  private final String account;
  private final String domain;

  private ImmutableClusterRequest(boolean debug, String profile, String account, String domain) {
    this.debug = debug;
    this.profile = profile;
    this.account = account;
    this.domain = domain;
  }

  @JsonProperty("debug")
  @Override
  public boolean debug() {
    return debug;
  }

  @JsonProperty("profile")
  @Override
  public String profile() {
    return profile;
  }

  @JsonProperty("account")
  @Override
  public String account() {
    return account;
  }

  @JsonProperty("domain")
  @Override
  public String domain() {
    return domain;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ClusterRequest#debug() debug} attribute.
   * <p>A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for debug (can be the same)
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableClusterRequest withDebug(boolean value) {
    if (this.debug == value) return this;
    return new ImmutableClusterRequest(value, this.profile, this.account, this.domain);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ClusterRequest#profile() profile} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for profile
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableClusterRequest withProfile(String value) {
    String newValue = Objects.requireNonNull(value, "profile");
    if (this.profile.equals(newValue)) return this;
    return new ImmutableClusterRequest(this.debug, newValue, this.account, this.domain);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ClusterRequest#account() account} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for account
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableClusterRequest withAccount(String value) {
    String newValue = Objects.requireNonNull(value, "account");
    if (this.account.equals(newValue)) return this;
    return new ImmutableClusterRequest(this.debug, this.profile, newValue, this.domain);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ClusterRequest#domain() domain} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for domain
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableClusterRequest withDomain(String value) {
    String newValue = Objects.requireNonNull(value, "domain");
    if (this.domain.equals(newValue)) return this;
    return new ImmutableClusterRequest(this.debug, this.profile, this.account, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableClusterRequest} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableClusterRequest
        && equalTo((ImmutableClusterRequest) another);
  }

  private boolean equalTo(ImmutableClusterRequest another) {
    return debug == another.debug
        && profile.equals(another.profile)
        && account.equals(another.account)
        && domain.equals(another.domain);
  }

  /**
   * Computes a hash code from attributes: {@code debug}, {@code profile}, {@code account}, {@code domain}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Booleans.hashCode(debug);
    h += (h << 5) + profile.hashCode();
    h += (h << 5) + account.hashCode();
    h += (h << 5) + domain.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code ClusterRequest} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ClusterRequest")
        .omitNullValues()
        .add("debug", debug)
        .add("profile", profile)
        .add("account", account)
        .add("domain", domain)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "ClusterRequest", generator = "Immutables")
  static final class Json
      extends ClusterRequest {
    boolean debug;
    boolean debugIsSet;
    @Nullable String profile;
    @Nullable String account;
    @Nullable String domain;
    @JsonProperty("debug")
    public void setDebug(boolean debug) {
      this.debug = debug;
      this.debugIsSet = true;
    }
    @JsonProperty("profile")
    public void setProfile(String profile) {
      this.profile = profile;
    }
    @JsonProperty("account")
    public void setAccount(String account) {
      this.account = account;
    }
    @JsonProperty("domain")
    public void setDomain(String domain) {
      this.domain = domain;
    }
    @Override
    public boolean debug() { throw new UnsupportedOperationException(); }
    @Override
    public String profile() { throw new UnsupportedOperationException(); }
    @Override
    public String account() { throw new UnsupportedOperationException(); }
    @Override
    public String domain() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableClusterRequest fromJson(Json json) {
    ImmutableClusterRequest.Builder builder = ImmutableClusterRequest.builder();
    if (json.debugIsSet) {
      builder.debug(json.debug);
    }
    if (json.profile != null) {
      builder.profile(json.profile);
    }
    if (json.account != null) {
      builder.account(json.account);
    }
    if (json.domain != null) {
      builder.domain(json.domain);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link ClusterRequest} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ClusterRequest instance
   */
  public static ImmutableClusterRequest copyOf(ClusterRequest instance) {
    if (instance instanceof ImmutableClusterRequest) {
      return (ImmutableClusterRequest) instance;
    }
    return ImmutableClusterRequest.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableClusterRequest ImmutableClusterRequest}.
   * <pre>
   * ImmutableClusterRequest.builder()
   *    .debug(boolean) // required {@link ClusterRequest#debug() debug}
   *    .profile(String) // required {@link ClusterRequest#profile() profile}
   *    .account(String) // required {@link ClusterRequest#account() account}
   *    .domain(String) // required {@link ClusterRequest#domain() domain}
   *    .build();
   * </pre>
   * @return A new ImmutableClusterRequest builder
   */
  public static ImmutableClusterRequest.Builder builder() {
    return new ImmutableClusterRequest.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableClusterRequest ImmutableClusterRequest}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "ClusterRequest", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_DEBUG = 0x1L;
    private static final long INIT_BIT_PROFILE = 0x2L;
    private static final long INIT_BIT_ACCOUNT = 0x4L;
    private static final long INIT_BIT_DOMAIN = 0x8L;
    private long initBits = 0xfL;

    private boolean debug;
    private @Nullable String profile;
    private @Nullable String account;
    private @Nullable String domain;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code ClusterRequest} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(ClusterRequest instance) {
      Objects.requireNonNull(instance, "instance");
      debug(instance.debug());
      profile(instance.profile());
      account(instance.account());
      domain(instance.domain());
      return this;
    }

    /**
     * Initializes the value for the {@link ClusterRequest#debug() debug} attribute.
     * @param debug The value for debug 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("debug")
    @CanIgnoreReturnValue 
    public final Builder debug(boolean debug) {
      this.debug = debug;
      initBits &= ~INIT_BIT_DEBUG;
      return this;
    }

    /**
     * Initializes the value for the {@link ClusterRequest#profile() profile} attribute.
     * @param profile The value for profile 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("profile")
    @CanIgnoreReturnValue 
    public final Builder profile(String profile) {
      this.profile = Objects.requireNonNull(profile, "profile");
      initBits &= ~INIT_BIT_PROFILE;
      return this;
    }

    /**
     * Initializes the value for the {@link ClusterRequest#account() account} attribute.
     * @param account The value for account 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("account")
    @CanIgnoreReturnValue 
    public final Builder account(String account) {
      this.account = Objects.requireNonNull(account, "account");
      initBits &= ~INIT_BIT_ACCOUNT;
      return this;
    }

    /**
     * Initializes the value for the {@link ClusterRequest#domain() domain} attribute.
     * @param domain The value for domain 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("domain")
    @CanIgnoreReturnValue 
    public final Builder domain(String domain) {
      this.domain = Objects.requireNonNull(domain, "domain");
      initBits &= ~INIT_BIT_DOMAIN;
      return this;
    }

    /**
     * Builds a new {@link ImmutableClusterRequest ImmutableClusterRequest}.
     * @return An immutable instance of ClusterRequest
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableClusterRequest build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableClusterRequest(debug, profile, account, domain);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_DEBUG) != 0) attributes.add("debug");
      if ((initBits & INIT_BIT_PROFILE) != 0) attributes.add("profile");
      if ((initBits & INIT_BIT_ACCOUNT) != 0) attributes.add("account");
      if ((initBits & INIT_BIT_DOMAIN) != 0) attributes.add("domain");
      return "Cannot build ClusterRequest, some of required attributes are not set " + attributes;
    }
  }
}
