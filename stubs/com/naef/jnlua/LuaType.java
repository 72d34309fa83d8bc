// Stand-in for JNLua's Lua value types.
package com.naef.jnlua;

public enum LuaType {
	NIL, FUNCTION, TABLE
}
