package ca.talberia.concord.k8s.model.events;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.time.Instant;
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

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "K8sEvent", generator = "Immutables")
@Immutable
public final class ImmutableK8sEvent implements K8sEvent {
    private final K8sEvent.Type type;
    private final String message;
    private final Instant timestamp;
    private final UUID organizationId;
    private final UUID processId;
    private final String clusterId;

    private ImmutableK8sEvent(Builder builder) {
        this.type = builder.type;
        this.organizationId = builder.organizationId;
        this.processId = builder.processId;
        this.clusterId = builder.clusterId;
        if (builder.message != null) {
            initShim.message(builder.message);
        }
        if (builder.timestamp != null) {
            initShim.timestamp(builder.timestamp);
        }
        this.message = initShim.message();
        this.timestamp = initShim.timestamp();
        this.initShim = null;
    }

    private ImmutableK8sEvent(K8sEvent.Type type, String message, Instant timestamp, UUID organizationId, UUID processId, String clusterId) {
        this.type = type;
        this.message = message;
        this.timestamp = timestamp;
        this.organizationId = organizationId;
        this.processId = processId;
        this.clusterId = clusterId;
        this.initShim = null;
    }

    private static final byte STAGE_INITIALIZING = -1;
    private static final byte STAGE_UNINITIALIZED = 0;
    private static final byte STAGE_INITIALIZED = 1;
    private transient volatile InitShim initShim = new InitShim();

    @Generated(from = "K8sEvent", generator = "Immutables")
    private final class InitShim {
        private byte messageBuildStage = STAGE_UNINITIALIZED;
        private String message;

        String message() {
            if (messageBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
            if (messageBuildStage == STAGE_UNINITIALIZED) {
                messageBuildStage = STAGE_INITIALIZING;
                this.message = Objects.requireNonNull(messageInitialize(), "message");
                messageBuildStage = STAGE_INITIALIZED;
            }
            return this.message;
        }

        void message(String message) {
            this.message = message;
            messageBuildStage = STAGE_INITIALIZED;
        }

        private byte timestampBuildStage = STAGE_UNINITIALIZED;
        private Instant timestamp;

        Instant timestamp() {
            if (timestampBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
            if (timestampBuildStage == STAGE_UNINITIALIZED) {
                timestampBuildStage = STAGE_INITIALIZING;
                this.timestamp = Objects.requireNonNull(timestampInitialize(), "timestamp");
                timestampBuildStage = STAGE_INITIALIZED;
            }
            return this.timestamp;
        }

        void timestamp(Instant timestamp) {
            this.timestamp = timestamp;
            timestampBuildStage = STAGE_INITIALIZED;
        }

        private String formatInitCycleMessage() {
            List<String> attributes = new ArrayList<>();
            if (messageBuildStage == STAGE_INITIALIZING) attributes.add("message");
            if (timestampBuildStage == STAGE_INITIALIZING) attributes.add("timestamp");
            return "Cannot build K8sEvent, attribute initializers form cycle " + attributes;
        }
    }

    private String messageInitialize() {
        return K8sEvent.super.message();
    }

    private Instant timestampInitialize() {
        return K8sEvent.super.timestamp();
    }

    /**
     * @return The value of the {@code type} attribute
     */
    @JsonProperty("type")
    @Override
    public K8sEvent.Type type() {
        return type;
    }

    /**
     * @return The value of the {@code message} attribute
     */
    @JsonProperty("message")
    @Override
    public String message() {
        InitShim shim = this.initShim;
        return shim != null
            ? shim.message()
            : this.message;
    }

    /**
     * @return The value of the {@code timestamp} attribute
     */
    @JsonProperty("timestamp")
    @Override
    public Instant timestamp() {
        InitShim shim = this.initShim;
        return shim != null
            ? shim.timestamp()
            : this.timestamp;
    }

    /**
     * @return The value of the {@code organizationId} attribute
     */
    @JsonProperty("organizationId")
    @Override
    public UUID organizationId() {
        return organizationId;
    }

    /**
     * @return The value of the {@code processId} attribute
     */
    @JsonProperty("processId")
    @Override
    public UUID processId() {
        return processId;
    }

    /**
     * @return The value of the {@code clusterId} attribute
     */
    @JsonProperty("clusterId")
    @Override
    public String clusterId() {
        return clusterId;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link K8sEvent#type() type} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for type
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableK8sEvent withType(K8sEvent.Type value) {
        if (this.type == value) return this;
        K8sEvent.Type newValue = Objects.requireNonNull(value, "type");
        if (this.type.equals(newValue)) return this;
        return new ImmutableK8sEvent(newValue, this.message, this.timestamp, this.organizationId, this.processId, this.clusterId);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link K8sEvent#message() message} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for message
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableK8sEvent withMessage(String value) {
        String newValue = Objects.requireNonNull(value, "message");
        if (this.message.equals(newValue)) return this;
        return new ImmutableK8sEvent(this.type, newValue, this.timestamp, this.organizationId, this.processId, this.clusterId);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link K8sEvent#timestamp() timestamp} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for timestamp
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableK8sEvent withTimestamp(Instant value) {
        if (this.timestamp == value) return this;
        Instant newValue = Objects.requireNonNull(value, "timestamp");
        return new ImmutableK8sEvent(this.type, this.message, newValue, this.organizationId, this.processId, this.clusterId);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link K8sEvent#organizationId() organizationId} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for organizationId
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableK8sEvent withOrganizationId(UUID value) {
        if (this.organizationId == value) return this;
        UUID newValue = Objects.requireNonNull(value, "organizationId");
        return new ImmutableK8sEvent(this.type, this.message, this.timestamp, newValue, this.processId, this.clusterId);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link K8sEvent#processId() processId} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for processId
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableK8sEvent withProcessId(UUID value) {
        if (this.processId == value) return this;
        UUID newValue = Objects.requireNonNull(value, "processId");
        return new ImmutableK8sEvent(this.type, this.message, this.timestamp, this.organizationId, newValue, this.clusterId);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link K8sEvent#clusterId() clusterId} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for clusterId
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableK8sEvent withClusterId(String value) {
        String newValue = Objects.requireNonNull(value, "clusterId");
        if (this.clusterId.equals(newValue)) return this;
        return new ImmutableK8sEvent(this.type, this.message, this.timestamp, this.organizationId, this.processId, newValue);
    }

    /**
     * This instance is equal to all instances of {@code ImmutableK8sEvent} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) return true;
        return another instanceof ImmutableK8sEvent
            && equalTo((ImmutableK8sEvent) another);
    }

    private boolean equalTo(ImmutableK8sEvent another) {
        return type.equals(another.type)
            && message.equals(another.message)
            && timestamp.equals(another.timestamp)
            && organizationId.equals(another.organizationId)
            && processId.equals(another.processId)
            && clusterId.equals(another.clusterId);
    }

    /**
     * Computes a hash code from attributes: {@code type}, {@code message}, {@code timestamp}, {@code organizationId}, {@code processId}, {@code clusterId}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + type.hashCode();
        h += (h << 5) + message.hashCode();
        h += (h << 5) + timestamp.hashCode();
        h += (h << 5) + organizationId.hashCode();
        h += (h << 5) + processId.hashCode();
        h += (h << 5) + clusterId.hashCode();
        return h;
    }

    /**
     * Prints the immutable value {@code K8sEvent} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper("K8sEvent")
            .omitNullValues()
            .add("type", type)
            .add("message", message)
            .add("timestamp", timestamp)
            .add("organizationId", organizationId)
            .add("processId", processId)
            .add("clusterId", clusterId)
            .toString();
    }

    /**
     * Utility type used to correctly read immutable object from JSON representation.
     * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
     */
    @Deprecated
    @JsonDeserialize
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
    @Generated(from = "K8sEvent", generator = "Immutables")
    static final class Json implements K8sEvent {
        @Nullable K8sEvent.Type type;
        @Nullable String message;
        @Nullable Instant timestamp;
        @Nullable UUID organizationId;
        @Nullable UUID processId;
        @Nullable String clusterId;
        @JsonProperty("type")
        public void setType(K8sEvent.Type type) {
            this.type = type;
        }
        @JsonProperty("message")
        public void setMessage(String message) {
            this.message = message;
        }
        @JsonProperty("timestamp")
        public void setTimestamp(Instant timestamp) {
            this.timestamp = timestamp;
        }
        @JsonProperty("organizationId")
        public void setOrganizationId(UUID organizationId) {
            this.organizationId = organizationId;
        }
        @JsonProperty("processId")
        public void setProcessId(UUID processId) {
            this.processId = processId;
        }
        @JsonProperty("clusterId")
        public void setClusterId(String clusterId) {
            this.clusterId = clusterId;
        }
        @Override
        public K8sEvent.Type type() { throw new UnsupportedOperationException(); }
        @Override
        public String message() { throw new UnsupportedOperationException(); }
        @Override
        public Instant timestamp() { throw new UnsupportedOperationException(); }
        @Override
        public UUID organizationId() { throw new UnsupportedOperationException(); }
        @Override
        public UUID processId() { throw new UnsupportedOperationException(); }
        @Override
        public String clusterId() { throw new UnsupportedOperationException(); }
    }

    /**
     * @param json A JSON-bindable data structure
     * @return An immutable value type
     * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
     */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static ImmutableK8sEvent fromJson(Json json) {
        Builder builder = ImmutableK8sEvent.builder();
        if (json.type != null) {
            builder.type(json.type);
        }
        if (json.message != null) {
            builder.message(json.message);
        }
        if (json.timestamp != null) {
            builder.timestamp(json.timestamp);
        }
        if (json.organizationId != null) {
            builder.organizationId(json.organizationId);
        }
        if (json.processId != null) {
            builder.processId(json.processId);
        }
        if (json.clusterId != null) {
            builder.clusterId(json.clusterId);
        }
        return builder.build();
    }

    /**
     * Creates an immutable copy of a {@link K8sEvent} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable K8sEvent instance
     */
    public static ImmutableK8sEvent copyOf(K8sEvent instance) {
        if (instance instanceof ImmutableK8sEvent) {
            return (ImmutableK8sEvent) instance;
        }
        return ImmutableK8sEvent.builder()
            .from(instance)
            .build();
    }

    /**
     * Creates a builder for {@link ImmutableK8sEvent ImmutableK8sEvent}.
     * <pre>
     * ImmutableK8sEvent.builder()
     *    .type(ca.talberia.concord.k8s.model.events.K8sEvent.Type) // required {@link K8sEvent#type() type}
     *    .message(String) // optional {@link K8sEvent#message() message}
     *    .timestamp(java.time.Instant) // optional {@link K8sEvent#timestamp() timestamp}
     *    .organizationId(java.util.UUID) // required {@link K8sEvent#organizationId() organizationId}
     *    .processId(java.util.UUID) // required {@link K8sEvent#processId() processId}
     *    .clusterId(String) // required {@link K8sEvent#clusterId() clusterId}
     *    .build();
     * </pre>
     * @return A new ImmutableK8sEvent builder
     */
    public static ImmutableK8sEvent.Builder builder() {
        return new ImmutableK8sEvent.Builder();
    }

    /**
     * Builds instances of type {@link ImmutableK8sEvent ImmutableK8sEvent}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(from = "K8sEvent", generator = "Immutables")
    @NotThreadSafe
    public static final class Builder {
        private static final long INIT_BIT_TYPE = 0x1L;
        private static final long INIT_BIT_ORGANIZATION_ID = 0x2L;
        private static final long INIT_BIT_PROCESS_ID = 0x4L;
        private static final long INIT_BIT_CLUSTER_ID = 0x8L;
        private long initBits = 0xfL;

        private @Nullable K8sEvent.Type type;
        private @Nullable String message;
        private @Nullable Instant timestamp;
        private @Nullable UUID organizationId;
        private @Nullable UUID processId;
        private @Nullable String clusterId;

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code K8sEvent} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Absent optional values will not replace present values.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder from(K8sEvent instance) {
            Objects.requireNonNull(instance, "instance");
            type(instance.type());
            message(instance.message());
            timestamp(instance.timestamp());
            organizationId(instance.organizationId());
            processId(instance.processId());
            clusterId(instance.clusterId());
            return this;
        }

        /**
         * Initializes the value for the {@link K8sEvent#type() type} attribute.
         * @param type The value for type 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("type")
        @CanIgnoreReturnValue 
        public final Builder type(K8sEvent.Type type) {
            this.type = Objects.requireNonNull(type, "type");
            initBits &= ~INIT_BIT_TYPE;
            return this;
        }

        /**
         * Initializes the value for the {@link K8sEvent#message() message} attribute.
         * If not set, this attribute will have a default value as returned by the initializer of {@link K8sEvent#message() message}.
         * @param message The value for message 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("message")
        @CanIgnoreReturnValue 
        public final Builder message(String message) {
            this.message = Objects.requireNonNull(message, "message");
            return this;
        }

        /**
         * Initializes the value for the {@link K8sEvent#timestamp() timestamp} attribute.
         * If not set, this attribute will have a default value as returned by the initializer of {@link K8sEvent#timestamp() timestamp}.
         * @param timestamp The value for timestamp 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("timestamp")
        @CanIgnoreReturnValue 
        public final Builder timestamp(Instant timestamp) {
            this.timestamp = Objects.requireNonNull(timestamp, "timestamp");
            return this;
        }

        /**
         * Initializes the value for the {@link K8sEvent#organizationId() organizationId} attribute.
         * @param organizationId The value for organizationId 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("organizationId")
        @CanIgnoreReturnValue 
        public final Builder organizationId(UUID organizationId) {
            this.organizationId = Objects.requireNonNull(organizationId, "organizationId");
            initBits &= ~INIT_BIT_ORGANIZATION_ID;
            return this;
        }

        /**
         * Initializes the value for the {@link K8sEvent#processId() processId} attribute.
         * @param processId The value for processId 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("processId")
        @CanIgnoreReturnValue 
        public final Builder processId(UUID processId) {
            this.processId = Objects.requireNonNull(processId, "processId");
            initBits &= ~INIT_BIT_PROCESS_ID;
            return this;
        }

        /**
         * Initializes the value for the {@link K8sEvent#clusterId() clusterId} attribute.
         * @param clusterId The value for clusterId 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("clusterId")
        @CanIgnoreReturnValue 
        public final Builder clusterId(String clusterId) {
            this.clusterId = Objects.requireNonNull(clusterId, "clusterId");
            initBits &= ~INIT_BIT_CLUSTER_ID;
            return this;
        }

        /**
         * Builds a new {@link ImmutableK8sEvent ImmutableK8sEvent}.
         * @return An immutable instance of K8sEvent
         * @throws IllegalStateException if any required attributes are missing
         */
        public ImmutableK8sEvent build() {
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new ImmutableK8sEvent(this);
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((initBits & INIT_BIT_TYPE) != 0) attributes.add("type");
            if ((initBits & INIT_BIT_ORGANIZATION_ID) != 0) attributes.add("organizationId");
            if ((initBits & INIT_BIT_PROCESS_ID) != 0) attributes.add("processId");
            if ((initBits & INIT_BIT_CLUSTER_ID) != 0) attributes.add("clusterId");
            return "Cannot build K8sEvent, some of required attributes are not set " + attributes;
        }
    }
}
