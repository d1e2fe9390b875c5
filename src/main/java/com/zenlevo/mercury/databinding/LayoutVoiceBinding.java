/*
 * Declares the views and the observable voiceState variable of the voice layout, plus static entry
 * points that inflate the layout or bind an existing view. LayoutVoiceBindingImpl supplies
 * setVoiceState and the code that applies the state to the views.
 */
package com.zenlevo.mercury.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.voice.VoiceState;

public abstract class LayoutVoiceBinding extends ViewDataBinding {
    @NonNull
    public final ImageView secondMark;
    @NonNull
    public final TextView voiceDuration;
    @NonNull
    public final ImageView voiceIndicator;
    @NonNull
    public final ProgressBar voiceLoading;
    @NonNull
    public final ImageView voicePlaying;
    /**
     * Holds the LiveData last passed to setVoiceState. getVoiceState returns it, and the subclass
     * reads it in executeBindings.
     */
    protected LiveData<VoiceState> mVoiceState;

    /**
     * _localFieldCount is passed straight to ViewDataBinding, and each view argument is stored as
     * given.
     */
    public LayoutVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView secondMark, TextView voiceDuration, ImageView voiceIndicator, ProgressBar voiceLoading, ImageView voicePlaying) {
        super(_bindingComponent, _root, _localFieldCount);
        this.secondMark = secondMark;
        this.voiceDuration = voiceDuration;
        this.voiceIndicator = voiceIndicator;
        this.voiceLoading = voiceLoading;
        this.voicePlaying = voicePlaying;
    }
    public abstract void setVoiceState(@Nullable LiveData<VoiceState> VoiceState);
    @Nullable
    public LiveData<VoiceState> getVoiceState() {
        return mVoiceState;
    }
    /**
     * Inflates R.layout.layout_voice into root through the four-argument overload.
     */
    @NonNull
    public static LayoutVoiceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // uses the default binding component set in DataBindingUtil, if any
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutVoiceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<LayoutVoiceBinding>inflateInternal(inflater, R.layout.layout_voice, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so no parent layout params apply.
     */
    @NonNull
    public static LayoutVoiceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutVoiceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<LayoutVoiceBinding>inflateInternal(inflater, R.layout.layout_voice, null, false, component);
    }
    /**
     * Binds an already inflated view. The cast assumes the view was inflated from layout_voice.
     */
    @NonNull
    public static LayoutVoiceBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutVoiceBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (LayoutVoiceBinding)bind(component, view, R.layout.layout_voice);
    }
}
