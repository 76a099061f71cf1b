package processing

/** An image handed to an image processor. */
interface ProcessingInput
