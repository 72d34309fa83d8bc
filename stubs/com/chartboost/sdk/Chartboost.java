// Stand-in for the Chartboost SDK: keeps what it is given; reaches no ad service.
package com.chartboost.sdk;

import android.app.Activity;

public class Chartboost {
	private static final Chartboost shared = new Chartboost();
	public Activity activity;
	public String appId;
	public String appSignature;
	public boolean sessionStarted;
	public int interstitialsShown;

	public static Chartboost sharedChartboost() {
		return shared;
	}

	public void onCreate(Activity activity, String appId, String appSignature, Object delegate) {
		this.activity = activity;
		this.appId = appId;
		this.appSignature = appSignature;
	}

	public void startSession() {
		sessionStarted = true;
	}

	public void showInterstitial() {
		interstitialsShown++;
	}
}
