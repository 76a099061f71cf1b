package di

import com.rennero.client.client.ArticlesFilterCollector

/** The app's object graph; code that is handed nothing reaches the signed-in session through [instance]. */
class AppComponent(private val session: ArticlesFilterCollector) {

    fun sessionComponent(): ArticlesFilterCollector = session

    companion object {
        lateinit var instance: AppComponent
    }
}
