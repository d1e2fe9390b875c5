/*
 * Routes seven WebViewFragment callbacks through one Kotlin Function1 class. The id fixed at
 * construction picks both the static handler and the cast applied to the argument.
 */
package com.zenlevo.mercury.ui.chat.view;

import kotlin.jvm.functions.Function1;

import kotlin.Pair;

import android.view.View;
import android.widget.ImageView;

public final class WebViewFragmentFunction implements Function1 {
	public final int id;
	public final WebViewFragment fragment;

	public WebViewFragmentFunction(WebViewFragment webViewFragment, int i) {
		this.id = i;
		this.fragment = webViewFragment;
	}

	@Override
	public final Object invoke(Object obj) {
		int i = this.id;
		WebViewFragment webViewFragment = this.fragment;
		// Ids 0 and 3 take a View, 1 takes an Integer, 2 takes a Pair, and 4, 5 and any higher id
		// take an ImageView, so an argument of another type fails at its cast.
		switch (i) {
			case 0:
				return WebViewFragment.onCloseClick(webViewFragment, (View) obj);
			case 1:
				return WebViewFragment.handleSafeWebState(webViewFragment, (Integer) obj);
			case 2:
				return WebViewFragment.updateTitle(webViewFragment, (Pair) obj);
			case 3:
				return WebViewFragment.onDoneClick(webViewFragment, (View) obj);
			case 4:
				return WebViewFragment.onBackClick(webViewFragment, (ImageView) obj);
			case 5:
				return WebViewFragment.onForwardClick(webViewFragment, (ImageView) obj);
			default:
				return WebViewFragment.onReloadClick(webViewFragment, (ImageView) obj);
		}
	}
}
