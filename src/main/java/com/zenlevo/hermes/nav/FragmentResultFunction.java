/*
 * Forwards a single result (a map, a broadcast value or a Bundle) to one of four lambdas, together
 * with the two objects captured at construction.
 */
package com.zenlevo.hermes.nav;

import android.os.Bundle;

import java.util.Map;

import androidx.fragment.app.Fragment;

public final class FragmentResultFunction implements ContentHolder.Function1 {
    public final int $r8$classId;
    public final Object function;
    public final Object value;

    /**
     * General constructor for ids 0 to 2; the caller must store values that match the casts invoke
     * makes for that id.
     */
    public FragmentResultFunction(int i, Object obj, Object obj2) {
        this.$r8$classId = i;
        this.value = obj;
        this.function = obj2;
    }

    @Override // ContentHolder.Function1
    public final Object invoke(Object obj) {
        return switch (this.$r8$classId) {
            case 0 -> FragmentResultStoreKt$listenToResultStore$1.listenToResultStore$lambda$1$lambda$0((Fragment) this.value, (Fragment) this.function, (Map) obj);
            case 1 -> EventBroadcasterKt$listenToBroadcast$1.listenToBroadcast$lambda$2$lambda$1((Fragment) this.value, (ContentHolder.Function3) this.function, obj);
            case 2 -> EventBroadcasterKt$listenToBroadcast$2.listenToBroadcast$lambda$4$lambda$3((NavActivity) this.value, (ContentHolder.Function3) this.function, obj);
            // Every id from 3 up lands here, and function is passed before value, the reverse of
            // the other cases.
            default -> NavigationKt.navigateForResult$lambda$4((ContentHolder.Function2) this.function, (Fragment) this.value, (Bundle) obj);
        };
    }

    /**
     * Always sets id 3, so the Fragment and Function2 it stores are exactly what the default
     * branch casts.
     */
    public FragmentResultFunction(Fragment fragment, ContentHolder.Function2 function2) {
        this.$r8$classId = 3;
        this.function = function2;
        this.value = fragment;
    }
}
