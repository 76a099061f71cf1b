/*
 * Use case classes that each hold a VisitorRepository as their RepositoryHolder repository; only
 * RetrieveVisitorDataUseCase adds a call, reading the visitor's data.
 */
package usecases

import visitordata.VisitorRepository

/** Reads the visitor's details (name, email). */
class RetrieveVisitorDataUseCase(val visitorRepository: VisitorRepository) : RepositoryHolder(visitorRepository) {
    operator fun invoke() = visitorRepository.getVisitorData()
}

class SaveDetailsUseCase(visitorRepository: VisitorRepository) : RepositoryHolder(visitorRepository)

class VisitorInfoUseCase(visitorRepository: VisitorRepository) : RepositoryHolder(visitorRepository)
