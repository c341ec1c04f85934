// Stand-in for AndEngine's Sound: a sound asset that counts how often it was played; nothing is decoded or
// heard. Once released it can't be played. toString names its asset path.
package org.andengine.audio.sound;

public class Sound {
    private final String mPath;
    private int mPlayCount;
    private boolean mReleased;

    Sound(String pPath) {
        mPath = pPath;
    }

    public void play() {
        if (mReleased) {
            throw new IllegalStateException(mPath + " was released");
        }
        mPlayCount++;
    }

    public void release() {
        mReleased = true;
    }

    public int getPlayCount() {
        return mPlayCount;
    }

    @Override
    public String toString() {
        return mPath;
    }
}
