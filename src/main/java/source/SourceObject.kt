package source

/** A source object held by a callback. */
interface SourceObject
