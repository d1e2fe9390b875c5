/*
 * Wraps one of five jobs in a single Callable, chosen by an integer kind and two untyped operands
 * that are cast only when call() runs. Kinds 0 and 1 forward to static helpers, and kind 2 hands a
 * list to a dispatcher. Kind 3 queues a message intent and starts the app's own messaging service,
 * and every other kind writes text to a private file. Operands are stored unchecked, so pairing a
 * kind with the wrong operands only fails as a ClassCastException inside call().
 */
package app.task;

import host.ServiceHost;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.util.Log;

import com.bytedance.realx.video.memory.RXVideoTextureMemory;
import com.bytedance.realx.video.memory.helper.AndroidOpenGLTextureMemoryHelper;
import com.facebook.imagepipeline.cache.BufferedDiskCache;
import com.google.firebase.messaging.VuUgQJWdVRJ9lCNTIESHfsZZ;
import com.google.firebase.messaging.q4lzSEnyP8I5ovwEYn8BsccZNk;
import com.google.firebase.messaging.wd1zD70mcFJmRJaplR;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Callable;

import events.Dispatcher;

import filestore.FileContent;
import filestore.FileStore;
import filestore.FileWriteRequest;

public final class MultiTask implements Callable {
    /**
     * What first and second must hold depends on kind; call() shows the cast that each kind
     * applies.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Returns -1 when the service start yields a component, 404 when it yields null, 401 on
     * SecurityException and 402 on IllegalStateException; any other exception propagates. first
     * must be a Context and second the Intent to deliver.
     */
    private final Integer deliverToService() {
        Context context = (Context)this.first;
        Intent messageIntent = (Intent)this.second;

        Object staticRef = q4lzSEnyP8I5ovwEYn8BsccZNk.bGwf7OcfsXl;
        VuUgQJWdVRJ9lCNTIESHfsZZ starter = VuUgQJWdVRJ9lCNTIESHfsZZ.JNfzbjbSlTmIbJ5MJM2pU6();
        // getClass() only forces a NullPointerException on a null singleton, before anything is
        // queued.
        starter.getClass();
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Starting service");
        }

        ((Queue) starter.P8rCZRKvKM0UzsW5YiqP).offer(messageIntent);
        // The message intent is already queued at this point and no branch below removes it, so it
        // stays queued even when the start fails. The outgoing intent is limited to this app's own
        // package.
        Intent serviceIntent = new Intent("com.google.firebase.MESSAGING_EVENT");
        serviceIntent.setPackage(context.getPackageName());
        Object cachedName;
        ResolveInfo resolveInfo;
        ServiceInfo serviceInfo;
        String className = null;
        // The resolved service class name is cached on the starter once found.
        resolve:
        synchronized(starter) {
            // Holding the starter's lock makes the lookup and the caching of the name one step, so
            // concurrent deliveries resolve it once. Only a successful match is cached; a failed
            // or foreign resolution leaves the field null, and the next call retries the lookup.
            cachedName = starter.JVoyhVhtNQyzoTlqPeX;
            if ((String)cachedName != null) {
                className = (String)cachedName;
            } else {
                resolveInfo = context.getPackageManager().resolveService(serviceIntent, 0);
                if (resolveInfo != null) {
                    serviceInfo = resolveInfo.serviceInfo;
                    if (serviceInfo != null) {
                        // A service declared in another package, or one without a name, is not
                        // cached and leaves className null.
                        if (context.getPackageName().equals(serviceInfo.packageName) && serviceInfo.name != null) {
                            String resolvedName;
                            // A leading dot marks a name relative to the package, so package
                            // com.example.app with name .MsgService gives
                            // com.example.app.MsgService.
                            if (serviceInfo.name.startsWith(".")) {
                                String packageName = context.getPackageName();
                                resolvedName = packageName + serviceInfo.name;
                            } else {
                                resolvedName = serviceInfo.name;
                            }

                            starter.JVoyhVhtNQyzoTlqPeX = resolvedName;
                            className = (String)starter.JVoyhVhtNQyzoTlqPeX;
                            break resolve;
                        }

                        Log.e("FirebaseMessaging", "Error resolving target intent service, skipping classname enforcement. Resolved service was: " + serviceInfo.packageName + "/" + serviceInfo.name);
                        break resolve;
                    }
                }

                Log.e("FirebaseMessaging", "Failed to resolve target intent service, skipping classname enforcement");
            }
        }

        // With no class name, the intent still starts whichever service the package manager picks
        // within the package.
        if (className != null) {
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d("FirebaseMessaging", "Restricting intent to a specific service: ".concat(className));
            }

            serviceIntent.setClassName(context.getPackageName(), className);
        }

        int result;
        try {
            ComponentName component;
            // When this check on the starter passes, the start goes through wd1zD70mcFJmRJaplR;
            // otherwise startService is called directly and a debug message about the wake lock
            // permission is logged.
            if (starter.P8rCZRKvKM0UzsW5YiqP(context)) {
                component = wd1zD70mcFJmRJaplR.i6OCgFERoVyTvMgNHrh9NR2bp(context, serviceIntent);
            } else {
                component = context.startService(serviceIntent);
                Log.d("FirebaseMessaging", "Missing wake lock permission, service start may be delayed");
            }

            // Only a null component counts as failure here; any non-null component gives -1.
            if (component == null) {
                Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.");
                result = 404;
            } else {
                result = -1;
            }
        } catch (SecurityException e) {
            Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e);
            result = 401;
        } catch (IllegalStateException e) {
            Log.e("FirebaseMessaging", "Failed to start service while in background: " + e);
            result = 402;
        }

        return result;
    }

    @Override
    public final Object call() throws IOException {
        // kind selects which of the bundled tasks runs
        switch (this.kind) {
            // Cases 0 and 1 return the helper's result unchanged.
            case 0: {
                Object helper = this.first;
                Object memory = this.second;
                Object result = AndroidOpenGLTextureMemoryHelper.bGwf7OcfsXl((AndroidOpenGLTextureMemoryHelper)helper, (RXVideoTextureMemory)memory);
                return result;
            }
            case 1: {
                Object value = this.first;
                Object cache = this.second;
                return BufferedDiskCache.fxygdqvoYsBXp8ou(value, (BufferedDiskCache)cache);
            }
            case 2: {
                Object hostObject = this.first;
                Object itemsObject = this.second;
                ServiceHost host = (ServiceHost)hostObject;
                List items = (List)itemsObject;
                // host.target and host.topic are cast on every call, so they must hold a
                // Dispatcher and a String.
                Dispatcher dispatcher = (Dispatcher)host.target;
                String topic = (String)host.topic;
                dispatcher.dispatch(topic, items);
                return null;
            }
            case 3:
                return deliverToService();
            // Any kind other than 0 to 3, including a negative one, falls through to here and
            // writes a file.
            default: {
                Object requestObject = this.first;
                Object contentObject = this.second;
                FileWriteRequest request = (FileWriteRequest)requestObject;
                FileContent content = (FileContent)contentObject;
                FileStore store = request.store;
                // Locking the store serializes writes to its file from concurrent tasks that share
                // that store.
                synchronized(store) {
                    // Mode 0 opens the file privately and truncates it, so the new content
                    // replaces the old file instead of being appended to it.
                    FileOutputStream stream = store.context.openFileOutput(store.fileName, 0);

                    try {
                        // The value's toString() is encoded as UTF-8. An IOException from opening
                        // or writing escapes call(), and the finally block closes the stream in
                        // that case too.
                        byte[] bytes = content.value.toString().getBytes("UTF-8");
                        stream.write(bytes);
                    } finally {
                        stream.close();
                    }

                    return null;
                }
            }
        }
    }
}
