/*
 * Binds a WebViewFragment and a String into a Kotlin Function1 whose argument type depends on the
 * id: an ActionMenuBuilder for id 0 and a View for any other id.
 */
package com.zenlevo.mercury.ui.chat.view;

import kotlin.jvm.functions.Function1;

import android.view.View;

import com.zenlevo.mercury.ui.common.ActionMenuBuilder;

public final class WebViewActionFunction implements Function1 {
	public final int id;
	public final WebViewFragment fragment;
	/**
	 * Passed unchanged as the second argument to whichever handler runs.
	 */
	public final String text;

	public WebViewActionFunction(WebViewFragment webViewFragment, String str, int i) {
		this.id = i;
		this.fragment = webViewFragment;
		this.text = str;
	}

	@Override
	public final Object invoke(Object obj) {
		int i = this.id;
		WebViewFragment webViewFragment = this.fragment;
		String str = this.text;
		switch (i) {
			case 0:
				return WebViewFragment.buildActionPanel(webViewFragment, str, (ActionMenuBuilder) obj);
			default:
				return WebViewFragment$onViewCreated$webViewClient$1.onActionPanelClick(webViewFragment, str, (View) obj);
		}
	}
}
