/*
 * Shows a static information page with one back button and, while the page is open, fetches an
 * AdMob interstitial. createScene attaches the background sprite, kept in info_2, and builds the
 * menu. The menu setup also initializes Mobile Ads and calls iklan to load the ad on the UI
 * thread. The loaded ad is kept in mInterstitialAd, and callbacks reset that field to null once
 * the ad is dismissed or fails to show. Pressing the button tries showInterstitial, plays the
 * click effect if enabled, switches to the menu scene and detaches this page's entities; the back
 * key does the same without the ad or the sound.
 */
package sabr.id.gametajwid;

import android.util.Log;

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

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;

public class info extends BaseScene implements MenuScene.IOnMenuItemClickListener {
    private MenuScene menuChildScene;
    /**
     * ID of the single menu item. It is a constant so it can serve as a case label in
     * onMenuItemClicked.
     */
    private final int kembali = 0;
    /**
     * Null until a load succeeds, and null again after the ad is dismissed or fails to show. Ad
     * callbacks write it and showInterstitial reads it, all on the UI thread.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Kept as a field so both exit paths can detach it.
     */
    private Sprite info_2;

    @Override
    public void createScene() {
        createBackground();
        createMenuChildScene();
    }

    @Override
    public void onBackKeyPressed() {
        // Same exit steps as the kembali button, without the ad and the click sound: switch to the
        // menu scene, remove this page's entities, then call unloadinfo.
        SceneManager.getInstance().loadMenuScene(engine, this);
        detachChild(info_2);
        detachChild(menuChildScene);
        ResourcesManager.getInstance().unloadinfo();
    }

    @Override
    public void disposeScene() {

    }

    private void createBackground() {
        // preDraw is overridden only to enable dithering each frame, which reduces banding in the
        // background.
        info_2 = new Sprite(0, 0, resourcesManager.info_region, vbom) {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
        };
        attachChild(info_2);
    }
    private void createMenuChildScene() {
        menuChildScene = new MenuScene(camera);
        menuChildScene.setPosition(0, 0);
        final IMenuItem kembaliItem = new ScaleMenuItemDecorator(new SpriteMenuItem(kembali, resourcesManager.kembali, vbom), 1.2f, 1.0f);

        menuChildScene.addMenuItem(kembaliItem);

        menuChildScene.buildAnimations();
        menuChildScene.setBackgroundEnabled(false);

        kembaliItem.setPosition(25,400);

        menuChildScene.setOnMenuItemClickListener(this);
        setChildScene(menuChildScene);
        // The completion callback is a no-op, so nothing waits for initialization to finish before
        // iklan starts the load.
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {

            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The load starts when the page is built, and showInterstitial succeeds only if the load
        // has finished by the time the button is pressed.
        iklan();
    }
    @Override
    public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
        switch (pMenuItem.getID()) {
            case kembali:
                // showInterstitial only posts work to the UI thread, so the scene switch below
                // goes ahead without waiting for the ad. If no ad is loaded, nothing is shown.
                showInterstitial();
                // The click sound plays only when the statusefek flag is on.
                if (ResourcesManager.getInstance().statusefek){
                    ResourcesManager.getInstance().playEfek();
                }
                SceneManager.getInstance().loadMenuScene(engine,this);
                detachChild(info_2);
                detachChild(menuChildScene);
                ResourcesManager.getInstance().unloadinfo();

                return true;

            default:
                return false;
        }

    }

    /**
     * The Mobile Ads calls run inside runOnUiThread because the SDK expects ads to be loaded on
     * the main thread.
     */
    private void iklan() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MobileAds.initialize(activity, new OnInitializationCompleteListener() {

                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
                // The configuration marks requests as child-directed and caps content at rating G.
                // It is applied before the AdRequest is built, so this load uses it.
                RequestConfiguration requestConfiguration = MobileAds.getRequestConfiguration()
                        .toBuilder()
                        .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
                        .setMaxAdContentRating( RequestConfiguration.MAX_AD_CONTENT_RATING_G)
                        .build();
                MobileAds.setRequestConfiguration(requestConfiguration);

                AdRequest adRequest = new AdRequest.Builder().build();

                // The ad unit ID comes from the interstitial_ad_unit_id2 string resource.
                InterstitialAd.load(activity, activity.getString(R.string.interstitial_ad_unit_id2), adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                // The mInterstitialAd reference will be null until
                                // an ad is loaded.
                                mInterstitialAd = interstitialAd;
                                // The callback is registered before any show, so a dismissal or a
                                // failure to show clears the field and the same ad object is not
                                // shown twice.
                                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        mInterstitialAd = null;
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        mInterstitialAd = null;
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when fullscreen content is shown.
                                    }

                                    @Override
                                    public void onAdImpression() {
                                        // Called when an impression is recorded for an ad.
                                    }

                                    @Override
                                    public void onAdClicked() {
                                        // Called when ad is clicked.
                                    }
                                });
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                // After a failed load nothing here retries, so a new attempt
                                // happens only when this scene's menu is built again.
                                mInterstitialAd = null;
                            }
                        });
            }

        });
    }

    private void showInterstitial() {
        // Show the ad if it's ready, otherwise just log it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The null check covers both an ad that is not yet loaded and one already used; in
                // either case only a debug log line is written.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(activity);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
            }
        });
    }

}
