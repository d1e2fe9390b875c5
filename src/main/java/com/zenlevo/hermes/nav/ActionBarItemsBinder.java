package com.zenlevo.hermes.nav;

import androidx.fragment.app.XpUsSjIZkp6WYlaSg0efdKkdr;

import java.util.List;

/**
 * Binds action-bar callbacks to one controller and fragment. lambdaId 0 expects a List argument,
 * and any other value expects an ActionBarItem. The argument is cast only in the chosen branch.
 */
public final class ActionBarItemsBinder implements ContentHolder.Function1 {
    // Selects which callback body invoke() runs.
    public final int lambdaId;
    public final ActionBarController controller;
    public final XpUsSjIZkp6WYlaSg0efdKkdr fragment;

    public ActionBarItemsBinder(ActionBarController actionBarController, XpUsSjIZkp6WYlaSg0efdKkdr fragment, int i) {
        this.lambdaId = i;
        this.controller = actionBarController;
        this.fragment = fragment;
    }

    @Override // ContentHolder.Function1
    public final Object invoke(Object obj) {
        int i = this.lambdaId;
        ActionBarController actionBarController = this.controller;
        XpUsSjIZkp6WYlaSg0efdKkdr fragment = this.fragment;
        switch (i) {
            case 0:
                return ActionBarController.lambda$bindItems$2(actionBarController, fragment, (List) obj);
            default:
                return ActionBarController.lambda$observeState$0(actionBarController, fragment, (ActionBarItem) obj);
        }
    }
}
