package contracts

import debugevents.DebugInfoData

/** Server calls the whole live-chat module shares. */
interface CommonRepositoryContract {
    /** Downloads [url] into the module's cache as [fileName]; the file's path. */
    suspend fun getFile(url: String?, fileName: String?): Result<String>

    suspend fun logDebugInfo(debugInfo: DebugInfoData): Result<String>
}
