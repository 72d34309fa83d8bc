/*
 * Robolectric tests that call each kmp function from Java as a Lua script would, with and without
 * a listener argument, then check the values the ad SDK classes recorded and how often the
 * listener ran; setup captures the Lua state before the activity loads the runtime.
 */
package com.telrilia.kmp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.chartboost.sdk.Chartboost;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyVideoAd;
import com.naef.jnlua.LuaState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KmpTest {
	private LuaState lua;
	private CoronaActivity activity;
	/**
	 * JUnit makes a fresh instance for each test, so this count starts at zero each time; only the
	 * Lua listener pushed by callKmp increments it.
	 */
	private int listenerCalls;

	@Before
	public void start() {
		// This must come before the activity is built, because the activity's create is what fires
		// onLoaded.
		CoronaEnvironment.addRuntimeListener(runtime -> lua = runtime.getLuaState());
		activity = Robolectric.buildActivity(CoronaActivity.class).create().get();
	}

	/**
	 * Stack trace with a listener: [kmp, function, listener]; call(1, 0) removes the function and
	 * its argument, leaving [kmp], which pop(1) clears.
	 */
	private void callKmp(String name, boolean withListener) {
		lua.getGlobal("kmp");
		lua.getField(-1, name);
		if (withListener) {
			lua.pushJavaFunction(luaState -> {
				listenerCalls++;
				return 0;
			});
		}
		lua.call(withListener ? 1 : 0, 0);
		lua.pop(1);
		// Runs tasks posted to the main looper, such as those sent through
		// CoronaRuntimeTaskDispatcher, so the assertions see their effects.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void adColonyInitConfiguresAdColonyThenCallsListener() {
		callKmp("adColonyInit", true);
		assertSame(activity, AdColony.activity);
		assertEquals("1.0", AdColony.clientOptions);
		assertEquals("YOUR_ADCOLONY_APP_ID", AdColony.appId);
		assertArrayEquals(new String[] { "YOUR_ADCOLONY_ZONE_ID" }, AdColony.zoneIds);
		assertEquals(1, listenerCalls);
	}

	@Test
	public void adColonyVideoShowsVideoThenCallsListener() {
		// The SDK counters are static and carry over between tests, so the check compares against
		// the count taken before the call.
		int shown = AdColonyVideoAd.shown;
		callKmp("adColonyVideo", true);
		assertEquals(shown + 1, AdColonyVideoAd.shown);
		assertEquals(1, listenerCalls);
	}

	@Test
	public void chartBootStartsSessionAndShowsInterstitialThenCallsListener() {
		Chartboost cb = Chartboost.sharedChartboost();
		int shown = cb.interstitialsShown;
		callKmp("chartBoot", true);
		assertSame(activity, cb.activity);
		assertEquals("YOUR_CHARTBOOST_APP_ID", cb.appId);
		assertEquals("YOUR_CHARTBOOST_APP_SIGNATURE", cb.appSignature);
		assertTrue(cb.sessionStarted);
		assertEquals(shown + 1, cb.interstitialsShown);
		assertEquals(1, listenerCalls);
	}

	@Test
	public void withoutListenerNoFunctionCallsAnAdOrTheListener() {
		Chartboost cb = Chartboost.sharedChartboost();
		int videos = AdColonyVideoAd.shown, interstitials = cb.interstitialsShown;
		for (String name : new String[] { "adColonyInit", "adColonyVideo", "chartBoot" }) {
			callKmp(name, false);
		}
		// Each test builds its own activity, so a field that was never set in this test cannot
		// hold the same object.
		assertNotSame(activity, AdColony.activity);
		assertEquals(videos, AdColonyVideoAd.shown);
		assertNotSame(activity, cb.activity);
		assertEquals(interstitials, cb.interstitialsShown);
		assertEquals(0, listenerCalls);
	}
}
