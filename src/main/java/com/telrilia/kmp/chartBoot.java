/*
 * Lets Lua start a Chartboost session and show an interstitial. The Lua function passed as
 * argument 1 is held in the registry while the SDK calls run in order on the UI thread, and then
 * it is called once on the Lua thread.
 */
package com.telrilia.kmp;

import android.util.Log;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeTask;
import com.ansca.corona.CoronaRuntimeTaskDispatcher;
import com.chartboost.sdk.Chartboost;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.LuaType;
import com.naef.jnlua.NamedJavaFunction;

public class chartBoot implements NamedJavaFunction {
	@Override
	public String getName() {
		
		return "chartBoot";
	}

	@Override
	public int invoke(LuaState luaState) {
		int listener = 1;
		try {
			luaState.checkType( listener, LuaType.FUNCTION );
		}
		catch ( Exception ex ){
			ex.printStackTrace();
			return 0;
		}

		luaState.pushValue( listener );
		final int luaFunctionReferenceKey = luaState.ref( LuaState.REGISTRYINDEX );
		final CoronaRuntimeTaskDispatcher dispatcher = new CoronaRuntimeTaskDispatcher( luaState );
		CoronaActivity ACT = CoronaEnvironment.getCoronaActivity();
		ACT.runOnUiThread(new Runnable() {
			public void run() {
				
				Log.w("Chartboost","1");
				Chartboost cb;
				String appId, appSignature;
				/*
				 * Replace the appId and appSignature with your own. 
				 */
				Log.w("Chartboost","2");
				CoronaActivity ACT = CoronaEnvironment.getCoronaActivity();
				Log.w("Chartboost","3");
				// The calls run in the order onCreate, startSession, showInterstitial, so the
				// shared instance has the activity and credentials before a session starts and an
				// ad is requested.
				cb = Chartboost.sharedChartboost();
			    appId = "YOUR_CHARTBOOST_APP_ID";
			    appSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";
				Log.w("Chartboost","3.5");
			    cb.onCreate(ACT, appId, appSignature, null);
				Log.w("Chartboost","4");
				cb.startSession(); 
				Log.w("Chartboost","5");
				cb.showInterstitial();
				Log.w("Chartboost","6");
				CoronaRuntimeTask task = new CoronaRuntimeTask() {
					@Override
					public void executeUsing( CoronaRuntime runtime ) {
						try {
							LuaState luaState = runtime.getLuaState();
							
							// The key is released before the call, so the registry entry is freed
							// even if the callback throws; the exception is only printed.
							luaState.rawGet( LuaState.REGISTRYINDEX, luaFunctionReferenceKey );
							luaState.unref( LuaState.REGISTRYINDEX, luaFunctionReferenceKey );
							
							luaState.call( 0, 0 );
						}
						catch ( Exception ex ){
							ex.printStackTrace();
						}
					}
				};
				dispatcher.send(task);
			}
		});

		// Returns zero Lua results at once; the callback runs later, after the UI-thread work has
		// dispatched its task.
		return 0;
	}

}
