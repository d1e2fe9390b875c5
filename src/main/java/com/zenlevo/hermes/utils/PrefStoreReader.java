/*
 * Defers reading one PrefStore key until invoke is called, with opcode choosing the value type: 0
 * string, 1 boolean, 2 float, 3 int and any other opcode long.
 */
package com.zenlevo.hermes.utils;

public final class PrefStoreReader implements kotlin.jvm.functions.Function0 {
    public final int opcode;
    public final PrefStore.Key key;
    public final PrefStore store;

    public PrefStoreReader(PrefStore prefStore, PrefStore.Key key, int opcode) {
        this.opcode = opcode;
        this.store = prefStore;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        int opcode = this.opcode;
        PrefStore.Key key = this.key;
        PrefStore prefStore = this.store;
        // No result is kept in this object, so each invoke reads from the store again.
        switch (opcode) {
            case 0:
                return PrefStore.readString(prefStore, key);
            case 1:
                return PrefStore.readBoolean(prefStore, key);
            case 2:
                return PrefStore.readFloat(prefStore, key);
            case 3:
                return PrefStore.readInt(prefStore, key);
            default:
                return PrefStore.readLong(prefStore, key);
        }
    }
}
