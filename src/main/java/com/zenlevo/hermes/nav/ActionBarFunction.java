/*
 * Adapts one ActionBarController setter to a Kotlin one-argument function, so a single class can
 * stand in for twelve different property setters. The constructor fixes the controller and a
 * selector, and each invoke casts its argument to the type that setter takes and returns Unit.
 */
package com.zenlevo.hermes.nav;

public final class ActionBarFunction implements kotlin.jvm.functions.Function1<Object, Object> {
    /**
     * Chooses the setter: values 0 to 10 each pick a named setter, and any other value falls
     * through to setToolbarVisibility.
     */
    public final int $r8$classId;
    public final ActionBarController controller;

    public ActionBarFunction(ActionBarController actionBarController, int i) {
        this.$r8$classId = i;
        this.controller = actionBarController;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Casts are checked only at runtime: a Float passed where case 0 expects a Boolean throws
        // ClassCastException, while null passes the cast and is handed to the setter as it is.
        return switch (this.$r8$classId) {
            case 0 -> { this.controller.setEndLayoutParentVisibility((Boolean) obj); yield kotlin.Unit.INSTANCE; }
            case 1 -> { this.controller.setToolbarAlpha((Float) obj); yield kotlin.Unit.INSTANCE; }
            case 2 -> { this.controller.setBarEnabled((Boolean) obj); yield kotlin.Unit.INSTANCE; }
            case 3 -> { this.controller.setBarStretched((Integer) obj); yield kotlin.Unit.INSTANCE; }
            case 4 -> { this.controller.setEndLayoutGone((Boolean) obj); yield kotlin.Unit.INSTANCE; }
            case 5 -> { this.controller.setMiddleLayoutGone((Boolean) obj); yield kotlin.Unit.INSTANCE; }
            case 6 -> { this.controller.setStartLayoutGone((Boolean) obj); yield kotlin.Unit.INSTANCE; }
            case 7 -> { this.controller.setStartLayoutAlpha((Float) obj); yield kotlin.Unit.INSTANCE; }
            case 8 -> { this.controller.setEndLayoutAlpha((Float) obj); yield kotlin.Unit.INSTANCE; }
            case 9 -> { this.controller.setMiddleLayoutAlpha((Float) obj); yield kotlin.Unit.INSTANCE; }
            case 10 -> { this.controller.setToolbarBackgroundColor((Integer) obj); yield kotlin.Unit.INSTANCE; }
            default -> { this.controller.setToolbarVisibility((Integer) obj); yield kotlin.Unit.INSTANCE; }
        };
    }
}
