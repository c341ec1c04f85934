// Stand-in for AndEngine's Sound: a sound asset that counts how often it was played; nothing is decoded or
// heard. toString names its asset path.
package org.andengine.audio.sound;

public class Sound {
    private final String mPath;
    private int mPlayCount;

    Sound(String pPath) {
        mPath = pPath;
    }

    public void play() {
        mPlayCount++;
    }

    public int getPlayCount() {
        return mPlayCount;
    }

    @Override
    public String toString() {
        return mPath;
    }
}
