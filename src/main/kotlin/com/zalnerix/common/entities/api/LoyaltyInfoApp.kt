package com.zalnerix.common.entities.api

/** The partner loyalty app: the user's token and the app's key in it, and its package in the store. */
class LoyaltyInfoApp(val token: String? = null, val apiKey: String? = null, val packageAndroid: String? = null)
