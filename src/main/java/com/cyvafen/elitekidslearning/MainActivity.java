/*
 * Builds the Android view stack: the libGDX game view fills a RelativeLayout, and an AdView,
 * hidden at start, sits top-centre above it. FunWithMath is built with 1 and this activity, so the
 * game's ad and game-service calls land here. Both ad methods post their work to the UI thread
 * through the handler, while the Play Games calls pass straight to GameHelper on the calling
 * thread.
 */
package com.cyvafen.elitekidslearning;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.example.games.basegameutils.GameHelper;

/**
 * Android start: runs the game with the ad banner over it, and answers the game's ad calls
 * (IReqHandler) and game-service calls (ActionResolver). The game calls from its render thread,
 * so view changes are posted to the UI thread.
 */
public class MainActivity extends AndroidApplication implements ActionResolver, IReqHandler {

    /**
     * Assigned in onCreate, so showAds must not run before the activity is created.
     */
    AdView adView;
    /**
     * Kept package-visible so MainActivityTest can check whether it is showing.
     */
    final InterstitialAd interstitial = new InterstitialAd();
    private final GameHelper gameHelper = new GameHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout layout = new RelativeLayout(this);
        // Added first, so the banner added later is drawn above the game view.
        layout.addView(initializeForView(new FunWithMath(1, this), new AndroidApplicationConfiguration()));

        adView = new AdView(this);
        // GONE rather than INVISIBLE, so the hidden banner takes no layout space.
        adView.setVisibility(View.GONE);
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layout.addView(adView, adParams);

        setContentView(layout);
    }

    @Override
    public void showAds(final boolean show) {
        // The game calls this from its render thread, and Android views may only be changed on the
        // UI thread, so the change is posted there.
        handler.post(new Runnable() {
            @Override
            public void run() {
                adView.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    /** false loads the fullscreen ad, true shows it once loaded. */
    @Override
    public void showAds2(final boolean show) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // This is a two-step protocol: false starts a load, and a later true shows the ad
                // only if that load has finished. A true before any load does nothing, which
                // MainActivityTest checks.
                if (!show) {
                    interstitial.loadAd();
                } else if (interstitial.isLoaded()) {
                    interstitial.show();
                }
            }
        });
    }

    @Override
    public void openUri(String uri) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    @Override
    public boolean getSignedInGPGS() {
        // This and the game-service calls below go to GameHelper directly, without posting to the
        // UI thread.
        return gameHelper.isSignedIn();
    }

    @Override
    public void loginGPGS() {
        gameHelper.beginUserInitiatedSignIn();
    }

    @Override
    public void submitScoreGPGS(int score) {
        gameHelper.submitScore(score);
    }

    @Override
    public void unlockAchievementGPGS(String achievementId) {
        gameHelper.unlockAchievement(achievementId);
    }

    @Override
    public void getLeaderboardGPGS() {
        gameHelper.showLeaderboard();
    }

    @Override
    public void getAchievementsGPGS() {
        gameHelper.showAchievements();
    }
}
