package loyalty

/** Loyalty programme handling. */
class LoyaltyHandler
