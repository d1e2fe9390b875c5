/*
 * Passes a session change, made of a Long, a Boolean and a User, to MainActivity together with the
 * activity and the AuthSessionStore fixed at construction.
 */
package com.zenlevo.mercury.ui.home;

import kotlin.jvm.functions.Function3;

import app.session.AuthSessionStore;

import com.zenlevo.mercurymodel.User;

/**
 * 替代 Function3 匿名类.
 * 将 (Long, Boolean, User) 转给 MainActivity.onSessionUserChanged.
 */
public final class SessionUserCallback implements Function3 {
    public final MainActivity activity;
    public final AuthSessionStore dependency;

    public SessionUserCallback(final MainActivity activity, final AuthSessionStore dependency) {
        this.activity = activity;
        this.dependency = dependency;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        // The second argument is unboxed to boolean, so a null there throws NullPointerException;
        // the Long and User casts let null through.
        return MainActivity.onSessionUserChanged(activity, dependency, (Long) o, (boolean) o2, (User) o3);
    }
}
