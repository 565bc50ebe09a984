package ca.talberia.concord.k8s;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@Generated(from = "CreateSecretRequest", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableCreateSecretRequest implements CreateSecretRequest {
  private final Optional<String> organization;
  private final Optional<String> project;
  private final String name;
  private final Optional<String> storeType;
  private final Optional<char[]> storePassword;
  private final byte[] secret;
  private final SecretVisibility visibility;

  private ImmutableCreateSecretRequest(Builder builder) {
    this.name = builder.name;
    this.secret = builder.secret;
    this.visibility = builder.visibility;
    if (builder.organization != null) {
      initShim.organization(builder.organization);
    }
    if (builder.project != null) {
      initShim.project(builder.project);
    }
    if (builder.storeType != null) {
      initShim.storeType(builder.storeType);
    }
    if (builder.storePassword != null) {
      initShim.storePassword(builder.storePassword);
    }
    this.organization = initShim.organization();
    this.project = initShim.project();
    this.storeType = initShim.storeType();
    this.storePassword = initShim.storePassword();
    this.initShim = null;
  }

  private ImmutableCreateSecretRequest(
      Optional<String> organization,
      Optional<String> project,
      String name,
      Optional<String> storeType,
      Optional<char[]> storePassword,
      byte[] secret,
      SecretVisibility visibility) {
    this.organization = organization;
    this.project = project;
    this.name = name;
    this.storeType = storeType;
    this.storePassword = storePassword;
    this.secret = secret;
    this.visibility = visibility;
    this.initShim = null;
  }

  private static final byte STAGE_INITIALIZING = -1;
  private static final byte STAGE_UNINITIALIZED = 0;
  private static final byte STAGE_INITIALIZED = 1;
  private transient volatile InitShim initShim = new InitShim();

  @Generated(from = "CreateSecretRequest", generator = "Immutables")
  private final class InitShim {
    private byte organizationBuildStage = STAGE_UNINITIALIZED;
    private Optional<String> organization;

    Optional<String> organization() {
      if (organizationBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (organizationBuildStage == STAGE_UNINITIALIZED) {
        organizationBuildStage = STAGE_INITIALIZING;
        this.organization = Objects.requireNonNull(organizationInitialize(), "organization");
        organizationBuildStage = STAGE_INITIALIZED;
      }
      return this.organization;
    }

    void organization(Optional<String> organization) {
      this.organization = organization;
      organizationBuildStage = STAGE_INITIALIZED;
    }

    private byte projectBuildStage = STAGE_UNINITIALIZED;
    private Optional<String> project;

    Optional<String> project() {
      if (projectBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (projectBuildStage == STAGE_UNINITIALIZED) {
        projectBuildStage = STAGE_INITIALIZING;
        this.project = Objects.requireNonNull(projectInitialize(), "project");
        projectBuildStage = STAGE_INITIALIZED;
      }
      return this.project;
    }

    void project(Optional<String> project) {
      this.project = project;
      projectBuildStage = STAGE_INITIALIZED;
    }

    private byte storeTypeBuildStage = STAGE_UNINITIALIZED;
    private Optional<String> storeType;

    Optional<String> storeType() {
      if (storeTypeBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (storeTypeBuildStage == STAGE_UNINITIALIZED) {
        storeTypeBuildStage = STAGE_INITIALIZING;
        this.storeType = Objects.requireNonNull(storeTypeInitialize(), "storeType");
        storeTypeBuildStage = STAGE_INITIALIZED;
      }
      return this.storeType;
    }

    void storeType(Optional<String> storeType) {
      this.storeType = storeType;
      storeTypeBuildStage = STAGE_INITIALIZED;
    }

    private byte storePasswordBuildStage = STAGE_UNINITIALIZED;
    private Optional<char[]> storePassword;

    Optional<char[]> storePassword() {
      if (storePasswordBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (storePasswordBuildStage == STAGE_UNINITIALIZED) {
        storePasswordBuildStage = STAGE_INITIALIZING;
        this.storePassword = Objects.requireNonNull(storePasswordInitialize(), "storePassword");
        storePasswordBuildStage = STAGE_INITIALIZED;
      }
      return this.storePassword;
    }

    void storePassword(Optional<char[]> storePassword) {
      this.storePassword = storePassword;
      storePasswordBuildStage = STAGE_INITIALIZED;
    }

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (organizationBuildStage == STAGE_INITIALIZING) attributes.add("organization");
      if (projectBuildStage == STAGE_INITIALIZING) attributes.add("project");
      if (storeTypeBuildStage == STAGE_INITIALIZING) attributes.add("storeType");
      if (storePasswordBuildStage == STAGE_INITIALIZING) attributes.add("storePassword");
      return "Cannot build CreateSecretRequest, attribute initializers form cycle " + attributes;
    }
  }

  private Optional<String> organizationInitialize() {
    return CreateSecretRequest.super.organization();
  }

  private Optional<String> projectInitialize() {
    return CreateSecretRequest.super.project();
  }

  private Optional<String> storeTypeInitialize() {
    return CreateSecretRequest.super.storeType();
  }

  private Optional<char[]> storePasswordInitialize() {
    return CreateSecretRequest.super.storePassword();
  }

  /**
   * @return The value of the {@code organization} attribute
   */
  @JsonProperty("organization")
  @Override
  public Optional<String> organization() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.organization()
        : this.organization;
  }

  /**
   * @return The value of the {@code project} attribute
   */
  @JsonProperty("project")
  @Override
  public Optional<String> project() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.project()
        : this.project;
  }

  /**
   * @return The value of the {@code name} attribute
   */
  @JsonProperty("name")
  @Override
  public String name() {
    return name;
  }

  /**
   * @return The value of the {@code storeType} attribute
   */
  @JsonProperty("storeType")
  @Override
  public Optional<String> storeType() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.storeType()
        : this.storeType;
  }

  /**
   * @return The value of the {@code storePassword} attribute
   */
  @JsonProperty("storePassword")
  @Override
  public Optional<char[]> storePassword() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.storePassword()
        : this.storePassword;
  }

  /**
   * @return A cloned {@code secret} array
   */
  @JsonProperty("secret")
  @Override
  public byte[] secret() {
    return secret.clone();
  }

  /**
   * @return The value of the {@code visibility} attribute
   */
  @JsonProperty("visibility")
  @Override
  public SecretVisibility visibility() {
    return visibility;
  }

  /**
   * Copy the current immutable object with a value for the {@link CreateSecretRequest#organization() organization} attribute.
   * @param value A new value for organization
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCreateSecretRequest withOrganization(Optional<String> value) {
    Optional<String> newValue = Objects.requireNonNull(value, "organization");
    if (this.organization.equals(newValue)) return this;
    return new ImmutableCreateSecretRequest(
        newValue,
        this.project,
        this.name,
        this.storeType,
        this.storePassword,
        this.secret,
        this.visibility);
  }

  /**
   * Copy the current immutable object with a value for the {@link CreateSecretRequest#project() project} attribute.
   * @param value A new value for project
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCreateSecretRequest withProject(Optional<String> value) {
    Optional<String> newValue = Objects.requireNonNull(value, "project");
    if (this.project.equals(newValue)) return this;
    return new ImmutableCreateSecretRequest(
        this.organization,
        newValue,
        this.name,
        this.storeType,
        this.storePassword,
        this.secret,
        this.visibility);
  }

  /**
   * Copy the current immutable object with a value for the {@link CreateSecretRequest#name() name} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCreateSecretRequest withName(String value) {
    String newValue = Objects.requireNonNull(value, "name");
    if (this.name.equals(newValue)) return this;
    return new ImmutableCreateSecretRequest(
        this.organization,
        this.project,
        newValue,
        this.storeType,
        this.storePassword,
        this.secret,
        this.visibility);
  }

  /**
   * Copy the current immutable object with a value for the {@link CreateSecretRequest#storeType() storeType} attribute.
   * @param value A new value for storeType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCreateSecretRequest withStoreType(Optional<String> value) {
    Optional<String> newValue = Objects.requireNonNull(value, "storeType");
    if (this.storeType.equals(newValue)) return this;
    return new ImmutableCreateSecretRequest(
        this.organization,
        this.project,
        this.name,
        newValue,
        this.storePassword,
        this.secret,
        this.visibility);
  }

  /**
   * Copy the current immutable object with a value for the {@link CreateSecretRequest#storePassword() storePassword} attribute.
   * @param value A new value for storePassword
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCreateSecretRequest withStorePassword(Optional<char[]> value) {
    Optional<char[]> newValue = Objects.requireNonNull(value, "storePassword");
    if (this.storePassword.equals(newValue)) return this;
    return new ImmutableCreateSecretRequest(
        this.organization,
        this.project,
        this.name,
        this.storeType,
        newValue,
        this.secret,
        this.visibility);
  }

  /**
   * Copy the current immutable object with a value for the {@link CreateSecretRequest#secret() secret} attribute.
   * The array is cloned before it is assigned to the corresponding attribute.
   * @param elements The non-null elements for secret
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCreateSecretRequest withSecret(byte... elements) {
    byte[] newValue = elements.clone();
    return new ImmutableCreateSecretRequest(
        this.organization,
        this.project,
        this.name,
        this.storeType,
        this.storePassword,
        newValue,
        this.visibility);
  }

  /**
   * Copy the current immutable object with a value for the {@link CreateSecretRequest#visibility() visibility} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for visibility
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCreateSecretRequest withVisibility(SecretVisibility value) {
    if (this.visibility == value) return this;
    SecretVisibility newValue = Objects.requireNonNull(value, "visibility");
    if (this.visibility.equals(newValue)) return this;
    return new ImmutableCreateSecretRequest(
        this.organization,
        this.project,
        this.name,
        this.storeType,
        this.storePassword,
        this.secret,
        newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableCreateSecretRequest} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableCreateSecretRequest
        && equalTo((ImmutableCreateSecretRequest) another);
  }

  private boolean equalTo(ImmutableCreateSecretRequest another) {
    return organization.equals(another.organization)
        && project.equals(another.project)
        && name.equals(another.name)
        && storeType.equals(another.storeType)
        && storePassword.equals(another.storePassword)
        && Arrays.equals(secret, another.secret)
        && visibility.equals(another.visibility);
  }

  /**
   * Computes a hash code from attributes: {@code organization}, {@code project}, {@code name}, {@code storeType}, {@code storePassword}, {@code secret}, {@code visibility}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + organization.hashCode();
    h += (h << 5) + project.hashCode();
    h += (h << 5) + name.hashCode();
    h += (h << 5) + storeType.hashCode();
    h += (h << 5) + storePassword.hashCode();
    h += (h << 5) + Arrays.hashCode(secret);
    h += (h << 5) + visibility.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code CreateSecretRequest} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("CreateSecretRequest")
        .omitNullValues()
        .add("organization", organization)
        .add("project", project)
        .add("name", name)
        .add("storeType", storeType)
        .add("storePassword", storePassword)
        .add("secret", Arrays.toString(secret))
        .add("visibility", visibility)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "CreateSecretRequest", generator = "Immutables")
  static final class Json implements CreateSecretRequest {
    @Nullable Optional<String> organization;
    @Nullable Optional<String> project;
    @Nullable String name;
    @Nullable Optional<String> storeType;
    @Nullable Optional<char[]> storePassword;
    @Nullable byte[] secret;
    @Nullable SecretVisibility visibility;
    @JsonProperty("organization")
    public void setOrganization(Optional<String> organization) {
      this.organization = organization;
    }
    @JsonProperty("project")
    public void setProject(Optional<String> project) {
      this.project = project;
    }
    @JsonProperty("name")
    public void setName(String name) {
      this.name = name;
    }
    @JsonProperty("storeType")
    public void setStoreType(Optional<String> storeType) {
      this.storeType = storeType;
    }
    @JsonProperty("storePassword")
    public void setStorePassword(Optional<char[]> storePassword) {
      this.storePassword = storePassword;
    }
    @JsonProperty("secret")
    public void setSecret(byte[] secret) {
      this.secret = secret;
    }
    @JsonProperty("visibility")
    public void setVisibility(SecretVisibility visibility) {
      this.visibility = visibility;
    }
    @Override
    public Optional<String> organization() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> project() { throw new UnsupportedOperationException(); }
    @Override
    public String name() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> storeType() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<char[]> storePassword() { throw new UnsupportedOperationException(); }
    @Override
    public byte[] secret() { throw new UnsupportedOperationException(); }
    @Override
    public SecretVisibility visibility() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableCreateSecretRequest fromJson(Json json) {
    Builder builder = ImmutableCreateSecretRequest.builder();
    if (json.organization != null) {
      builder.organization(json.organization);
    }
    if (json.project != null) {
      builder.project(json.project);
    }
    if (json.name != null) {
      builder.name(json.name);
    }
    if (json.storeType != null) {
      builder.storeType(json.storeType);
    }
    if (json.storePassword != null) {
      builder.storePassword(json.storePassword);
    }
    if (json.secret != null) {
      builder.secret(json.secret);
    }
    if (json.visibility != null) {
      builder.visibility(json.visibility);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link CreateSecretRequest} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable CreateSecretRequest instance
   */
  public static ImmutableCreateSecretRequest copyOf(CreateSecretRequest instance) {
    if (instance instanceof ImmutableCreateSecretRequest) {
      return (ImmutableCreateSecretRequest) instance;
    }
    return ImmutableCreateSecretRequest.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableCreateSecretRequest ImmutableCreateSecretRequest}.
   * <pre>
   * ImmutableCreateSecretRequest.builder()
   *    .organization(Optional&lt;String&gt;) // optional {@link CreateSecretRequest#organization() organization}
   *    .project(Optional&lt;String&gt;) // optional {@link CreateSecretRequest#project() project}
   *    .name(String) // required {@link CreateSecretRequest#name() name}
   *    .storeType(Optional&lt;String&gt;) // optional {@link CreateSecretRequest#storeType() storeType}
   *    .storePassword(Optional&lt;char[]&gt;) // optional {@link CreateSecretRequest#storePassword() storePassword}
   *    .secret(byte[]) // required {@link CreateSecretRequest#secret() secret}
   *    .visibility(SecretVisibility) // required {@link CreateSecretRequest#visibility() visibility}
   *    .build();
   * </pre>
   * @return A new ImmutableCreateSecretRequest builder
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link ImmutableCreateSecretRequest ImmutableCreateSecretRequest}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "CreateSecretRequest", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_NAME = 0x1L;
    private static final long INIT_BIT_SECRET = 0x2L;
    private static final long INIT_BIT_VISIBILITY = 0x4L;
    private long initBits = 0x7L;

    private @Nullable Optional<String> organization;
    private @Nullable Optional<String> project;
    private @Nullable String name;
    private @Nullable Optional<String> storeType;
    private @Nullable Optional<char[]> storePassword;
    private @Nullable byte[] secret;
    private @Nullable SecretVisibility visibility;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code CreateSecretRequest} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(CreateSecretRequest instance) {
      Objects.requireNonNull(instance, "instance");
      organization(instance.organization());
      project(instance.project());
      name(instance.name());
      storeType(instance.storeType());
      storePassword(instance.storePassword());
      secret(instance.secret());
      visibility(instance.visibility());
      return this;
    }

    /**
     * Initializes the optional value {@link CreateSecretRequest#organization() organization} to organization.
     * @param organization The value for organization 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("organization")
    @CanIgnoreReturnValue 
    public final Builder organization(Optional<String> organization) {
      this.organization = Objects.requireNonNull(organization, "organization");
      return this;
    }

    /**
     * Initializes the optional value {@link CreateSecretRequest#project() project} to project.
     * @param project The value for project 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("project")
    @CanIgnoreReturnValue 
    public final Builder project(Optional<String> project) {
      this.project = Objects.requireNonNull(project, "project");
      return this;
    }

    /**
     * Initializes the value for the {@link CreateSecretRequest#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("name")
    @CanIgnoreReturnValue 
    public final Builder name(String name) {
      this.name = Objects.requireNonNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Initializes the optional value {@link CreateSecretRequest#storeType() storeType} to storeType.
     * @param storeType The value for storeType 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("storeType")
    @CanIgnoreReturnValue 
    public final Builder storeType(Optional<String> storeType) {
      this.storeType = Objects.requireNonNull(storeType, "storeType");
      return this;
    }

    /**
     * Initializes the optional value {@link CreateSecretRequest#storePassword() storePassword} to storePassword.
     * @param storePassword The value for storePassword 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("storePassword")
    @CanIgnoreReturnValue 
    public final Builder storePassword(Optional<char[]> storePassword) {
      this.storePassword = Objects.requireNonNull(storePassword, "storePassword");
      return this;
    }

    /**
     * Initializes the value for the {@link CreateSecretRequest#secret() secret} attribute.
     * @param secret The elements for secret
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("secret")
    @CanIgnoreReturnValue 
    public final Builder secret(byte... secret) {
      this.secret = secret.clone();
      initBits &= ~INIT_BIT_SECRET;
      return this;
    }

    /**
     * Initializes the value for the {@link CreateSecretRequest#visibility() visibility} attribute.
     * @param visibility The value for visibility 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("visibility")
    @CanIgnoreReturnValue 
    public final Builder visibility(SecretVisibility visibility) {
      this.visibility = Objects.requireNonNull(visibility, "visibility");
      initBits &= ~INIT_BIT_VISIBILITY;
      return this;
    }

    /**
     * Builds a new {@link ImmutableCreateSecretRequest ImmutableCreateSecretRequest}.
     * @return An immutable instance of CreateSecretRequest
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableCreateSecretRequest build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableCreateSecretRequest(this);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      if ((initBits & INIT_BIT_SECRET) != 0) attributes.add("secret");
      if ((initBits & INIT_BIT_VISIBILITY) != 0) attributes.add("visibility");
      return "Cannot build CreateSecretRequest, some of required attributes are not set " + attributes;
    }
  }
}
