package di

import com.rennero.client.client.ApiClient
import com.rennero.client.client.ArticlesFilterCollector
import com.rennero.client.client.URLFactory
import com.rennero.sellquick.MainApplication

/** The app's object graph; code that is handed nothing reaches the signed-in session through [instance]. */
class AppComponent(private val session: ArticlesFilterCollector) {

    fun sessionComponent(): ArticlesFilterCollector = session

    private val urlFactory = URLFactory().apply {
        settings = session.keyValueStore
        apiPrefix = API_PREFIX
    }

    /** Server URLs: the base URL from the session's settings, then [API_PREFIX]. */
    fun urlFactory(): URLFactory = urlFactory

    fun createApiClient(timeoutSeconds: Long): ApiClient = ApiClient(session, MainApplication.instance(), timeoutSeconds)

    companion object {
        lateinit var instance: AppComponent

        const val API_PREFIX = "/api/v1/"
    }

    /** The app's domain context. */
    fun domainContext(): com.rennero.sellquick.domain.DomainContext = com.rennero.sellquick.commonclient.CartHolder.getDomainContext()
}
