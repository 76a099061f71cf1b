/*
 * A sealed hierarchy of debug event payloads, so a when over DebugInfoData can cover every case.
 * Each class except ResetEvent holds one private value read through a getter; DurationEvent and
 * CountEvent hold numbers, the rest nullable strings.
 */
package debugevents

/** A debug event the live-chat module files on the server, under the visitor's screen name. */
sealed class DebugInfoData

class ScreenEvent(private val screenName: String?) : DebugInfoData() {
    fun getScreenName() = screenName
}

class SessionEvent(private val session: String?) : DebugInfoData() {
    fun getSession() = session
}

class AppEvent(private val appEvent: String?) : DebugInfoData() {
    fun getAppEvent() = appEvent
}

class ChatEvent(private val chatEvent: String?) : DebugInfoData() {
    fun getChatEvent() = chatEvent
}

class ChatEndEvent(private val chatEndEvent: String?) : DebugInfoData() {
    fun getChatEndEvent() = chatEndEvent
}

class DurationEvent(private val duration: Long) : DebugInfoData() {
    fun getDuration() = duration
}

/**
 * CountEvent holds a non-null Int, so unlike the string events it never carries a missing value.
 */
class CountEvent(private val count: Int) : DebugInfoData() {
    fun getCount() = count
}

/**
 * An object, since a reset carries no value and one shared instance serves every use.
 */
object ResetEvent : DebugInfoData()

class SubjectEvent(private val subject: String?) : DebugInfoData() {
    fun getSubject() = subject
}

class TypeTwentyEvent(private val value: String?) : DebugInfoData() {
    fun getTypeTwentyEvent() = value
}

class TypeEighteenEvent(private val value: String?) : DebugInfoData() {
    fun getTypeEighteenEvent() = value
}

class ActivityEvent(private val activity: String?) : DebugInfoData() {
    fun getActivity() = activity
}

class LocationEvent(private val location: String?) : DebugInfoData() {
    fun getLocation() = location
}

class NameEvent(private val name: String?) : DebugInfoData() {
    fun getName() = name
}

class VisitorIdEvent(private val vid: String?) : DebugInfoData() {
    fun getVid() = vid
}
