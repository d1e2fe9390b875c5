// Stand-in for the ByteDance RTC engine (not served by Maven Central): only the members this app calls.
// The engine itself is not rebuilt; this lets the code compile and run without it.
// No native engine runs here: no processor is ever registered, so both getters answer null.
package com.ss.bytertc.engine.engineimpl;

import com.ss.bytertc.engine.IAudioFrameProcessor;
import com.ss.bytertc.engine.IAudioProcessor;

public class RTCEngineImpl {
    private IAudioProcessor audioProcessor;
    private IAudioFrameProcessor audioFrameProcessor;

    public IAudioProcessor getAudioProcessor() {
        return audioProcessor;
    }

    public IAudioFrameProcessor getAudioFrameProcessor() {
        return audioFrameProcessor;
    }
}
