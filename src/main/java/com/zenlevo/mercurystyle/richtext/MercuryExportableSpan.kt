/*
 * Marker interface that adds no members to MercurySpan.
 */
package com.zenlevo.mercurystyle.richtext

interface MercuryExportableSpan: MercurySpan
