package base64

/** Sends a picked image to the server as Base64; the profile screens take it. */
class SaveBase64Repository
