package tasks

/** Turns a value into a task. */
interface TaskContinuation {
    fun toFuture(obj: Any?): PendingTask
}
