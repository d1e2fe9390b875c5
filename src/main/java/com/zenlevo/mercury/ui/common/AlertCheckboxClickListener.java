/*
 * Routes a checkbox click to one of two alert styles, chosen by an index fixed at construction, so
 * one listener class serves both. The binding, alert and text stored as fields are passed
 * unchanged, along with the clicked view, to the chosen static handler.
 */
package com.zenlevo.mercury.ui.common;

import android.view.View;

import com.zenlevo.mercury.databinding.ItemCheckboxBinding;
import com.zenlevo.mercury.databinding.ItemDarkCheckboxBinding;
import androidx.viewbinding.ViewBinding;

public final class AlertCheckboxClickListener implements View.OnClickListener {
    public final int index;
    public final ViewBinding callback;
    public final MercuryAlertBase base;
    public final String text;

    public AlertCheckboxClickListener(ViewBinding viewBinding, MercuryAlertBase mercuryAlertBase, String str, int i) {
        this.index = i;
        this.callback = viewBinding;
        this.base = mercuryAlertBase;
        this.text = str;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        String str = this.text;
        MercuryAlertBase mercuryAlertBase = this.base;
        ViewBinding viewBinding = this.callback;
        // Index 0 casts to the light checkbox binding and MercuryAlert, and any other index to the
        // dark binding and MercuryAlertHorizon. The binding and alert given to the constructor
        // must match the index, or the cast throws ClassCastException on click.
        switch (i) {
            case 0:
                MercuryAlert.onCheckboxClick((ItemCheckboxBinding) viewBinding, (MercuryAlert) mercuryAlertBase, str, view);
                return;
            default:
                MercuryAlertHorizon.onCheckboxClick((ItemDarkCheckboxBinding) viewBinding, (MercuryAlertHorizon) mercuryAlertBase, str, view);
                return;
        }
    }
}
