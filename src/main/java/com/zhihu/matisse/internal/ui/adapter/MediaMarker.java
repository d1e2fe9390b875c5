/*
 * Declares no members, so implementing it adds no behaviour.
 */
package com.zhihu.matisse.internal.ui.adapter;

public interface MediaMarker {
}
