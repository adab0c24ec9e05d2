/*
 * Stand-in for the Play Games sign-in helper, which no registry here serves. The player is never
 * signed in: a sign-in attempt fails, and scores, achievements and the boards are dropped.
 */
package com.google.example.games.basegameutils;

public class GameHelper {

    public boolean isSignedIn() {
        return false;
    }

    public void beginUserInitiatedSignIn() {
    }

    public void submitScore(int score) {
    }

    public void unlockAchievement(String achievementId) {
    }

    public void showLeaderboard() {
    }

    public void showAchievements() {
    }
}
