package imageloading

/** An image to load, by its URL. */
data class ImageModel(val url: String)
