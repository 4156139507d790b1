/*
 * Maps animation progress t from 0 to 1 onto (t-1)^3+1, so it moves fast at first and eases into
 * 1; for example, t=0.5 gives 0.875.
 */
package com.calvilin.lib.BaseFramework;

import android.view.animation.Interpolator;

final class CubicEaseOutInterpolator implements Interpolator
{
	@Override
	public final float getInterpolation(float t)
	{
		t -= 1.0f;

		return t * t * t + 1.0f;
	}
}
