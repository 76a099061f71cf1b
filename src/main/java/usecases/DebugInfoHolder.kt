package usecases

import com.zoho.livechat.android.modules.common.data.repositories.CommonRepository

/** The repository that debug events go through. */
class DebugInfoHolder(val repository: CommonRepository)
