/*
 * Declares an empty marker interface with no members or behavior.
 */
package com.zenlevo.hermes.nav

interface TabBarChildFragment
