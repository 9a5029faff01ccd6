package facerecognition

/** Face recognition access; the session screen only checks that it is given. */
class FaceRecognitionRepository
