// Stand-in for the ByteDance RTC engine (not served by Maven Central): only the members this app calls.
// The engine itself is not rebuilt; this lets the code compile and run without it.
package com.ss.bytertc.engine.utils;

import com.ss.bytertc.engine.data.AudioChannel;
import com.ss.bytertc.engine.data.AudioSampleRate;
import java.nio.ByteBuffer;

public class AudioFrameImpl implements IAudioFrame {
    private final ByteBuffer data;
    private final int samples;
    private final AudioSampleRate sampleRate;
    private final AudioChannel channel;

    public AudioFrameImpl(ByteBuffer data, int samples, AudioSampleRate sampleRate, AudioChannel channel) {
        this.data = data;
        this.samples = samples;
        this.sampleRate = sampleRate;
        this.channel = channel;
    }

    @Override
    public ByteBuffer getDataBuffer() {
        return data;
    }

    @Override
    public int samples() {
        return samples;
    }

    @Override
    public AudioSampleRate sample_rate() {
        return sampleRate;
    }

    @Override
    public AudioChannel channel() {
        return channel;
    }
}
