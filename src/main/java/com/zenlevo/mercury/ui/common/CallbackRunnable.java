/*
 * Holds up to four captured values in one Runnable whose run method reads them by kind: it binds a
 * note holder's views, drives one upload attempt, or forwards an audio volume event to the RTC
 * event handler. The general fields are typed as Object and cast only in run, so the order in
 * which the constructor receives them must match what the chosen branch casts to. Kind 1 is the
 * only branch with logic of its own.
 */
package com.zenlevo.mercury.ui.common;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlevo.hermes.nav.LockedAction;
import com.ss.bytertc.engine.handler.GameRTCEventHandler;
import com.ss.bytertc.engine.handler.IGameRTCEventHandler;

import store.EventStore;
import store.LockedEventStore;
import sync.SyncException;
import sync.SyncGuard;
import tasks.Message2;
import transport.UploadTarget;
import upload.JobScheduler;
import upload.Scheduler;
import upload.Uploader;

/**
 * Runnable whose {@link #kind} selects which captured values are used and how.
 */
public final class CallbackRunnable implements Runnable {

    public final int kind;
    public final Object handler;
    public final Object text;
    public final Object volumeInfo;
    public final int volume;

    /**
     * Always builds kind 2, which reaches the default branch and passes the four values to the
     * event handler unchanged.
     */
    public CallbackRunnable(IGameRTCEventHandler handler, String text,
                            IGameRTCEventHandler.AudioVolumeInfoArray volumeInfo, int volume) {
        kind = 2;
        this.handler = handler;
        this.text = text;
        this.volumeInfo = volumeInfo;
        this.volume = volume;
    }

    /**
     * The argument order differs from the typed constructor: volume comes before volumeInfo here.
     */
    public CallbackRunnable(Object handler, Object text, int volume,
                            Object volumeInfo, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.text = text;
        this.volume = volume;
        this.volumeInfo = volumeInfo;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                BottomActionFragment.bindInvitedText(
                        (SmallNoteUIHolder) handler,
                        (ImageView) text,
                        volume,
                        (TextView) volumeInfo);
                return;
            case 1:
            {
                Uploader uploader = (Uploader) handler;
                UploadTarget target = (UploadTarget) text;
                Runnable callback = (Runnable) volumeInfo;
                int attempt = volume;
                SyncGuard guard = uploader.guard;
                // Runs the store task under the guard, then uploads when a network is connected or
                // reschedules under the guard otherwise; a sync failure schedules the next attempt.
                try {
                    EventStore eventStore = uploader.eventStore;
                    Message2 task = new Message2(eventStore, 8);
                    ((LockedEventStore) guard).runLocked(task);
                    // The "connectivity" service name returns the ConnectivityManager, and a null
                    // active network counts as not connected, so it takes the reschedule path.
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) uploader.context.getSystemService("connectivity"))
                            .getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        uploader.uploadNow(target, attempt);
                    } else {
                        LockedAction reschedule = new LockedAction(uploader, target, attempt, 1);
                        ((LockedEventStore) guard).runLocked(reschedule);
                    }
                } catch (SyncException e) {
                    Scheduler scheduler = uploader.scheduler;
                    // The counter is raised before scheduling so that the retry runs as the next
                    // attempt; for example, a failure on attempt 2 schedules attempt 3.
                    attempt++;
                    ((JobScheduler) scheduler).schedule(target, attempt, false);
                } finally {
                    // Runs after an upload, after a reschedule and after a sync failure alike, and
                    // an exception of any other type still triggers it before that exception
                    // propagates.
                    callback.run();
                }
                return;
            }
            default:
                GameRTCEventHandler.hbd2wmjKEW((IGameRTCEventHandler) handler,
                        (String) text,
                        (IGameRTCEventHandler.AudioVolumeInfoArray) volumeInfo,
                        volume);
                return;
        }
    }
}
