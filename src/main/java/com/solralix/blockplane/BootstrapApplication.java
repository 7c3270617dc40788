/*
 * Keeps the running Application in a static field set in onCreate, so getInstance returns null
 * before onCreate runs.
 */
package com.solralix.blockplane;

import android.app.Application;

public class BootstrapApplication extends Application {
	private static BootstrapApplication instance;

	public static BootstrapApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}
}
