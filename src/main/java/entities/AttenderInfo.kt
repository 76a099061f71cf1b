package entities

/** The attender's display name as the socket sends it (JSON with `name`): the messages' sender details. */
typealias AttenderInfo = models.SenderDetails
