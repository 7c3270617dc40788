/*
 * Saves and reads one integer score in the app's default shared preferences through a singleton
 * built on the application context. getInstance creates the instance on its first call and takes a
 * new editor on every call. setScore and getScore call it first so the static preferences and
 * editor are set before they are used.
 */
package com.solralix.blockplane;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceUtils {
	public static final String PREFERENCE_NAME = "saveInfo";
	private static Context context;
	private static SharedPreferences mSharedPreferences;
	private static PreferenceUtils mPreferenceUtils;
	private static SharedPreferences.Editor editor;
	public static String SHARED_KEY_SETTING_NOTIFICATION = "shared_key_set_notification";
	public static String SHARED_KEY_SETTING_SOUND = "shared_key_set_sound";
	public static String SHARED_KEY_SETTING_VIBRATE = "shared_key_setting_vibrate";
	public static String SHARED_KEY_SETTING_SPEAKER = "shared_key_setting_speaker";
	public static String SHARED_KEY_SCORE = "shared_key_score";
	
	private PreferenceUtils(Context cxt) {
		mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(cxt);
	}

	public static PreferenceUtils getInstance() {
		context=BootstrapApplication.getInstance();
		if (mPreferenceUtils == null) {
			mPreferenceUtils = new PreferenceUtils(context);
		}
		// The editor is replaced on each call, so setScore always writes through the editor taken
		// just before it.
		editor = mSharedPreferences.edit();
		return mPreferenceUtils;
	}

	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {

	}
	
	public static void setScore(int score){
		getInstance();
		editor.putInt(SHARED_KEY_SCORE, score);
		// commit writes to storage synchronously before setScore returns.
		editor.commit();
	}
	
	public static int getScore(){
		getInstance();
		// Returns 0 when no score has been saved yet.
		return mSharedPreferences.getInt(SHARED_KEY_SCORE, 0);
	}
}
