// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: opens each image under its asset base path
// and makes a region of the image's size (read with ImageIO); a missing or unreadable image fails as on a device.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
    private static String sAssetBasePath = "";

    /**
     * The path is stored without any check, unlike AndEngine, which throws IllegalStateException
     * unless it is empty or ends with '/'.
     */
    public static void setAssetBasePath(String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static TextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath) {
        return createFromAsset(pAtlas, pContext, pAssetPath, 0, 0);
    }

    /**
     * pAtlas is ignored here, unlike AndEngine, which adds the image to that atlas.
     */
    public static TextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath,
                                                int pX, int pY) {
        String path = sAssetBasePath + pAssetPath;
        BufferedImage image = read(pContext, path);
        return new TextureRegion(path, pX, pY, image.getWidth(), image.getHeight());
    }

    public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath,
                                                          int pColumns, int pRows) {
        String path = sAssetBasePath + pAssetPath;
        BufferedImage image = read(pContext, path);
        return new TiledTextureRegion(path, 0, 0, image.getWidth(), image.getHeight(), pColumns, pRows);
    }

    private static BufferedImage read(Context pContext, String pPath) {
        try (InputStream in = pContext.getAssets().open(pPath)) {
            BufferedImage image = ImageIO.read(in);
            if (image == null) {
                throw new IOException("Not an image: " + pPath);
            }
            return image;
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed loading asset " + pPath, e);
        }
    }
}
