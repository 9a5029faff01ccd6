package device

/** The device's unique id; the settings screens only hold it. */
class UniqueIdDeviceRepository
