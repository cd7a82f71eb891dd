package com.live.fox.data.entity

/** The app's base info from the server. No screen reads its fields yet. */
class BaseInfo
