package ca.talberia.concord.k8s;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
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
 * Immutable implementation of {@link ClusterBuilder}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableClusterBuilder.builder()}.
 */
@Generated(from = "ClusterBuilder", generator = "Immutables")
@Immutable
@CheckReturnValue
@ParametersAreNonnullByDefault
public final class ImmutableClusterBuilder implements ClusterBuilder {
  private final String id;
  private final String version;
  private final ImmutableList<NodeGroup> nodeGroups;

  private ImmutableClusterBuilder(String id, String version, ImmutableList<NodeGroup> nodeGroups) {
    this.id = id;
    this.version = version;
    this.nodeGroups = nodeGroups;
  }

  @JsonProperty("id")
  @Override
  public String id() {
    return id;
  }

  @JsonProperty("version")
  @Override
  public String version() {
    return version;
  }

  /**
   * All of the node groups
   */
  @JsonProperty("nodeGroups")
  @Override
  public ImmutableList<NodeGroup> nodeGroups() {
    return nodeGroups;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ClusterBuilder#id() id} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableClusterBuilder withId(String value) {
    String newValue = Objects.requireNonNull(value, "id");
    if (this.id.equals(newValue)) return this;
    return new ImmutableClusterBuilder(newValue, this.version, this.nodeGroups);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ClusterBuilder#version() version} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for version
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableClusterBuilder withVersion(String value) {
    String newValue = Objects.requireNonNull(value, "version");
    if (this.version.equals(newValue)) return this;
    return new ImmutableClusterBuilder(this.id, newValue, this.nodeGroups);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link ClusterBuilder#nodeGroups() nodeGroups}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableClusterBuilder withNodeGroups(NodeGroup... elements) {
    ImmutableList<NodeGroup> newValue = ImmutableList.copyOf(elements);
    return new ImmutableClusterBuilder(this.id, this.version, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link ClusterBuilder#nodeGroups() nodeGroups}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of nodeGroups elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableClusterBuilder withNodeGroups(Iterable<? extends NodeGroup> elements) {
    if (this.nodeGroups == elements) return this;
    ImmutableList<NodeGroup> newValue = ImmutableList.copyOf(elements);
    return new ImmutableClusterBuilder(this.id, this.version, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableClusterBuilder} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableClusterBuilder
        && equalTo((ImmutableClusterBuilder) another);
  }

  private boolean equalTo(ImmutableClusterBuilder another) {
    return id.equals(another.id)
        && version.equals(another.version)
        && nodeGroups.equals(another.nodeGroups);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code version}, {@code nodeGroups}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + id.hashCode();
    h += (h << 5) + version.hashCode();
    h += (h << 5) + nodeGroups.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code ClusterBuilder} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ClusterBuilder")
        .omitNullValues()
        .add("id", id)
        .add("version", version)
        .add("nodeGroups", nodeGroups)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "ClusterBuilder", generator = "Immutables")
  static final class Json implements ClusterBuilder {
    @Nullable String id;
    @Nullable String version;
    @Nullable List<NodeGroup> nodeGroups = ImmutableList.of();
    @JsonProperty("id")
    public void setId(String id) {
      this.id = id;
    }
    @JsonProperty("version")
    public void setVersion(String version) {
      this.version = version;
    }
    @JsonProperty("nodeGroups")
    public void setNodeGroups(List<NodeGroup> nodeGroups) {
      this.nodeGroups = nodeGroups;
    }
    @Override
    public String id() { throw new UnsupportedOperationException(); }
    @Override
    public String version() { throw new UnsupportedOperationException(); }
    @Override
    public List<NodeGroup> nodeGroups() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableClusterBuilder fromJson(Json json) {
    ImmutableClusterBuilder.Builder builder = ImmutableClusterBuilder.builder();
    if (json.id != null) {
      builder.id(json.id);
    }
    if (json.version != null) {
      builder.version(json.version);
    }
    if (json.nodeGroups != null) {
      builder.addAllNodeGroups(json.nodeGroups);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link ClusterBuilder} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ClusterBuilder instance
   */
  public static ImmutableClusterBuilder copyOf(ClusterBuilder instance) {
    if (instance instanceof ImmutableClusterBuilder) {
      return (ImmutableClusterBuilder) instance;
    }
    return ImmutableClusterBuilder.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableClusterBuilder ImmutableClusterBuilder}.
   * <pre>
   * ImmutableClusterBuilder.builder()
   *    .id(String) // required {@link ClusterBuilder#id() id}
   *    .version(String) // required {@link ClusterBuilder#version() version}
   *    .addAllNodeGroups(Iterable&lt;? extends NodeGroup&gt;) // {@link ClusterBuilder#nodeGroups() nodeGroups} elements
   *    .build();
   * </pre>
   * @return A new ImmutableClusterBuilder builder
   */
  public static ImmutableClusterBuilder.Builder builder() {
    return new ImmutableClusterBuilder.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableClusterBuilder ImmutableClusterBuilder}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "ClusterBuilder", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_VERSION = 0x2L;
    private long initBits = 0x3L;

    private @Nullable String id;
    private @Nullable String version;
    private ImmutableList.Builder<NodeGroup> nodeGroups = ImmutableList.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code ClusterBuilder} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(ClusterBuilder instance) {
      Objects.requireNonNull(instance, "instance");
      id(instance.id());
      version(instance.version());
      addAllNodeGroups(instance.nodeGroups());
      return this;
    }

    /**
     * Initializes the value for the {@link ClusterBuilder#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("id")
    @CanIgnoreReturnValue 
    public final Builder id(String id) {
      this.id = Objects.requireNonNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link ClusterBuilder#version() version} attribute.
     * @param version The value for version 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("version")
    @CanIgnoreReturnValue 
    public final Builder version(String version) {
      this.version = Objects.requireNonNull(version, "version");
      initBits &= ~INIT_BIT_VERSION;
      return this;
    }

    /**
     * Adds one element to {@link ClusterBuilder#nodeGroups() nodeGroups} list.
     * @param element A nodeGroups element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addNodeGroups(NodeGroup element) {
      nodeGroups.add(element);
      return this;
    }

    /**
     * Adds elements to {@link ClusterBuilder#nodeGroups() nodeGroups} list.
     * @param elements An array of nodeGroups elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addNodeGroups(NodeGroup... elements) {
      nodeGroups.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link ClusterBuilder#nodeGroups() nodeGroups} list.
     * @param elements An iterable of nodeGroups elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("nodeGroups")
    @CanIgnoreReturnValue 
    public final Builder nodeGroups(Iterable<? extends NodeGroup> elements) {
      this.nodeGroups = ImmutableList.builder();
      return addAllNodeGroups(elements);
    }

    /**
     * Adds elements to {@link ClusterBuilder#nodeGroups() nodeGroups} list.
     * @param elements An iterable of nodeGroups elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllNodeGroups(Iterable<? extends NodeGroup> elements) {
      this.nodeGroups.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link ImmutableClusterBuilder ImmutableClusterBuilder}.
     * @return An immutable instance of ClusterBuilder
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableClusterBuilder build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableClusterBuilder(id, version, nodeGroups.build());
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_VERSION) != 0) attributes.add("version");
      return "Cannot build ClusterBuilder, some of required attributes are not set " + attributes;
    }
  }
}
