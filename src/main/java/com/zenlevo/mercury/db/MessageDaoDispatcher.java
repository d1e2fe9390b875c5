/*
 * Adapts the two MessageDao_Impl relationship fetches to a Kotlin one-argument function, so either
 * can be passed as a lambda, chosen by the id given at construction.
 */
package com.zenlevo.mercury.db;

import kotlin.jvm.functions.Function1;

import androidx.collection.LongSparseArray;

// Routes the call to one of two MessageDao_Impl fetches, chosen by id
public final class MessageDaoDispatcher implements Function1<Object, Object> {
    public final int id;
    public final MessageDao_Impl dao;

    public MessageDaoDispatcher(MessageDao_Impl messageDao_Impl, int id) {
        this.id = id;
        this.dao = messageDao_Impl;
    }

    @Override
    public final Object invoke(Object obj) {
        LongSparseArray argument = (LongSparseArray) obj;
        // Id 0 picks the reply-message fetch; any other id picks the reaction fetch.
        switch (this.id) {
            case 0:
                return MessageDao_Impl.fetchReplyMessageRelationshipResult(this.dao, argument);
            default:
                return MessageDao_Impl.fetchReactionRelationshipResult(this.dao, argument);
        }
    }
}
