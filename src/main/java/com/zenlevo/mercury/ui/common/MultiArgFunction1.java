/*
 * Captures four objects and hands them, plus the invoke argument, to one of two static handlers:
 * id 0 routes to the poll options change handler and any other id to the picked media handler.
 */
package com.zenlevo.mercury.ui.common;

import android.net.Uri;
import android.util.Size;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.zenlevo.hermes.viewmodel.ManualListAdapter;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class MultiArgFunction1 implements Function1 {
    /**
     * The four slots are untyped and their meaning depends on id, so the constructor's argument
     * order must match the cast order in invoke.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int id;

    public MultiArgFunction1(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.id;
        // For a nonzero id the slots are read as two Uris, a Size and a fragment, with the
        // argument as an Integer. For id 0 they are a fragment, mutable live data, a list adapter
        // and a view, with the argument as a List.
        if (i != 0) {
            return MediaPickerKt.handlePickedMedia((Uri) this.first, (Uri) this.second, (Size) this.third, (Fragment) this.fourth, (Integer) obj);
        }
        return EditPollFragment.onOptionsChanged((EditPollFragment) this.first, (MutableLiveData) this.second, (ManualListAdapter) this.third, (View) this.fourth, (List) obj);
    }
}
