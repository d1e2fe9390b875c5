package com.zenlevo.mercury.model

/** Used to return circles where I'm member with my visibility **/
class MyCircle(val circle: Circle, val visibility: Boolean)
