/*
 * Lets Lua show an AdColony video ad. invoke keeps the Lua function passed as argument 1 in the
 * registry. On the UI thread it shows the ad and then dispatches a task that calls that function
 * once on the Lua thread with no arguments.
 */
package com.telrilia.kmp;

import android.util.Log;

import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeTask;
import com.ansca.corona.CoronaRuntimeTaskDispatcher;
import com.jirbo.adcolony.AdColonyVideoAd;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.LuaType;
import com.naef.jnlua.NamedJavaFunction;

public class adColonyVideo implements NamedJavaFunction {
	@Override
	public String getName() {
		
		return "adColonyVideo";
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
		// The dispatcher is built from the caller's Lua state, so the registry lookup and the call
		// go through the Corona runtime rather than running on the UI thread.
		final CoronaRuntimeTaskDispatcher dispatcher = new CoronaRuntimeTaskDispatcher( luaState );
		CoronaEnvironment.getCoronaActivity().runOnUiThread(new Runnable() {
			public void run() {
				
				Log.w("addColony","3");
				(new AdColonyVideoAd()).show(null);
				CoronaRuntimeTask task = new CoronaRuntimeTask() {
					@Override
					public void executeUsing( CoronaRuntime runtime ) {
						try {
							LuaState luaState = runtime.getLuaState();
							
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

		return 0;
	}

}
