// Stand-in for AdColony's video ad: counts the ads shown; reaches no ad service.
package com.jirbo.adcolony;

public class AdColonyVideoAd {
	public static int shown;

	public void show(Object listener) {
		shown++;
	}
}
