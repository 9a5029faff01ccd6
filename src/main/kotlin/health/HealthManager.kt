package health

/** The link to the device's health data; the session screen only holds it. */
class HealthManager
