/*
 * Lets Lua configure AdColony and then runs a Lua callback. invoke stores the function passed as
 * argument 1 in the Lua registry, and configure runs on the Android UI thread. The callback is
 * then sent back to the Corona Lua thread, where it is fetched, unreferenced and called with no
 * arguments, so it runs at most once per call.
 */
package com.telrilia.kmp;

import android.util.Log;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeTask;
import com.ansca.corona.CoronaRuntimeTaskDispatcher;
import com.jirbo.adcolony.AdColony;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.LuaType;
import com.naef.jnlua.NamedJavaFunction;

public class adColonyInit implements NamedJavaFunction {
	@Override
	public String getName() {
		
		return "adColonyInit";
	}

	@Override
	public int invoke(LuaState luaState) {
		int listener = 1;
		try {
			// If argument 1 is not a function, the stack trace is printed, nothing is scheduled
			// and no results are returned to Lua.
			luaState.checkType( listener, LuaType.FUNCTION );
		}
		catch ( Exception ex ){
			ex.printStackTrace();
			return 0;
		}

		luaState.pushValue( listener );
		// ref pops the copy pushed above and returns an integer key, which keeps the function
		// reachable after invoke returns.
		final int luaFunctionReferenceKey = luaState.ref( LuaState.REGISTRYINDEX );
		final CoronaRuntimeTaskDispatcher dispatcher = new CoronaRuntimeTaskDispatcher( luaState );
		CoronaActivity ACT = CoronaEnvironment.getCoronaActivity();
		ACT.runOnUiThread(new Runnable() {
			public void run() {
				
				Log.w("addcolony","1");
				CoronaActivity ACT = CoronaEnvironment.getCoronaActivity();
				Log.w("addcolony","2");
				AdColony.configure(ACT, "1.0", "YOUR_ADCOLONY_APP_ID", "YOUR_ADCOLONY_ZONE_ID");
				Log.w("addcolony","3");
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
