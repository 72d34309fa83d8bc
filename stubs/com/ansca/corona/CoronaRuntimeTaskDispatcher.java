// Stand-in for Corona's task dispatcher: runs tasks later on the main looper.
package com.ansca.corona;

import android.os.Handler;
import android.os.Looper;

import com.naef.jnlua.LuaState;

public class CoronaRuntimeTaskDispatcher {
	private final CoronaRuntime runtime;

	public CoronaRuntimeTaskDispatcher(LuaState luaState) {
		runtime = CoronaEnvironment.runtime.getLuaState() == luaState ? CoronaEnvironment.runtime : null;
	}

	public void send(CoronaRuntimeTask task) {
		if (runtime != null) {
			new Handler(Looper.getMainLooper()).post(() -> task.executeUsing(runtime));
		}
	}
}
