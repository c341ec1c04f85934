// Stand-in for AndEngine's Music: a music asset that keeps whether it loops and is playing, paused or
// stopped; nothing is decoded or heard. toString names its asset path.
package org.andengine.audio.music;

public class Music {
    private final String mPath;
    private boolean mLooping;
    private boolean mPlaying;
    private boolean mPaused;

    Music(String pPath) {
        mPath = pPath;
    }

    public void play() {
        mPlaying = true;
        mPaused = false;
    }

    public void pause() {
        if (mPlaying) {
            mPlaying = false;
            mPaused = true;
        }
    }

    public void resume() {
        if (mPaused) {
            play();
        }
    }

    public void stop() {
        mPlaying = false;
        mPaused = false;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public boolean isPaused() {
        return mPaused;
    }

    public void setLooping(boolean pLooping) {
        mLooping = pLooping;
    }

    public boolean isLooping() {
        return mLooping;
    }

    /** Nothing is heard, so the volume is not kept. */
    public void setVolume(float pVolume) {
    }

    public void release() {
        stop();
    }

    @Override
    public String toString() {
        return mPath;
    }
}
