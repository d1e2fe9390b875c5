/*
 * Supplies one of two owner lookups from AtMentionFragment as a Kotlin Function0, with the id set
 * at construction deciding which static helper invoke calls.
 */
package com.zenlevo.mercury.ui.chat.view;

public final class AtMentionSupplier implements kotlin.jvm.functions.Function0 {
	public final int id;
	public final AtMentionFragment fragment;

	public AtMentionSupplier(AtMentionFragment atMentionFragment, int i) {
		this.id = i;
		this.fragment = atMentionFragment;
	}

	@Override
	public final Object invoke() {
		int i = this.id;
		AtMentionFragment atMentionFragment = this.fragment;
		switch (i) {
			case 0:
				return AtMentionFragment.getParentFragmentOwner(atMentionFragment);
			// Reached by every id except 0.
			default:
				return AtMentionFragment.getAtMentionParentOwner(atMentionFragment);
		}
	}
}
