// Stand-in for com.google.firebase.ktx.Firebase (firebase-common-ktx): the receiver of the
// Firebase Kotlin extensions such as Firebase.analytics.
package com.google.firebase.ktx

object Firebase
