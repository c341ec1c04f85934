// Stand-in for AndEngine's SoundManager: keeps every Sound made through it, in order.
package org.andengine.audio.sound;

import java.util.ArrayList;
import java.util.List;

public class SoundManager {
    private final List<Sound> mSounds = new ArrayList<>();

    void add(Sound pSound) {
        mSounds.add(pSound);
    }

    public List<Sound> getAudioEntities() {
        return mSounds;
    }
}
