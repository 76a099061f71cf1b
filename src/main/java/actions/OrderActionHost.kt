package actions

/** The screen an online-order action runs for (handed to the action). */
interface OrderActionHost
