/*
 * Passes a single argument to one of eight static helpers together with two values captured at
 * construction, covering audio picking, poll editing, icon and media picking, reporting, web-view
 * action panels and title-cell binding. The captured values are stored as Object and cast only in
 * invoke, so context and secondary must be built with the types that the chosen branch casts to.
 */
package com.zenlevo.mercury.ui.common;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.zenlevo.hermes.nav.NavFragment;
import com.zenlevo.mercury.repository.ObjectViewModel;

/**
 * One-argument callback; {@link #kind} selects the target method and the captured values it gets.
 */
public final class ContextActionFunction implements Function1 {

    public final int kind;
    public final Object context;
    public final Object secondary;


    public ContextActionFunction(int kind, Object context, Object secondary) {
        this.kind = kind;
        this.context = context;
        this.secondary = secondary;
    }

    @Override
    public Object invoke(Object v) {
        switch (kind) {
            case 0:
                return MediaPickerKt$suspendPickLocalAudio$1.launchAudioPicker((Context) context, (Fragment) secondary, (Integer) v);
            case 1:
                return EditPollFragment.getDurationHint((EditPollFragment) context, (View) secondary, (Integer) v);
            case 2:
                return EditPollFragment.onDoneClick((EditPollFragment) context, (MutableLiveData) secondary, (View) v);
            case 3:
                return MediaPickerKt.pickUserIcon2((NavFragment) context, (Function2) secondary, (ActionMenuBuilder) v);
            // Cases 3 and 4 swap roles: in case 4 the invoke argument is the fragment and the
            // captured context is the config.
            case 4:
                return MediaPickerKt.pickIconMedia((PickMediaConfig) context, (Function2) secondary, (NavFragment) v);
            case 5:
                return ModerationAndAppealKt.reportModel((NavFragment) context, (ObjectViewModel) secondary, (TextView) v);
            case 6:
                return SafeWebViewFragment.buildActionPanel((SafeWebViewFragment) context, (String) secondary, (ActionMenuBuilder) v);
            // Every kind above 6, or a negative one, lands here.
            default:
                return TitleCellViewHolder.invokeBindCallback((TitleCellViewHolder) context, (TitleCellHolder) secondary, (Boolean) v);
        }

    }
}
