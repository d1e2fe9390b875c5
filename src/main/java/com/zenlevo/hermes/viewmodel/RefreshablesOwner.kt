/*
 * Groups Refreshable sources so that refreshAll can reload them together.
 */
package com.zenlevo.hermes.viewmodel

interface RefreshablesOwner {
    val allRefreshables : List<Refreshable>
}
