/*
 * Builds an object on demand, choosing the recipe by kind. Kind 0 combines a context with a name
 * read from the first argument. Kind 1 sorts a component definition's dependencies into five sets,
 * wraps them in a container and calls the definition's factory. Any other kind builds an object
 * from a string key and a context. Nothing is cached, so each get() builds a fresh result.
 */
package media.video;

import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import zMM69HRV21MF3nn7OtlzGpUIDonr.VuUgQJWdVRJ9lCNTIESHfsZZ;

public final class SwitchingProvider implements Xt6RS1cY10LoUP3auHMBCZNK5U8W.y0SGlw6E0ptmdNw {
    /**
     * Selects the branch in get(); the meaning and expected types of arg1 and arg2 depend on it,
     * and a mismatch fails with a ClassCastException there.
     */
    public final int kind;
    public final Object arg1;
    public final Object arg2;

    public SwitchingProvider(int kind, Object arg1, Object arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Object first = this.arg1;
        Object second = this.arg2;
        Object result;
        switch(kind) {
            case 0:
                // Kind 0 expects the first argument to be the provider type and the second a
                // Context.
                lSirAEKGrBInkv1qo9AvZCvGpgpo downloadImpl = (lSirAEKGrBInkv1qo9AvZCvGpgpo)first;
                Context PdfRendererAndroidContext = (Context)second;
                String name = downloadImpl.sDhlxnItN44();
                FBnJXBWcq3ody39whUkYsFBfcBv.lqOac8VFaYSmPmrpDeSB39W3rbyU7 publisher = (FBnJXBWcq3ody39whUkYsFBfcBv.lqOac8VFaYSmPmrpDeSB39W3rbyU7)downloadImpl.i6OCgFERoVyTvMgNHrh9NR2bp.jcSgNinTP2MBMgUCgZ0(FBnJXBWcq3ody39whUkYsFBfcBv.lqOac8VFaYSmPmrpDeSB39W3rbyU7.class);
                result = new WPBxVR1W0TlmtoH.Bq0hZHe4xM8Cd(PdfRendererAndroidContext, name);
                break;
            case 1:
                zMM69HRV21MF3nn7OtlzGpUIDonr.Gl5yEQTgRkzJKZ4 condition = (zMM69HRV21MF3nn7OtlzGpUIDonr.Gl5yEQTgRkzJKZ4)first;
                zMM69HRV21MF3nn7OtlzGpUIDonr.Bq0hZHe4xM8Cd definition = (zMM69HRV21MF3nn7OtlzGpUIDonr.Bq0hZHe4xM8Cd)second;
                zMM69HRV21MF3nn7OtlzGpUIDonr.yR6QlLIUysfZQuNGnar4oi8rfR factory = definition.sDhlxnItN44;
                Drqi79TozdapVxw2U2FcvaT1cyfx.y0SGlw6E0ptmdNw container = new Drqi79TozdapVxw2U2FcvaT1cyfx.y0SGlw6E0ptmdNw();
                HashSet direct = new HashSet<>();
                HashSet provided = new HashSet<>();
                HashSet deferred = new HashSet<>();
                HashSet directSets = new HashSet<>();
                HashSet providedSets = new HashSet<>();
                // Sort each dependency by its injection kind and whether it is a set
                for (zMM69HRV21MF3nn7OtlzGpUIDonr.q4lzSEnyP8I5ovwEYn8BsccZNk dependency : (Set<zMM69HRV21MF3nn7OtlzGpUIDonr.q4lzSEnyP8I5ovwEYn8BsccZNk>) definition.bGwf7OcfsXl) {
                    int injection = dependency.bGwf7OcfsXl;
                    int type = dependency.jegNbgqIjU9vyF8iZ6ebwOvHv;
                    VuUgQJWdVRJ9lCNTIESHfsZZ qualified = dependency.jcSgNinTP2MBMgUCgZ0;
                    // Injection 0 goes to direct (or directSets when type is 2), injection 2 goes
                    // to deferred, and any other injection goes to provided (or providedSets when
                    // type is 2); for example injection 1 with type 2 lands in providedSets.
                    if (injection == 0) {
                        if (type == 2) {
                            directSets.add(qualified);
                            continue;
                        }
                        direct.add(qualified);
                        continue;
                    }
                    if (injection == 2) {
                        deferred.add(qualified);
                        continue;
                    }
                    if (type == 2) {
                        providedSets.add(qualified);
                        continue;
                    }
                    provided.add(qualified);
                }
                Set publishedTypes = definition.beL5nKBXTJoJex;
                // A definition that publishes any types also gets a direct dependency on the
                // publisher class key.
                if (!publishedTypes.isEmpty()) {
                    direct.add(VuUgQJWdVRJ9lCNTIESHfsZZ.jcSgNinTP2MBMgUCgZ0(FBnJXBWcq3ody39whUkYsFBfcBv.lqOac8VFaYSmPmrpDeSB39W3rbyU7.class));
                }
                // The sets are stored as unmodifiable views, so the factory cannot add to them,
                // while publishedTypes is passed through without wrapping.
                container.vLGjIoD0iiTovg7TtHv4 = Collections.unmodifiableSet(direct);
                container.JVoyhVhtNQyzoTlqPeX = Collections.unmodifiableSet(provided);
                container.nJqIMWg63OG2Z = Collections.unmodifiableSet(deferred);
                container.KCtePlK5pQDtJTGnX = Collections.unmodifiableSet(directSets);
                container.P8rCZRKvKM0UzsW5YiqP = Collections.unmodifiableSet(providedSets);
                container.R0R7w4ClIVUVuJTb = publishedTypes;
                container.orumvmmNPbU9EJjd0w4EnWhA = condition;
                // The factory receives the filled container only after every set and the condition
                // are assigned.
                result = factory.fxygdqvoYsBXp8ou(container);
                break;
            // Any kind other than 0 or 1, including the 2 set by the two-argument constructor,
            // takes this branch.
            default:
                Context context = (Context)second;
                String key = (String)first;
                result = new pHPbtJUW2mSorJQQzer0wMLqV.lSirAEKGrBInkv1qo9AvZCvGpgpo(context, key);
        }

        return result;
    }

    /**
     * Shortcut for the default branch: fixes kind to 2, stores the key in arg1 and the context in
     * arg2, matching the casts in get().
     */
    public SwitchingProvider(Context context, String key) {
        kind = 2;
        this.arg2 = context;
        this.arg1 = key;
    }
}
