package account

/** Deletes the member's account; the settings screens only hold it. */
class DeleteAccountRepository

/** Checks the member's permission on a property; the settings screens only hold it. */
class CheckPropertyPermissionRepository
