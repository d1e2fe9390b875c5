/*
 * Adapts four static callbacks of MyChatSearchFragment to a Kotlin one-argument function bound to
 * one fragment. The selector given at construction decides both the callback and how the argument
 * is cast: SearchInputBinding for 0, lSirAEKGrBInkv1qo9AvZCvGpgpo for 1, String for 2 and View
 * otherwise. An argument of the wrong type for the selector throws ClassCastException.
 */
package com.zenlevo.mercury.ui.chat.list;

import kotlin.jvm.functions.Function1;

import aiWAn2MZDvyG.lSirAEKGrBInkv1qo9AvZCvGpgpo;

import android.view.View;

import com.zenlevo.mercury.databinding.SearchInputBinding;

public final class MyChatSearchConsumer implements Function1 {
    public MyChatSearchConsumer(MyChatSearchFragment fragment, int selector) {
        this.switching_field = selector;
        this.fragment = fragment;
    }

    public final int switching_field;
    public final MyChatSearchFragment fragment;

    @Override
    public final Object invoke(Object arg) {
        switch (this.switching_field) {
            case 0:
                return MyChatSearchFragment.onViewCreatedLambda0(this.fragment, (SearchInputBinding) arg);
            case 1:
                return MyChatSearchFragment.createSearchHistoryLambda11(this.fragment, (lSirAEKGrBInkv1qo9AvZCvGpgpo) arg);
            case 2:
                return MyChatSearchFragment.createSearchSourceLambda9(this.fragment, (String) arg);
            // Selector 3 and any value outside 0 to 2 treat the argument as a View.
            default:
                return MyChatSearchFragment.createSearchMenuLambda17(this.fragment, (View) arg);
        }
    }
}
