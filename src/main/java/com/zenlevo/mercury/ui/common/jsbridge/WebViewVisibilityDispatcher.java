/*
 * Closes over a view binding, a list item holder, a flag and a MutableLiveData, so that a
 * one-argument visibility callback can pass all of them plus the new ViewVisibleState to one
 * static update. Unlike the id-based dispatchers, it has a single fixed target.
 */
package com.zenlevo.mercury.ui.common.jsbridge;

import androidx.lifecycle.MutableLiveData;

import com.zenlevo.hermes.viewmodel.ListItemViewHolder;
import com.zenlevo.hermes.viewmodel.ListItemViewHolderBase;
import com.zenlevo.mercury.databinding.BridgeWebviewBinding;
import kotlin.jvm.functions.Function1;

// Forwards the visibility state together with the stored values to BridgeWebViewKt.
public final class WebViewVisibilityDispatcher implements Function1 {

    public final BridgeWebviewBinding binding;
    public final ListItemViewHolder holder;
    public final boolean flag;

    public final MutableLiveData owner;

    /**
     * The parameter order differs from the call order: holder comes first here but second in the
     * forwarded call.
     */
    public WebViewVisibilityDispatcher(ListItemViewHolder holder, BridgeWebviewBinding binding, boolean flag,
            MutableLiveData owner) {
        this.binding = binding;
        this.holder = holder;
        this.flag = flag;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object result) {
        return BridgeWebViewKt.updateWebViewVisibility(binding, holder, flag, owner, (ListItemViewHolderBase.ViewVisibleState) result);
    }
}
