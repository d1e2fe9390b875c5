/*
 * Subclasses android.os.Binder without adding members, so it behaves as Binder.
 */
package app.linkify.result;

import android.os.Binder;

public final class ResultBinder extends Binder {
}
