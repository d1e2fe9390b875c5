package com.ss.bytertc.engine;

import com.ss.bytertc.engine.data.VideoOrientation;

import org.webrtc.CalledByNative;

public class VideoEncoderConfig {
    public enum VideoCodecType {
        CODEC_TYPE_AUTO(0),
        CODEC_TYPE_H264(1),
        CODEC_TYPE_BYTEVC1(2);

        private int value;

        VideoCodecType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * values()[i] maps by declaration order, which matches each value only while constants
         * stay listed as 0, 1, 2. An out-of-range i throws ArrayIndexOutOfBoundsException.
         */
        public static VideoCodecType convertFromInt(int i) {
            return values()[i];
        }
    }

    public enum CodecMode {
        CODEC_MODE_AUTO(0),
        CODEC_MODE_HARDWARE(1),
        CODEC_MODE_SOFTWARE(2);

        private int value;

        private CodecMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Same ordinal lookup as VideoCodecType, so keep the constants in value order.
         */
        public static CodecMode convertFromInt(int i) {
            return values()[i];
        }
    }

    public enum EncoderPreference {
        Disabled(0),
        MaintainFramerate(1),
        MaintainQuality(2),
        Balance(3);

        private int value;

        EncoderPreference(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Balance maps to 3 only because it is declared fourth. Inserting a constant shifts every
         * later mapping.
         */
        public static EncoderPreference convertFromInt(int i) {
            return EncoderPreference.values()[i];
        }
    }

    /**
     * Native code calls this to build a VideoStreamDescription, so its name and parameter order
     * must stay as they are.
     */
    @CalledByNative
    private static VideoStreamDescription create(int width, int height, int frameRate, int maxBitrate) {
        return new VideoStreamDescription(width, height,frameRate, maxBitrate);
    }

    public int width;
    public int height;
    public int frameRate;
    public int maxBitrate = -1;
    public EncoderPreference encodePreference = EncoderPreference.MaintainFramerate;
    public VideoOrientation orientation = VideoOrientation.Adaptive;

    public VideoEncoderConfig() {
    }

    @Override
    public String toString() {
        return "VideoEncoderConfig{"+
                "width=" + width +
                "height=" + height +
                ", frameRate=" + frameRate +
                ", maxBitrate=" + maxBitrate +
                ", encodePreference=" + encodePreference +
                ", orientation=" + orientation +
                "}";
    }

    public VideoEncoderConfig(int width, int height, int frameRate, int maxBitrate) {
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.maxBitrate = maxBitrate;
    }

    public VideoEncoderConfig(int width, int height, int frameRate, int maxBitrate, int minBitrate, int codecType, int encoderPreference, int orientation) {
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.maxBitrate = maxBitrate;
        this.encodePreference = EncoderPreference.convertFromInt(encoderPreference);
        this.orientation = VideoOrientation.fromId(orientation);
    }

    /**
     * Checks only width, height and frame rate. The no-arg constructor leaves all three at 0, so
     * this fails until they are set.
     */
    public boolean isValid() {
        return (this.width > 0 && this.height > 0 && this.frameRate > 0);
    }

}
