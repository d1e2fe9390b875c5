/*
 * Pairs a Context with a string value. Any kind other than 1 checks both arguments for null before
 * storing them.
 */
package app.session;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ContextHolder {
   public final Context context;
   public final String value;

   public ContextHolder(Context context, String m, int kind) {
      // kind 1 takes the values without null checks
      if (kind != 1) {
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(m, "m");
         this.context = context;
         this.value = m;
         return;
      }

      this.context = context;
      this.value = m;
   }
}
