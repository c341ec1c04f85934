// Stand-in for AndEngine's EngineOptions: holds the camera; render, touch, audio and wake lock options
// are accepted and have no effect on an engine that draws nothing.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

public class EngineOptions {
    private final Camera mCamera;

    /**
     * Fullscreen, orientation and resolution policy are ignored here; AndEngine's EngineOptions
     * keeps them.
     */
    public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation,
                         FillResolutionPolicy pResolutionPolicy, Camera pCamera) {
        mCamera = pCamera;
    }

    public Camera getCamera() {
        return mCamera;
    }

    /**
     * Each call gives a new object whose setters do nothing, where AndEngine returns the options
     * it keeps.
     */
    public RenderOptions getRenderOptions() {
        return new RenderOptions();
    }

    public TouchOptions getTouchOptions() {
        return new TouchOptions();
    }

    public AudioOptions getAudioOptions() {
        return new AudioOptions();
    }

    public void setWakeLockOptions(WakeLockOptions pWakeLockOptions) {
    }

    public static class RenderOptions {
        public void setDithering(boolean pDithering) {
        }
    }

    public static class TouchOptions {
        public void setNeedsMultiTouch(boolean pNeedsMultiTouch) {
        }
    }

    public static class AudioOptions {
        public AudioOptions setNeedsMusic(boolean pNeedsMusic) {
            return this;
        }

        public AudioOptions setNeedsSound(boolean pNeedsSound) {
            return this;
        }
    }
}
