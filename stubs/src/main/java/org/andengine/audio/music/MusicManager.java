// Stand-in for AndEngine's MusicManager: keeps every Music made through it, in order.
package org.andengine.audio.music;

import java.util.ArrayList;
import java.util.List;

public class MusicManager {
    private final List<Music> mMusics = new ArrayList<>();

    void add(Music pMusic) {
        mMusics.add(pMusic);
    }

    public List<Music> getAudioEntities() {
        return mMusics;
    }
}
