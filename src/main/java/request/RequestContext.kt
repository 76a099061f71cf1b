package request

/** A callback role of the sales screen: told of a sync's progress. */
interface RequestContext {
    fun onSyncProgress(current: Int?, total: Int?)
}
