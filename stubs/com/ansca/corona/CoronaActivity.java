// Stand-in for Corona's activity: on create it loads a runtime and hands it to the runtime listeners.
package com.ansca.corona;

import android.app.Activity;
import android.os.Bundle;

public class CoronaActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CoronaEnvironment.activity = this;
		CoronaEnvironment.runtime = new CoronaRuntime();
		for (CoronaRuntimeListener listener : CoronaEnvironment.listeners) {
			listener.onLoaded(CoronaEnvironment.runtime);
		}
	}
}
