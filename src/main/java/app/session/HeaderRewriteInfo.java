/*
 * Value type that bundles a Context, a list of signable header keys and an optional provider of
 * header entries. Equality, hashing and the text form are all built from these three fields. The
 * context and the key list must be non-null, but the provider may be null.
 */
package app.session;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderRewriteInfo {
   public final Context context;
   public final List signableHeaderKeys;
   public final Function0 headerEntriesProvider;

   public HeaderRewriteInfo(Context context, List signableHeaderKeys, Function0 headerEntriesProvider) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(signableHeaderKeys, "signableHeaderKeys");
      this.context = context;
      this.signableHeaderKeys = signableHeaderKeys;
      this.headerEntriesProvider = headerEntriesProvider;
   }

   /**
    * Compares field by field with Intrinsics.areEqual, which treats two nulls as equal, so two
    * infos with null providers match.
    */
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof HeaderRewriteInfo)) {
         return false;
      } else {
         HeaderRewriteInfo info = (HeaderRewriteInfo)other;
         Context otherContext = info.context;
         if (!Intrinsics.areEqual(this.context, otherContext)) {
            return false;
         } else if (!Intrinsics.areEqual(this.signableHeaderKeys, info.signableHeaderKeys)) {
            return false;
         } else if (!Intrinsics.areEqual(this.headerEntriesProvider, info.headerEntriesProvider)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public final int hashCode() {
      int contextHash = this.context.hashCode();
      // A null provider contributes 0, so the hash agrees with equals. With context hash c,
      // key-list hash k and no provider, the result is (c*31+k)*31.
      return (contextHash * 31 + this.signableHeaderKeys.hashCode()) * 31 + (this.headerEntriesProvider == null ? 0 : this.headerEntriesProvider.hashCode());
   }

   public final String toString() {
      // Gives output of the form HeaderRewriteInfo(context=…, signableHeaderKeys=…,
      // headerEntriesProvider=…), with null printed for a missing provider.
      StringBuilder builder = new StringBuilder("HeaderRewriteInfo(context=");
      builder.append(this.context);
      builder.append(", signableHeaderKeys=");
      builder.append(this.signableHeaderKeys);
      builder.append(", headerEntriesProvider=");
      builder.append(this.headerEntriesProvider);
      builder.append(")");
      return builder.toString();
   }
}
