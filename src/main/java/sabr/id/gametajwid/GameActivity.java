/*
 * Hosts the game as an AndEngine activity. AndEngine calls onCreateEngineOptions, onCreateEngine,
 * onCreateResources, onCreateScene and onPopulateScene in turn, so the camera built first is ready
 * when resources are prepared and when the scene manager is first used. Scene creation hands back
 * a splash scene, and a two-second timer then swaps in the menu. While options are built, an
 * interstitial ad is requested on the UI thread. The loaded ad is kept in one field that the load
 * and show callbacks set and clear, and showInterstitial presents it only when that field is set.
 */
package sabr.id.gametajwid;

import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.controller.MultiTouch;
import org.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity {
    /**
     * Fixed 800 by 480 world that scenes lay out in. It is created in onCreateEngineOptions and
     * then passed to the resources manager, so it is null before that call.
     */
    BoundCamera camera;


    @Override
    public Engine onCreateEngine(EngineOptions pEngineOptions) {
        // Caps engine updates at 60 per second.
        return new LimitedFPSEngine(pEngineOptions, 60);
    }

    @Override
    public EngineOptions onCreateEngineOptions() {
        camera = new BoundCamera(0,0, 800, 480);
        // FillResolutionPolicy stretches the 800x480 view to fill the whole screen without keeping
        // its aspect ratio. LANDSCAPE_SENSOR allows either landscape side.
        EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_SENSOR, new FillResolutionPolicy(), camera);
        engineOptions.getRenderOptions().setDithering(true);
        engineOptions.getTouchOptions().setNeedsMultiTouch(true);
        engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
        // Starts ad setup while engine options are built. The work is posted to the UI thread, so
        // this returns without waiting for it.
        iklan();
        if (MultiTouch.isSupported(this)) {
            MultiTouch.isSupportedDistinct(this);
        }

        // Keeps the screen on while the game runs.
        engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
        return engineOptions;
    }

    @Override
    public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback)
            throws IOException {
        // Must run before onCreateScene first reaches SceneManager, because SceneManager reads the
        // engine from ResourcesManager when that class is initialised.
        ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

    @Override
    public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws IOException {
        // The splash scene is passed back through the callback rather than set directly on the
        // engine.
        SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
    }

    @Override
    public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback)
            throws IOException {
        // After 2 seconds of engine time the menu replaces the splash. The handler unregisters
        // itself first, so it fires only once.
        mEngine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback()
        {
            public void onTimePassed(final TimerHandler pTimerHandler)
            {
                mEngine.unregisterUpdateHandler(pTimerHandler);
                SceneManager.getInstance().createMenuScene();
            }
        }));
        // Called at once, not after the timer, so population finishes while the splash is still on
        // screen.
        pOnPopulateSceneCallback.onPopulateSceneFinished();
    }


    @Override
    public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
        if(pKeyCode == KeyEvent.KEYCODE_BACK)
        {
            // Each scene decides what back means; the main menu, for example, opens its exit
            // popup.
            SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
        }
        // Returns false for every key, reporting the event as not handled.
        return false;
    }

    /**
     * Null until a load succeeds, and null again after the ad is dismissed or fails to show, so
     * each loaded ad is shown at most once. It is written from the ad callbacks and read in
     * showInterstitial.
     */
    private InterstitialAd mInterstitialAd;
    private void iklan() {
        runOnUiThread(new Runnable() {
            public void run() {
                // Initialisation completes asynchronously with an empty listener, and the load
                // below does not wait for it.
                MobileAds.initialize(GameActivity.this.getApplicationContext(), new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                    }
                });
                // Marks requests as child-directed and caps ad content at rating G. It is set
                // before the load so the request carries it.
                RequestConfiguration requestConfiguration = MobileAds.getRequestConfiguration()
                        .toBuilder()
                        .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
                        .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G)
                        .build();
                MobileAds.setRequestConfiguration(requestConfiguration);
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(GameActivity.this.getApplicationContext(), getString(R.string.interstitial_ad_unit_id), adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                // The mInterstitialAd reference will be null until
                                // an ad is loaded.
                                mInterstitialAd = interstitialAd;
                                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                                    @Override
                                    public void onAdClicked() {
                                        // Called when a click is recorded for an ad.
                                    }

                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when ad is dismissed.
                                        // Set the ad reference to null so you don't show the ad a second time.
                                        mInterstitialAd = null;
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when ad fails to show.
                                        mInterstitialAd = null;
                                    }

                                    @Override
                                    public void onAdImpression() {
                                        // Called when an impression is recorded for an ad.
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when ad is shown.
                                    }
                                });
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                // Clears any earlier ad, so showInterstitial logs a message
                                // instead of showing one.
                                mInterstitialAd = null;
                            }
                        });
            }
        });
    }

    /**
     * Moves to the UI thread, where the ad callbacks also update the field, before checking the
     * field and showing the ad.
     */
    public void showInterstitial() {
        // Show the ad if it's ready.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(GameActivity.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
            }
        });
    }
}
