package callbacks

/** Told when the bot messages of one socket event have been handled (handed to the handler with them). */
interface BotMessagesCallback
