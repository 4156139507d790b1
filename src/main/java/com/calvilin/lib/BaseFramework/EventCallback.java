/*
 * Declares one callback that takes any number of untyped arguments.
 */
package com.calvilin.lib.BaseFramework;

public interface EventCallback
{
	public abstract void onEvent(Object... params);
}
