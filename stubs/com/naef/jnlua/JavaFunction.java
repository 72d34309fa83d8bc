// Stand-in for JNLua's Java function callable from Lua.
package com.naef.jnlua;

public interface JavaFunction {
	int invoke(LuaState luaState);
}
