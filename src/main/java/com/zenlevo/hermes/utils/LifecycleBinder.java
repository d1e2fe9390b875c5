/*
 * Captures an owner and a WnGSXUOuIX7ku1Rz instance so each value passed to invoke can be bound
 * through LiveDataUtilKt, either as the source value or as the latest value depending on opcode.
 */
package com.zenlevo.hermes.utils;

import androidx.lifecycle.WnGSXUOuIX7ku1Rz;
import androidx.lifecycle.juV4ToQo1O1zgtYU1yPy2N;

public final class LifecycleBinder implements kotlin.jvm.functions.Function1 {
    public final int opcode;
    public final juV4ToQo1O1zgtYU1yPy2N owner;
    public final WnGSXUOuIX7ku1Rz therapeutically;

    public LifecycleBinder(juV4ToQo1O1zgtYU1yPy2N owner, WnGSXUOuIX7ku1Rz therapeutically, int opcode) {
        this.opcode = opcode;
        this.owner = owner;
        this.therapeutically = therapeutically;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.opcode) {
            case 0:
                return LiveDataUtilKt.bindSourceValue(this.owner, this.therapeutically, value);
            // Every opcode except 0 selects bindLatestValue.
            default:
                return LiveDataUtilKt.bindLatestValue(this.owner, this.therapeutically, value);
        }
    }
}
