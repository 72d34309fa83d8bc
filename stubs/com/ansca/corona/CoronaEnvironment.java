// Stand-in for Corona's environment: the activity, the runtime and the runtime listeners.
package com.ansca.corona;

import java.util.ArrayList;
import java.util.List;

public final class CoronaEnvironment {
	static CoronaActivity activity;
	static CoronaRuntime runtime;
	static final List<CoronaRuntimeListener> listeners = new ArrayList<>();

	public static CoronaActivity getCoronaActivity() {
		return activity;
	}

	public static void addRuntimeListener(CoronaRuntimeListener listener) {
		listeners.add(listener);
	}
}
