/*
 * Writes a LogSourceMetrics value as two fields, logSource with protobuf tag 1 and logEventDropped
 * with tag 2, into the encoder context it is given. The descriptors are built once and shared
 * through the single INSTANCE.
 */
package logging;

import java.io.IOException;

public final class LogSourceEncoder implements encoders.ObjectEncoder {
    public static final LogSourceEncoder INSTANCE = new LogSourceEncoder();
    public static final encoders.FieldDescriptor logSourceConfig;
    public static final encoders.FieldDescriptor logEventDroppedConfig;

    static {
        builders.DescriptorBuilder logSourceBuilder = encoders.FieldDescriptor.builder("logSource");
        protobuf.ProtobufTag logSourceTag = protobuf.ProtobufTag.create();
        logSourceTag.tag = 1;
        logSourceConfig = descriptors.DescriptorFactory.withTag(logSourceTag, logSourceBuilder);
        builders.DescriptorBuilder logEventDroppedBuilder = encoders.FieldDescriptor.builder("logEventDropped");
        protobuf.ProtobufTag logEventDroppedTag = protobuf.ProtobufTag.create();
        logEventDroppedTag.tag = 2;
        logEventDroppedConfig = descriptors.DescriptorFactory.withTag(logEventDroppedTag, logEventDroppedBuilder);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        metrics.LogSourceMetrics sourceMetrics = (metrics.LogSourceMetrics) value;
        encoders.ObjectEncoderContext currentField = (encoders.ObjectEncoderContext) context;

        String logSource = sourceMetrics.logSource;
        currentField.add(logSourceConfig, logSource);

        currentField.add(logEventDroppedConfig, sourceMetrics.logEventDropped);
    }
}
