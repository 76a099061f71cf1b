package repositoryapi

/** The module's preferences repository, as its users see it. */
interface CommonPreferencesRepositoryApi
