// Stand-in for AndEngine's FontFactory: opens a font file under its asset base path with
// Typeface.createFromAsset (a missing file fails as on a device).
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class FontFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static Font createStrokeFromAsset(FontManager pFontManager, ITexture pTexture, AssetManager pAssetManager,
                                             String pAssetPath, float pSize, boolean pAntiAlias, int pColor,
                                             float pStrokeWidth, int pStrokeColor) {
        // Opening the typeface is what fails for a missing file; nothing is rendered with it.
        Typeface.createFromAsset(pAssetManager, sAssetBasePath + pAssetPath);
        return new Font(pSize);
    }
}
