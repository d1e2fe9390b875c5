/*
 * Bundles up to four captured values into a Runnable and, when run, hands them to one of four
 * tasks chosen by the index: a span click dispatch, a disk-cache call, scheduling an event through
 * a registered transport, or sending a request. Each branch casts first to fourth to the types its
 * task expects, so the constructor's argument order must match the index or a ClassCastException
 * follows.
 */
package com.zenlevo.mercurystyle.richtext;

import backend.FunctionBase;

import event.AdapterHelper;
import UaDrawX9PT.EventMessage;

import android.text.Spannable;
import android.view.MotionEvent;
import android.widget.TextView;

import com.zenlevo.mercury.utils.DispatchTask;
import com.facebook.cache.common.CacheKey;
import com.facebook.imagepipeline.cache.BufferedDiskCache;
import com.facebook.imagepipeline.image.EncodedImage;

import completion.GifViewHolder;

import java.util.logging.Logger;

import transport.Transport;

import guard.GuardedRunner;

import task.dispatch.Listener;
import task.dispatch.Request;
import task.dispatch.Resource;
import task.dispatch.Sender;

// Runnable holding up to four captured values; the index selects which task runs.
public final class RichTaskRunnable implements Runnable {
    public final int index;
    public final Object first;
    public final Object fourth;
    public final Object second;
    public final Object third;

    public RichTaskRunnable(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.index = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final void run() {
        int i = this.index;
        Object obj = this.fourth;
        Object obj2 = this.third;
        Object obj3 = this.second;
        Object obj4 = this.first;
        switch (i) {
            case 0:
                MercuryMovementMethod.dispatchSpanClick((Spannable) obj4, (MercuryAttachmentSpan) obj3, (TextView) obj2, (MotionEvent) obj);
                return;
            case 1:
                BufferedDiskCache.sDhlxnItN44(obj4, (BufferedDiskCache) obj3, (CacheKey) obj2, (EncodedImage) obj);
                return;
            case 2:
                EventScheduler.Dispatcher dispatcher = (EventScheduler.Dispatcher) obj4;
                EventMessage eventMessage = (EventMessage) obj3;
                GifViewHolder gifViewHolder = (GifViewHolder) obj2;
                AdapterHelper adapterHelper = (AdapterHelper) obj;
                Logger logger = EventScheduler.Dispatcher.logger;
                // Calling getClass on a null dispatcher throws NullPointerException here, before
                // the try block is entered.
                dispatcher.getClass();
                Logger logger2 = EventScheduler.Dispatcher.logger;
                try {
                    FunctionBase transport = dispatcher.transports.getTransport(eventMessage.backendName);
                    // A backend name with no registered transport ends the task early: the problem
                    // is logged and reported to the completion holder as an
                    // IllegalArgumentException, and nothing is executed.
                    if (transport == null) {
                        String format = String.format("Transport backend '%s' is not registered", new Object[]{eventMessage.backendName});
                        logger2.warning(format);
                        gifViewHolder.complete(new IllegalArgumentException(format));
                        return;
                    }
                    AdapterHelper event = ((Transport) transport).toEvent(adapterHelper);
                    ((GuardedRunner) dispatcher.executor).execute(new DispatchTask(1, dispatcher, eventMessage, event));
                    // complete(null) follows the execute call, so success here means the task was
                    // handed to the executor.
                    gifViewHolder.complete(null);
                    return;
                } catch (Exception e) {
                    logger2.warning("Error scheduling event " + e.getMessage());
                    gifViewHolder.complete(e);
                    return;
                }
            // Any index above 2 sends the request under the resource's name through the sender,
            // with the listener receiving the outcome.
            default:
                Resource resource = (Resource) obj4;
                Sender sender = (Sender) obj3;
                task.dispatch.Request request = (task.dispatch.Request) obj2;
                Listener listener = (Listener) obj;
                sender.send(resource.name, request, listener);
                return;
        }
    }
}
