/*
 * Treats a display as small when its height is at most 500 pixels. Metrics come from the window
 * for an Activity and from the context's resources otherwise.
 */
package com.mivorio.dev65728.app201601;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class ScreenUtils {
	
	@SuppressWarnings("deprecation")
	public static boolean isSmallScreen(Context context) {
		DisplayMetrics metrics = new DisplayMetrics();
		if (context != null){
			if(context instanceof Activity) {				
				((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
			} else {
				Resources res = context.getResources();
				metrics = new DisplayMetrics();
				if(res != null){
					metrics = res.getDisplayMetrics();
				}
			}		
		}
		
		// A null context gives false; a height of 480 gives true and 800 gives false.
		return context != null && metrics != null && metrics.heightPixels <= 500;
	}
}
