// Stand-in for JNLua's Lua state: a value stack, a registry and globals in plain Java.
package com.naef.jnlua;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LuaState {
	public static final int REGISTRYINDEX = -10000;
	private final List<Object> stack = new ArrayList<>();
	private final Map<Object, Object> registry = new HashMap<>();
	private final Map<Object, Object> globals = new HashMap<>();
	private int base;
	private int nextRef = 1;

	private Object get(int index) {
		int i = index > 0 ? base + index - 1 : stack.size() + index;
		return i >= base && i < stack.size() ? stack.get(i) : null;
	}

	@SuppressWarnings("unchecked")
	private Map<Object, Object> table(int index) {
		return index == REGISTRYINDEX ? registry : (Map<Object, Object>) get(index);
	}

	public void checkType(int index, LuaType type) {
		Object value = get(index);
		// Every non-null value that is not a Java function reports TABLE in this stub, unlike Lua,
		// which gives strings and numbers their own types.
		LuaType actual = value instanceof JavaFunction ? LuaType.FUNCTION : value == null ? LuaType.NIL : LuaType.TABLE;
		if (actual != type) {
			throw new IllegalArgumentException(type + " expected, got " + actual);
		}
	}

	public void pushValue(int index) {
		stack.add(get(index));
	}

	public void pushJavaFunction(JavaFunction function) {
		stack.add(function);
	}

	public void pop(int count) {
		stack.subList(stack.size() - count, stack.size()).clear();
	}

	public int ref(int index) {
		// Keys here only count up, while Lua's luaL_ref reuses freed ones.
		int key = nextRef++;
		table(index).put(key, get(-1));
		pop(1);
		return key;
	}

	public void rawGet(int index, int key) {
		stack.add(table(index).get(key));
	}

	public void unref(int index, int key) {
		table(index).remove(key);
	}

	public void getGlobal(String name) {
		stack.add(globals.get(name));
	}

	public void getField(int index, String key) {
		stack.add(table(index).get(key));
	}

	public void register(String moduleName, NamedJavaFunction[] functions) {
		Map<Object, Object> module = new HashMap<>();
		for (NamedJavaFunction function : functions) {
			module.put(function.getName(), function);
		}
		globals.put(moduleName, module);
		stack.add(module);
	}

	public void call(int nargs, int nresults) {
		int function = stack.size() - nargs - 1;
		int callerBase = base;
		base = function + 1;
		int count;
		try {
			count = ((JavaFunction) stack.get(function)).invoke(this);
		} finally {
			base = callerBase;
		}
		List<Object> results = new ArrayList<>(stack.subList(stack.size() - count, stack.size()));
		stack.subList(function, stack.size()).clear();
		for (int i = 0; i < nresults; i++) {
			stack.add(i < count ? results.get(i) : null);
		}
	}
}
