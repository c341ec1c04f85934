// Stand-in for AndEngine's AnimatedSprite: a sprite over a tiled region whose current tile steps through
// the animated frames on each update. Draws nothing.
package org.andengine.entity.sprite;

import java.util.Arrays;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * animate() sets the tile range and the frame durations in milliseconds; each update adds the
 * elapsed time and moves one tile per whole duration passed, so 250 ms against 100 ms frames moves
 * two tiles and keeps 50 ms.
 */
public class AnimatedSprite extends Sprite {
    private int mCurrentTileIndex;
    private long[] mFrameDurations;
    private int mFirstTileIndex;
    private int mLastTileIndex;
    private boolean mLoop;
    private boolean mAnimationRunning;
    private float mFrameElapsedMs;

    public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    public void animate(long pFrameDurationEach) {
        int tiles = ((ITiledTextureRegion) getTextureRegion()).getTileCount();
        long[] durations = new long[tiles];
        Arrays.fill(durations, pFrameDurationEach);
        animate(durations, 0, tiles - 1, true);
    }

    public void animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex, boolean pLoop) {
        mFrameDurations = pFrameDurations;
        mFirstTileIndex = pFirstTileIndex;
        mLastTileIndex = pLastTileIndex;
        mLoop = pLoop;
        mCurrentTileIndex = pFirstTileIndex;
        mFrameElapsedMs = 0;
        mAnimationRunning = true;
    }

    public void stopAnimation() {
        mAnimationRunning = false;
    }

    public void stopAnimation(int pTileIndex) {
        mAnimationRunning = false;
        mCurrentTileIndex = pTileIndex;
    }

    public int getCurrentTileIndex() {
        return mCurrentTileIndex;
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        if (!mAnimationRunning) {
            return;
        }
        mFrameElapsedMs += pSecondsElapsed * 1000;
        while (mAnimationRunning) {
            long duration = mFrameDurations[(mCurrentTileIndex - mFirstTileIndex) % mFrameDurations.length];
            if (duration <= 0 || mFrameElapsedMs < duration) {
                return;
            }
            mFrameElapsedMs -= duration;
            if (mCurrentTileIndex < mLastTileIndex) {
                mCurrentTileIndex++;
            } else if (mLoop) {
                mCurrentTileIndex = mFirstTileIndex;
            } else {
                mAnimationRunning = false;
            }
        }
    }
}
