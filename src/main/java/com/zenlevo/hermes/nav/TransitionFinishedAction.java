/*
 * Handles a Boolean result using a captured supplier. invoke casts its argument to Boolean, so
 * anything else throws ClassCastException. Variant 0 sends supplier and flag to the
 * enter-transition helper, and any other value sends them to NavFragment.invokeListener.
 */
package com.zenlevo.hermes.nav;

public final class TransitionFinishedAction implements ContentHolder.Function1 {
    public final int variant;

    public final ContentHolder.Function0 supplier;

    public TransitionFinishedAction(int variant, ContentHolder.Function0 supplier) {
        this.variant = variant;
        this.supplier = supplier;
    }

    @Override
    public final Object invoke(Object value) {
        int variant = this.variant;
        ContentHolder.Function0 supplier = this.supplier;
        Boolean flag = (Boolean) value;
        switch (variant) {
            case 0:
                return NavFragment$ensureEnterTransitionFinished$1.invokeListenerWithResult(supplier, flag);
            default:
                return NavFragment.invokeListener(supplier, flag);
        }
    }
}
