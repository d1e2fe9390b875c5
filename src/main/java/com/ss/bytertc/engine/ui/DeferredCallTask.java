/*
 * Bundles two ints with a target object so a call can run later as a Runnable; run() casts the
 * target by type and passes both ints to that class's static handler.
 */
package com.ss.bytertc.engine.ui;

import com.ss.ttvideoengine.strategy.StrategyManager;

import org.webrtc.SurfaceTextureHelper;
import org.webrtc.SurfaceViewRenderer;

/**
 * Runs a deferred call with two int arguments on a target; {@code type} selects which target class handles it.
 */
public final class DeferredCallTask implements Runnable {
    /**
     * Values 0, 1 and 2 pick fixed classes, and any other value falls to the SurfaceViewRenderer
     * branch.
     */
    public final int type;
    public final Object target;
    public final int firstValue;
    public final int secondValue;

    /**
     * The two ints come first here, unlike the field order.
     */
    public DeferredCallTask(int firstValue, int secondValue, int type, Object target) {
        this.type = type;
        this.target = target;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void run() {
        // A target that doesn't match its type throws ClassCastException when run.
        switch (type) {
            case 0:
                VideoFrameRender.handleDeferredCall((VideoFrameRender) target, firstValue, secondValue);
                break;
            case 1:
                StrategyManager.handleDeferredCall((StrategyManager) target, firstValue, secondValue);
                break;
            case 2:
                SurfaceTextureHelper.jegNbgqIjU9vyF8iZ6ebwOvHv((SurfaceTextureHelper) target, firstValue, secondValue);
                break;
            default:
                SurfaceViewRenderer.jcSgNinTP2MBMgUCgZ0((SurfaceViewRenderer) target, firstValue, secondValue);
                break;
        }
    }
}
