package com.zalnerix.common.entities.uimodel.login

/** A country, its ISO code and its telephone prefix. */
data class CountryPhoneCode(val country: String? = null, val countryCode: String? = null, val phoneCode: String? = null)
