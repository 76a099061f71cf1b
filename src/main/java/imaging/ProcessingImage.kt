package imaging

import processing.ProcessingInput

/** The image of a processing input. */
class ProcessingImage(val input: ProcessingInput)
