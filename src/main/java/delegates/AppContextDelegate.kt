package delegates

import com.rennero.sellquick.commonclient.AppContext

/** Gives the sales helpers the app's hub ([appContext]) without holding the screen. */
class AppContextDelegate {
    var appContext: AppContext? = null
}
