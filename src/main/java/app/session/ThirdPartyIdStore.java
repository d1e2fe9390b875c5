/*
 * Loads the third-party ID map as a Bundle from the preference string stored under
 * PrefKeys.thirdPartyIdMapKey when the store is constructed.
 */
package app.session;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.zenlevo.hermes.utils.ParcelableUtilKt;
import com.zenlevo.hermes.utils.PrefStore;

import kotlin.jvm.internal.Intrinsics;

public final class ThirdPartyIdStore {
   public final PrefStore prefStore;
   public final Bundle bundle;

   public ThirdPartyIdStore(PrefStore prefStore) {
      Intrinsics.checkNotNullParameter(prefStore, "prefStore");
      this.prefStore = prefStore;
      PrefStore.Key key = PrefKeys.thirdPartyIdMapKey;
      SharedPreferences pref = prefStore.getPref();
      String serialized = pref.getString(key.getKeyName(), null);
      // Falls back to an empty Bundle when no string is stored and also when unparcelize returns
      // null, so bundle is never null.
      if (serialized != null) {
         Bundle restored = ParcelableUtilKt.unparcelize(Bundle.class, serialized);
         if (restored != null) {
            this.bundle = restored;
            return;
         }
      }

      this.bundle = new Bundle();
   }
}
