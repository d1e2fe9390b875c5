/*
 * Wraps a UnaryFunction in a callback that either transforms a whole list or maps it element by
 * element, depending on the variant fixed at construction. It also acts as a Play services task
 * success listener that passes the task result straight to the same function.
 */
package app.linkify.result;

import lambda.UnaryFunction;

import checks.NullChecks;

import androidx.credentials.playservices.HiddenActivity;

import collections.IterableSizes;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import mapping.Mapper;

public final class ListMapCallback implements Mapper, OnSuccessListener {
    public final int variant;
    public final UnaryFunction function;

    public ListMapCallback(int i, UnaryFunction function1) {
        this.variant = i;
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.variant;
        UnaryFunction function1 = this.function;
        // Variants 4, 6 and 8 pass the list to the function as one value and cast the result to
        // List. Every other variant, unknown values included, builds a new list holding one
        // function result per element, in iteration order.
        switch (i) {
            case 4:
            case 6:
            case 8: {
                List list2 = (List) obj;
                NullChecks.checkParameterNotNull(function1, "$function");
                NullChecks.checkValueNotNull(list2, "it");
                return (List) function1.invoke(list2);
            }
            default: {
                List list = (List) obj;
                NullChecks.checkParameterNotNull(function1, "$function");
                NullChecks.checkValueNotNull(list, "list");
                Iterable iterable = (Iterable) list;
                ArrayList arrayList = new ArrayList(IterableSizes.sizeHint(iterable));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    arrayList.add(function1.invoke(it.next()));
                }
                return arrayList;
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        UnaryFunction function1 = this.function;
        int ignored = HiddenActivity.nJqIMWg63OG2Z;
        NullChecks.checkParameterNotNull(function1, "$tmp0");
        function1.invoke(obj);
    }
}
