// Stand-in for the ByteDance RTC engine (not served by Maven Central): only the members this app calls.
// The engine itself is not rebuilt; this lets the code compile and run without it.
package com.ss.bytertc.engine;

import com.ss.bytertc.engine.utils.IAudioFrame;

public interface IAudioProcessor {
    int processAudioFrame(IAudioFrame audioFrame);
}
