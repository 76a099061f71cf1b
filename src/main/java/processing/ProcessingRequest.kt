package processing

import imaging.ProcessingImage

/** A request to an image processor: the image, its format and rotation. */
class ProcessingRequest(val image: ProcessingImage, val format: Int, val rotation: Int)
