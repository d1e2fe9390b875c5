// Stand-in for com.zhihu.matisse.filter.Filter of the Matisse picker (not served by Maven
// Central): a rule that can refuse an item of the given media types.
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

public abstract class Filter {
    protected abstract Set<MimeType> constraintTypes();

    /**
     * Null when the item may be picked, else the reason it may not.
     */
    public abstract IncapableCause filter(Context context, Item item);
}
