// Stand-in for the ByteDance video engine (TTVideoEngine, not served by Maven Central): only the
// members this app calls. The engine itself is not rebuilt.
package com.ss.ttvideoengine.selector.strategy;

public interface IGearStrategyListener {
}
