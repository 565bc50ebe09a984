package ca.talberia.concord.k8s;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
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

@Generated(from = "NodeGroup", generator = "Immutables")
@Immutable
@CheckReturnValue
@ParametersAreNonnullByDefault
public final class ImmutableNodeGroup implements NodeGroup {
  private final String nodeGroupName;
  private final String instanceType;
  private final int desiredCapacity;
  private final int minSize;
  private final int maxSize;
  private final int volumeSize;

  private ImmutableNodeGroup(
      String nodeGroupName,
      String instanceType,
      int desiredCapacity,
      int minSize,
      int maxSize,
      int volumeSize) {
    this.nodeGroupName = nodeGroupName;
    this.instanceType = instanceType;
    this.desiredCapacity = desiredCapacity;
    this.minSize = minSize;
    this.maxSize = maxSize;
    this.volumeSize = volumeSize;
  }

  /**
   * @return The value of the {@code nodeGroupName} attribute
   */
  @JsonProperty("nodeGroupName")
  @Override
  public String nodeGroupName() {
    return nodeGroupName;
  }

  /**
   * @return The value of the {@code instanceType} attribute
   */
  @JsonProperty("instanceType")
  @Override
  public String instanceType() {
    return instanceType;
  }

  /**
   * @return The value of the {@code desiredCapacity} attribute
   */
  @JsonProperty("desiredCapacity")
  @Override
  public int desiredCapacity() {
    return desiredCapacity;
  }

  /**
   * @return The value of the {@code minSize} attribute
   */
  @JsonProperty("minSize")
  @Override
  public int minSize() {
    return minSize;
  }

  /**
   * @return The value of the {@code maxSize} attribute
   */
  @JsonProperty("maxSize")
  @Override
  public int maxSize() {
    return maxSize;
  }

  /**
   * @return The value of the {@code volumeSize} attribute
   */
  @JsonProperty("volumeSize")
  @Override
  public int volumeSize() {
    return volumeSize;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link NodeGroup#nodeGroupName() nodeGroupName} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for nodeGroupName
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableNodeGroup withNodeGroupName(String value) {
    String newValue = Objects.requireNonNull(value, "nodeGroupName");
    if (this.nodeGroupName.equals(newValue)) return this;
    return new ImmutableNodeGroup(
        newValue,
        this.instanceType,
        this.desiredCapacity,
        this.minSize,
        this.maxSize,
        this.volumeSize);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link NodeGroup#instanceType() instanceType} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for instanceType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableNodeGroup withInstanceType(String value) {
    String newValue = Objects.requireNonNull(value, "instanceType");
    if (this.instanceType.equals(newValue)) return this;
    return new ImmutableNodeGroup(
        this.nodeGroupName,
        newValue,
        this.desiredCapacity,
        this.minSize,
        this.maxSize,
        this.volumeSize);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link NodeGroup#desiredCapacity() desiredCapacity} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for desiredCapacity
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableNodeGroup withDesiredCapacity(int value) {
    if (this.desiredCapacity == value) return this;
    return new ImmutableNodeGroup(this.nodeGroupName, this.instanceType, value, this.minSize, this.maxSize, this.volumeSize);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link NodeGroup#minSize() minSize} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for minSize
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableNodeGroup withMinSize(int value) {
    if (this.minSize == value) return this;
    return new ImmutableNodeGroup(this.nodeGroupName, this.instanceType, this.desiredCapacity, value, this.maxSize, this.volumeSize);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link NodeGroup#maxSize() maxSize} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for maxSize
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableNodeGroup withMaxSize(int value) {
    if (this.maxSize == value) return this;
    return new ImmutableNodeGroup(this.nodeGroupName, this.instanceType, this.desiredCapacity, this.minSize, value, this.volumeSize);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link NodeGroup#volumeSize() volumeSize} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for volumeSize
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableNodeGroup withVolumeSize(int value) {
    if (this.volumeSize == value) return this;
    return new ImmutableNodeGroup(this.nodeGroupName, this.instanceType, this.desiredCapacity, this.minSize, this.maxSize, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableNodeGroup} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableNodeGroup
        && equalTo((ImmutableNodeGroup) another);
  }

  private boolean equalTo(ImmutableNodeGroup another) {
    return nodeGroupName.equals(another.nodeGroupName)
        && instanceType.equals(another.instanceType)
        && desiredCapacity == another.desiredCapacity
        && minSize == another.minSize
        && maxSize == another.maxSize
        && volumeSize == another.volumeSize;
  }

  /**
   * Computes a hash code from attributes: {@code nodeGroupName}, {@code instanceType}, {@code desiredCapacity}, {@code minSize}, {@code maxSize}, {@code volumeSize}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + nodeGroupName.hashCode();
    h += (h << 5) + instanceType.hashCode();
    h += (h << 5) + desiredCapacity;
    h += (h << 5) + minSize;
    h += (h << 5) + maxSize;
    h += (h << 5) + volumeSize;
    return h;
  }

  /**
   * Prints the immutable value {@code NodeGroup} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("NodeGroup")
        .omitNullValues()
        .add("nodeGroupName", nodeGroupName)
        .add("instanceType", instanceType)
        .add("desiredCapacity", desiredCapacity)
        .add("minSize", minSize)
        .add("maxSize", maxSize)
        .add("volumeSize", volumeSize)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Generated(from = "NodeGroup", generator = "Immutables")
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json implements NodeGroup {
    @Nullable String nodeGroupName;
    @Nullable String instanceType;
    int desiredCapacity;
    boolean desiredCapacityIsSet;
    int minSize;
    boolean minSizeIsSet;
    int maxSize;
    boolean maxSizeIsSet;
    int volumeSize;
    boolean volumeSizeIsSet;
    @JsonProperty("nodeGroupName")
    public void setNodeGroupName(String nodeGroupName) {
      this.nodeGroupName = nodeGroupName;
    }
    @JsonProperty("instanceType")
    public void setInstanceType(String instanceType) {
      this.instanceType = instanceType;
    }
    @JsonProperty("desiredCapacity")
    public void setDesiredCapacity(int desiredCapacity) {
      this.desiredCapacity = desiredCapacity;
      this.desiredCapacityIsSet = true;
    }
    @JsonProperty("minSize")
    public void setMinSize(int minSize) {
      this.minSize = minSize;
      this.minSizeIsSet = true;
    }
    @JsonProperty("maxSize")
    public void setMaxSize(int maxSize) {
      this.maxSize = maxSize;
      this.maxSizeIsSet = true;
    }
    @JsonProperty("volumeSize")
    public void setVolumeSize(int volumeSize) {
      this.volumeSize = volumeSize;
      this.volumeSizeIsSet = true;
    }
    @Override
    public String nodeGroupName() { throw new UnsupportedOperationException(); }
    @Override
    public String instanceType() { throw new UnsupportedOperationException(); }
    @Override
    public int desiredCapacity() { throw new UnsupportedOperationException(); }
    @Override
    public int minSize() { throw new UnsupportedOperationException(); }
    @Override
    public int maxSize() { throw new UnsupportedOperationException(); }
    @Override
    public int volumeSize() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableNodeGroup fromJson(Json json) {
    ImmutableNodeGroup.Builder builder = ImmutableNodeGroup.builder();
    if (json.nodeGroupName != null) {
      builder.nodeGroupName(json.nodeGroupName);
    }
    if (json.instanceType != null) {
      builder.instanceType(json.instanceType);
    }
    if (json.desiredCapacityIsSet) {
      builder.desiredCapacity(json.desiredCapacity);
    }
    if (json.minSizeIsSet) {
      builder.minSize(json.minSize);
    }
    if (json.maxSizeIsSet) {
      builder.maxSize(json.maxSize);
    }
    if (json.volumeSizeIsSet) {
      builder.volumeSize(json.volumeSize);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link NodeGroup} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable NodeGroup instance
   */
  public static ImmutableNodeGroup copyOf(NodeGroup instance) {
    if (instance instanceof ImmutableNodeGroup) {
      return (ImmutableNodeGroup) instance;
    }
    return ImmutableNodeGroup.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableNodeGroup ImmutableNodeGroup}.
   * <pre>
   * ImmutableNodeGroup.builder()
   *    .nodeGroupName(String) // required {@link NodeGroup#nodeGroupName() nodeGroupName}
   *    .instanceType(String) // required {@link NodeGroup#instanceType() instanceType}
   *    .desiredCapacity(int) // required {@link NodeGroup#desiredCapacity() desiredCapacity}
   *    .minSize(int) // required {@link NodeGroup#minSize() minSize}
   *    .maxSize(int) // required {@link NodeGroup#maxSize() maxSize}
   *    .volumeSize(int) // required {@link NodeGroup#volumeSize() volumeSize}
   *    .build();
   * </pre>
   * @return A new ImmutableNodeGroup builder
   */
  public static ImmutableNodeGroup.Builder builder() {
    return new ImmutableNodeGroup.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableNodeGroup ImmutableNodeGroup}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "NodeGroup", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_NODE_GROUP_NAME = 0x1L;
    private static final long INIT_BIT_INSTANCE_TYPE = 0x2L;
    private static final long INIT_BIT_DESIRED_CAPACITY = 0x4L;
    private static final long INIT_BIT_MIN_SIZE = 0x8L;
    private static final long INIT_BIT_MAX_SIZE = 0x10L;
    private static final long INIT_BIT_VOLUME_SIZE = 0x20L;
    private long initBits = 0x3fL;

    private @Nullable String nodeGroupName;
    private @Nullable String instanceType;
    private int desiredCapacity;
    private int minSize;
    private int maxSize;
    private int volumeSize;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code NodeGroup} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(NodeGroup instance) {
      Objects.requireNonNull(instance, "instance");
      nodeGroupName(instance.nodeGroupName());
      instanceType(instance.instanceType());
      desiredCapacity(instance.desiredCapacity());
      minSize(instance.minSize());
      maxSize(instance.maxSize());
      volumeSize(instance.volumeSize());
      return this;
    }

    /**
     * Initializes the value for the {@link NodeGroup#nodeGroupName() nodeGroupName} attribute.
     * @param nodeGroupName The value for nodeGroupName 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("nodeGroupName")
    @CanIgnoreReturnValue 
    public final Builder nodeGroupName(String nodeGroupName) {
      this.nodeGroupName = Objects.requireNonNull(nodeGroupName, "nodeGroupName");
      initBits &= ~INIT_BIT_NODE_GROUP_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link NodeGroup#instanceType() instanceType} attribute.
     * @param instanceType The value for instanceType 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("instanceType")
    @CanIgnoreReturnValue 
    public final Builder instanceType(String instanceType) {
      this.instanceType = Objects.requireNonNull(instanceType, "instanceType");
      initBits &= ~INIT_BIT_INSTANCE_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link NodeGroup#desiredCapacity() desiredCapacity} attribute.
     * @param desiredCapacity The value for desiredCapacity 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("desiredCapacity")
    @CanIgnoreReturnValue 
    public final Builder desiredCapacity(int desiredCapacity) {
      this.desiredCapacity = desiredCapacity;
      initBits &= ~INIT_BIT_DESIRED_CAPACITY;
      return this;
    }

    /**
     * Initializes the value for the {@link NodeGroup#minSize() minSize} attribute.
     * @param minSize The value for minSize 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("minSize")
    @CanIgnoreReturnValue 
    public final Builder minSize(int minSize) {
      this.minSize = minSize;
      initBits &= ~INIT_BIT_MIN_SIZE;
      return this;
    }

    /**
     * Initializes the value for the {@link NodeGroup#maxSize() maxSize} attribute.
     * @param maxSize The value for maxSize 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("maxSize")
    @CanIgnoreReturnValue 
    public final Builder maxSize(int maxSize) {
      this.maxSize = maxSize;
      initBits &= ~INIT_BIT_MAX_SIZE;
      return this;
    }

    /**
     * Initializes the value for the {@link NodeGroup#volumeSize() volumeSize} attribute.
     * @param volumeSize The value for volumeSize 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("volumeSize")
    @CanIgnoreReturnValue 
    public final Builder volumeSize(int volumeSize) {
      this.volumeSize = volumeSize;
      initBits &= ~INIT_BIT_VOLUME_SIZE;
      return this;
    }

    /**
     * Builds a new {@link ImmutableNodeGroup ImmutableNodeGroup}.
     * @return An immutable instance of NodeGroup
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableNodeGroup build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableNodeGroup(
          nodeGroupName,
          instanceType,
          desiredCapacity,
          minSize,
          maxSize,
          volumeSize);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_NODE_GROUP_NAME) != 0) attributes.add("nodeGroupName");
      if ((initBits & INIT_BIT_INSTANCE_TYPE) != 0) attributes.add("instanceType");
      if ((initBits & INIT_BIT_DESIRED_CAPACITY) != 0) attributes.add("desiredCapacity");
      if ((initBits & INIT_BIT_MIN_SIZE) != 0) attributes.add("minSize");
      if ((initBits & INIT_BIT_MAX_SIZE) != 0) attributes.add("maxSize");
      if ((initBits & INIT_BIT_VOLUME_SIZE) != 0) attributes.add("volumeSize");
      return "Cannot build NodeGroup, some of required attributes are not set " + attributes;
    }
  }
}
