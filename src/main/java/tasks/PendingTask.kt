package tasks

/** A task already finished, with its result or the exception it failed with. */
class PendingTask(val result: Any?, val exception: Exception?)
