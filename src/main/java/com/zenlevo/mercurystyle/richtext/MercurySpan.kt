/*
 * Marker interface with no members.
 */
package com.zenlevo.mercurystyle.richtext

interface MercurySpan
