package usecases

/** A use case over one repository, which Java callers read as [repository]. */
open class RepositoryHolder(@JvmField val repository: Any)
