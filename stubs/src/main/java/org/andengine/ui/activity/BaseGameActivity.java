// Stand-in for AndEngine's BaseGameActivity: an Activity that creates the engine, shows a plain View that
// turns MotionEvents into TouchEvents in camera units for the engine, then runs the game's resource, scene
// and populate steps; the engine runs while the activity is resumed.
package org.andengine.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

public abstract class BaseGameActivity extends Activity implements IGameInterface {
    protected Engine mEngine;
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        mEngine = onCreateEngine(onCreateEngineOptions());
        setContentView(new TouchView(this));
        // Each step runs as soon as the previous one returns, whether or not its callback was
        // called, unlike AndEngine, where the next step waits for that callback.
        try {
            onCreateResources(() -> { });
            onCreateScene(mEngine::setScene);
            onPopulateScene(mEngine.getScene(), () -> { });
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public Engine onCreateEngine(EngineOptions pEngineOptions) {
        return new Engine(pEngineOptions);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mEngine.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mEngine.stop();
    }

    public Engine getEngine() {
        return mEngine;
    }

    public TextureManager getTextureManager() {
        return mEngine.getTextureManager();
    }

    public FontManager getFontManager() {
        return mEngine.getFontManager();
    }

    /**
     * Returns the activity's own manager, where AndEngine returns the engine's.
     */
    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mVertexBufferObjectManager;
    }

    /** The content view: each pointer's down, move, up or cancel goes to the engine in camera units. */
    private class TouchView extends View {
        TouchView(Context pContext) {
            super(pContext);
        }

        @Override
        public boolean onTouchEvent(MotionEvent pEvent) {
            int masked = pEvent.getActionMasked();
            if (masked == MotionEvent.ACTION_MOVE) {
                for (int i = 0; i < pEvent.getPointerCount(); i++) {
                    send(TouchEvent.ACTION_MOVE, pEvent, i);
                }
            } else if (masked == MotionEvent.ACTION_DOWN || masked == MotionEvent.ACTION_POINTER_DOWN) {
                send(TouchEvent.ACTION_DOWN, pEvent, pEvent.getActionIndex());
            } else if (masked == MotionEvent.ACTION_UP || masked == MotionEvent.ACTION_POINTER_UP) {
                send(TouchEvent.ACTION_UP, pEvent, pEvent.getActionIndex());
            } else if (masked == MotionEvent.ACTION_CANCEL) {
                send(TouchEvent.ACTION_CANCEL, pEvent, pEvent.getActionIndex());
            }
            return true;
        }

        private void send(int pAction, MotionEvent pEvent, int pIndex) {
            Camera camera = mEngine.getCamera();
            float scaleX = getWidth() == 0 ? 1 : camera.getWidth() / getWidth();
            float scaleY = getHeight() == 0 ? 1 : camera.getHeight() / getHeight();
            mEngine.onTouch(new TouchEvent(pAction, pEvent.getX(pIndex) * scaleX, pEvent.getY(pIndex) * scaleY,
                    pEvent.getPointerId(pIndex)));
        }
    }
}
