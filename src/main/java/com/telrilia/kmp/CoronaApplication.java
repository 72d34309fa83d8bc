/*
 * Each time a Corona runtime loads, registers three Java functions as the Lua global table kmp,
 * through a listener added when the Android application starts.
 */
package com.telrilia.kmp;

import android.app.Application;

import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeListener;
import com.naef.jnlua.NamedJavaFunction;

public class CoronaApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		CoronaEnvironment.addRuntimeListener(new CoronaRuntimeListener() {
			@Override
			public void onLoaded(CoronaRuntime runtime) {
				NamedJavaFunction[] luaFunctions = new NamedJavaFunction[] {
					new adColonyInit(), new adColonyVideo(), new chartBoot()
				};
				runtime.getLuaState().register("kmp", luaFunctions);
				// register leaves the kmp table on the Lua stack, and popping it keeps the stack
				// balanced.
				runtime.getLuaState().pop(1);
			}
		});
	}
}
