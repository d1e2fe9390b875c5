/*
 * Single-method interface for an action run through execute(), usable as a lambda.
 */
package com.zhihu.matisse.internal.ui.adapter;

public interface PendingCommand {
    void execute();
}
