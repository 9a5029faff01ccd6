package com.zalnerix.common.entities.api.login

/** One of the member's accounts, by its e-mail; enabled2FA when it signs in with a second factor. */
class Account(val email: String = "", private val enabled2FA: Boolean = false) {
    /**
     * Read-only view of the private flag; the flag itself is set only at construction.
     */
    fun isEnabled2FA() = enabled2FA
}
