/*
 * Forwards each incoming value, with a fixed index, size and owner, to collectIntoMap, which is
 * handed the same map reference on every call.
 */
package com.zenlevo.hermes.utils;

import androidx.lifecycle.juV4ToQo1O1zgtYU1yPy2N;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LiveDataMapper implements kotlin.jvm.functions.Function1 {
    public final Map map;
    public final int index;
    public final int size;
    public final juV4ToQo1O1zgtYU1yPy2N owner;

    /**
     * Requiring a LinkedHashMap keeps the map's entries in insertion order.
     */
    public LiveDataMapper(LinkedHashMap map, int index, int size, juV4ToQo1O1zgtYU1yPy2N owner) {
        this.map = map;
        this.index = index;
        this.size = size;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        Map map = this.map;
        return LiveDataUtilKt.collectIntoMap(map, index, size, owner, value);
    }
}
