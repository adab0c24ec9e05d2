/*
 * Declares the platform calls the game needs: leaderboard and achievement screens, score
 * submission, achievement unlocks, sign-in, and opening a URI.
 */
package com.cyvafen.elitekidslearning;

public interface ActionResolver 
{
    public void getLeaderboardGPGS();
    public void getAchievementsGPGS();
    void submitScoreGPGS(int score);
    void unlockAchievementGPGS(String achievementId);
    boolean getSignedInGPGS();
    public void loginGPGS();
    public void openUri(String uri);
}
