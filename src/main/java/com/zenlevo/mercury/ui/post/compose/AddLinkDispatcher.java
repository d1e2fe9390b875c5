/*
 * Routes a one-argument callback to the AddLinkFragment handler chosen by kind, always passing the
 * fragment first. The argument is cast to what that handler expects: an ImageView, a Pair, a
 * ProgressTextButton, or, for any other kind, AddLinkFragmentArgs.
 */
package com.zenlevo.mercury.ui.post.compose;

import kotlin.jvm.functions.Function1;

import kotlin.Pair;

import android.widget.ImageView;

import com.zenlevo.hermes.view.ProgressTextButton;

/**
 * 替代 Function1 匿名类.
 * kind 区分参数: 0=ImageView, 1=Pair, 2=ProgressTextButton, 其他=AddLinkFragmentArgs.
 */
public final class AddLinkDispatcher implements Function1 {
    public final int kind;
    public final AddLinkFragment fragment;

    public AddLinkDispatcher(final AddLinkFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (kind) {
            case 0: return AddLinkFragment.configureImageView(fragment, (ImageView) o);
            // The Pair is passed as a raw type, so its element types are not checked here.
            case 1: return AddLinkFragment.handlePairResult(fragment, (Pair) o);
            case 2: return AddLinkFragment.configureButton(fragment, (ProgressTextButton) o);
            default: return AddLinkFragment.applyArgs(fragment, (AddLinkFragmentArgs) o);
        }
    }
}
