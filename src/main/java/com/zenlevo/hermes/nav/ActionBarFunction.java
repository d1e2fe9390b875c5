package com.zenlevo.hermes.nav;

public final class ActionBarFunction implements ContentHolder.Function1 {
    public final int $r8$classId;
    public final ActionBarController controller;

    /**
     * i selects the property handler: ids 0 to 10 are fixed setters, and every id above 10 goes to
     * applyIntegerProperty.
     */
    public ActionBarFunction(ActionBarController actionBarController, int i) {
        this.$r8$classId = i;
        this.controller = actionBarController;
    }

    @Override // ContentHolder.Function1
    public final Object invoke(Object obj) {
        // The argument type depends on the id: Boolean for 0, 2, 4, 5 and 6, Float for 1, 7, 8 and
        // 9, and Integer for 3, 10 and above.
        return switch (this.$r8$classId) {
            case 0 -> ActionBarController.setEndLayoutParentVisibility$lambda$17$lambda$16(this.controller, (Boolean) obj);
            case 1 -> ActionBarController.updateOffset$lambda$5(this.controller, (Float) obj);
            case 2 -> ActionBarController.setEnabled$lambda$4(this.controller, (Boolean) obj);
            case 3 -> ActionBarController.setStretch$lambda$3(this.controller, (Integer) obj);
            case 4 -> ActionBarController.setEndLayoutGone$lambda$8$lambda$7(this.controller, (Boolean) obj);
            case 5 -> ActionBarController.setMiddleLayoutGone$lambda$12$lambda$11(this.controller, (Boolean) obj);
            case 6 -> ActionBarController.setStartLayoutGone$lambda$6$lambda$5(this.controller, (Boolean) obj);
            case 7 -> ActionBarController.setStartLayoutAlpha$lambda$1$lambda$0(this.controller, (Float) obj);
            case 8 -> ActionBarController.setEndLayoutAlpha$lambda$10$lambda$9(this.controller, (Float) obj);
            case 9 -> ActionBarController.setMiddleLayoutAlpha$lambda$14$lambda$13(this.controller, (Float) obj);
            case 10 -> ActionBarController.setToolbarBackgroundColor$lambda$16$lambda$15(this.controller, (Integer) obj);
            default -> ActionBarController.applyIntegerProperty(this.controller, (Integer) obj);
        };
    }
}
