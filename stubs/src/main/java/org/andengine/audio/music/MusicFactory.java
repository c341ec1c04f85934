// Stand-in for AndEngine's MusicFactory: opens the asset under its base path (IOException when missing),
// closes it undecoded and makes a Music kept by the MusicManager.
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static Music createMusicFromAsset(MusicManager pMusicManager, Context pContext, String pAssetPath)
            throws IOException {
        String path = sAssetBasePath + pAssetPath;
        pContext.getAssets().open(path).close();
        Music music = new Music(path);
        pMusicManager.add(music);
        return music;
    }
}
