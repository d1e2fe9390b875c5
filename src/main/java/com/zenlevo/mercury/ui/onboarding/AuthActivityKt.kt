/*
 * Declares RE_LAUNCH, the event key AuthActivity listens on to hand off to the main screen.
 */
@file:JvmName("AuthActivityKt")

package com.zenlevo.mercury.ui.onboarding

import com.zenlevo.hermes.nav.EventKey

val RE_LAUNCH = EventKey<Map<String, Any>>("RE_LAUNCH")
