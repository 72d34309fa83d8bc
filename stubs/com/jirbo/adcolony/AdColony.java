// Stand-in for the AdColony SDK: keeps what it is given; reaches no ad service.
package com.jirbo.adcolony;

import android.app.Activity;

public class AdColony {
	public static Activity activity;
	public static String clientOptions;
	public static String appId;
	public static String[] zoneIds;

	public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {
		AdColony.activity = activity;
		AdColony.clientOptions = clientOptions;
		AdColony.appId = appId;
		AdColony.zoneIds = zoneIds;
	}
}
