package visitordata

import usecases.RepositoryHolder

/** Keeps the visitor's details that the host app sets. */
class SaveVisitorDataUseCase(val visitorRepository: VisitorRepository) : RepositoryHolder(visitorRepository) {
    fun saveEmail(email: String) = visitorRepository.saveEmail(email)
}
