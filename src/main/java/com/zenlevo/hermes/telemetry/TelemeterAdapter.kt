/*
 * Marks a Telemeter implementation that CompoundTelemeter sends its calls to.
 */
package com.zenlevo.hermes.telemetry

interface TelemeterAdapter : Telemeter
