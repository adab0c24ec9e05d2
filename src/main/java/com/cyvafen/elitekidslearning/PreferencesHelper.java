/*
 * Wraps the libGDX preferences store named "options" with long getters and setters for five
 * counters. Each setter flushes at once, so the value reaches storage immediately.
 */
package com.cyvafen.elitekidslearning;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class PreferencesHelper {
	
	public static final String PREF_NAME_OPTION = "options";
	
	private static final String GOLD = "gold";
	private static final String SILVER = "silver";
	private static final String BRONZE = "bronze";
	private static final String POPED = "poped";
	private static final String MAXROUND = "maxround";
	
	private Preferences optionPref = Gdx.app.getPreferences(PREF_NAME_OPTION);	
	
	public PreferencesHelper() {
		optionPref = Gdx.app.getPreferences(PREF_NAME_OPTION);	
	}
	
	public long getMaxRound() {
		// libGDX returns 0 for a key that was never stored, so a fresh install reads 0.
		return optionPref.getLong(MAXROUND);
	}
	
	public void setMaxRound(long val) {
		optionPref.putLong(MAXROUND, val);
		// Flushing on every set keeps the value even if the app closes before another write.
		optionPref.flush();
	}

	public long getPoped() {
		return optionPref.getLong(POPED);
	}
	
	public void setPoped(long val) {
		optionPref.putLong(POPED, val);
		optionPref.flush();
	}
	
	public long getBronze() {
		return optionPref.getLong(BRONZE);
	}
	
	public void setBronze(long val) {
		optionPref.putLong(BRONZE, val);
		optionPref.flush();
	}
	
	public long getSilver() {
		return optionPref.getLong(SILVER);
	}
	
	public void setSilver(long val) {
		optionPref.putLong(SILVER, val);
		optionPref.flush();
	}
	
	public long getGold() {
		return optionPref.getLong(GOLD);
	}
	
	public void setGold(long val) {
		optionPref.putLong(GOLD, val);
		optionPref.flush();
	}
}
