/*
 * Binds one owner object to an index and, on invoke, passes that owner to one of four static
 * helpers, returning the helper's result as Object.
 */
package com.zenlevo.hermes.viewmodel;

import ContentHolder.Function0;

import androidx.activity.a4x2j9jKpS9mp;
import androidx.fragment.app.XpUsSjIZkp6WYlaSg0efdKkdr;
import androidx.lifecycle.y5ZTYiiMX7Tg7RQ7aR39s3G;

// Shared factory; the index selects which factory is invoked for the owner.
public final class LifecycleFactory implements Function0 {
    public final int index;
    /**
     * Narrowed by a cast in each case, so the owner's runtime class must match the chosen index or
     * invoke throws ClassCastException; the constructor checks nothing.
     */
    public final y5ZTYiiMX7Tg7RQ7aR39s3G owner;

    public LifecycleFactory(y5ZTYiiMX7Tg7RQ7aR39s3G owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Index 3 or any value outside 0 to 2 reaches the default and needs a
        // ListItemViewHolderBase owner.
        switch (this.index) {
            case 0:
                return ListItemViewVisibilityLifecycleOwner.createLifecycleRegistry$lambda$0((ListItemViewVisibilityLifecycleOwner) this.owner);
            case 1:
                return KeyedViewModelKt.keyedViewModel$lambda$3((a4x2j9jKpS9mp) this.owner);
            case 2:
                return KeyedViewModelKt.keyedFragmentViewModel$lambda$6((XpUsSjIZkp6WYlaSg0efdKkdr) this.owner);
            default:
                return ListItemViewHolderBase.createViewHolderState$lambda$0((ListItemViewHolderBase) this.owner);
        }
    }
}
