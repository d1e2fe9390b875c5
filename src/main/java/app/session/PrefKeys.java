/*
 * Preference key under which ThirdPartyIdStore reads its serialized Bundle.
 */
package app.session;

import com.zenlevo.hermes.utils.PrefStore;

public abstract class PrefKeys {
   public static final PrefStore.Key thirdPartyIdMapKey = new PrefStore.Key<>("THIRD_PARTY_ID_MAP");
}
