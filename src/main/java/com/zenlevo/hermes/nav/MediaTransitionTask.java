/*
 * Bundles two objects and an int index into one object that can act as a listener callback or as a
 * task. invoke() switches on lambdaId: id 0 hands an inflated view to InflatedViewsCache's inflate
 * callback, id 2 notifies a SnapshotListener of a change between two snapshots, and any other id
 * reports a media item transition to a TransitionListener. execute() ignores lambdaId and
 * dispatches an EventMessage through a PlayerHolder's dispatcher, so first and second must hold
 * those types when the task runs. The constructor used fixes which casts later succeed.
 */
package com.zenlevo.hermes.nav;

import android.view.View;

import app.runtime.MediaEntry;
import app.runtime.Sink;
import app.runtime.Snapshot;
import app.runtime.SnapshotListener;

import engine.EventDispatcher;
import engine.PlayerHolder;

import UaDrawX9PT.EventMessage;

import playback.Frame;
import playback.TransitionListener;

public final class MediaTransitionTask implements tasks.Task, listeners.ListenerEvent {
    // Selects which listener body invoke() runs.
    public final int lambdaId;
    public final Object first;
    public final Object second;
    public final int index;

    /**
     * Snapshot form: lambdaId is fixed at 2, so invoke() treats its argument as a SnapshotListener
     * and passes it index together with the two snapshots.
     */
    public MediaTransitionTask(int i, Snapshot snapshot, Snapshot snapshot2) {
        this.lambdaId = 2;
        this.index = i;
        this.first = snapshot;
        this.second = snapshot2;
    }

    @Override // listeners.ListenerEvent
    public final void invoke(Object obj) {
        switch (this.lambdaId) {
            case 0:
                // Cache form: obj is the inflated view, stored in the cache, then handed to the completion.
                InflatedViewsCache.inflate$lambda$0((InflatedViewsCache) this.first, this.index, (ContentHolder.Function1) this.second, (View) obj, this.index, null);
                return;
            case 2:
                Snapshot p1 = (Snapshot) this.first;
                Snapshot p2 = (Snapshot) this.second;
                SnapshotListener listener = (SnapshotListener) obj;
                int mode = Sink.MODE;
                // For each notification the listener receives onBeforeChange before
                // onSnapshotChanged.
                listener.onBeforeChange();
                listener.onSnapshotChanged(this.index, p1, p2);
                return;
            // Any id other than 0 and 2 reads first as the Frame and second as the MediaEntry, and
            // passes index as the third argument of onMediaItemTransition.
            default:
                Frame player = (Frame) this.first;
                MediaEntry mediaItem = (MediaEntry) this.second;
                ((TransitionListener) obj).onMediaItemTransition(player, mediaItem, this.index);
                return;
        }
    }

    @Override // tasks.Task
    public final Object execute() {
        PlayerHolder player = (PlayerHolder) this.first;
        EventMessage event = (EventMessage) this.second;
        // The dispatcher receives the stored index plus one; for example, a stored index of 0 is
        // dispatched as 1.
        int index = this.index + 1;
        ((EventDispatcher) player.dispatcher).dispatch(event, index, false);
        return null;
    }

    /**
     * General form: the caller supplies lambdaId, so obj and obj2 must have the types that the
     * branch for that id casts them to.
     */
    public MediaTransitionTask(Object obj, Object obj2, int i, int i2) {
        this.lambdaId = i2;
        this.first = obj;
        this.second = obj2;
        this.index = i;
    }

    /**
     * Cache form, stored with lambdaId 0: invoke() runs InflatedViewsCache's inflate callback for
     * layout i with the completion function1.
     */
    public MediaTransitionTask(InflatedViewsCache inflatedViewsCache, int i, ContentHolder.Function1 function1) {
        this.lambdaId = 0;
        this.first = inflatedViewsCache;
        this.index = i;
        this.second = function1;
    }
}
