package com.zoho.desk.asap

/**
 * Built only through Builder, since the constructor is private. Every feature flag defaults to
 * true and the icon and messages default to null, so an untouched Builder yields a configuration
 * with everything enabled.
 */
class ZDPHomeConfiguration private constructor(
    isKBEnabled: Boolean = true,
    isCommunityEnabled: Boolean = true,
    isSubmitTicketEnabled: Boolean = true,
    isAddTopicEnabled: Boolean = true,
    isMyTicketsEnabled: Boolean = true,
    isLiveChatEnabled: Boolean = true,
    isChatBotEnabled: Boolean = true,
    isAnswerBotEnabled: Boolean = true,
    isBMEnabled: Boolean = true,
    brandIcon: Int? = null,
    introMessage: String? = null,
    greetMessage: String? = null,
    isBrandLogoClickEnabled: Boolean = true,
    isHeaderLogoEnabled: Boolean = true
) {
    /**
     * Read-only after construction; the init block at the end of the class assigns each one from
     * the matching constructor parameter.
     */
    val isKBEnabled: Boolean
    val isCommunityEnabled: Boolean
    val isSubmitTicketEnabled: Boolean
    val isAddTopicEnabled: Boolean
    val isMyTicketsEnabled: Boolean
    val isLiveChatEnabled: Boolean
    val isChatBotEnabled: Boolean
    val isAnswerBotEnabled: Boolean
    val isBMEnabled: Boolean
    val brandIcon: Int?
    val introMessage: String?
    val greetMessage: String?
    val isBrandLogoClickEnabled: Boolean
    val isHeaderLogoEnabled: Boolean

    /**
     * Helper class to build [ZDPHomeConfiguration]
     */
    class Builder {
        /**
         * build() passes every field explicitly, so these defaults, not the constructor's, decide
         * what an untouched Builder produces. Keep the two sets in step.
         */
        private var isKBEnabled = true
        private var isCommunityEnabled = true
        private var isSubmitTicketEnabled = true
        private var isAddTopicEnabled = true
        private var isMyTicketsEnabled = true
        private var isLiveChatEnabled = true
        private var isChatBotEnabled = true
        private var isAnswerBotEnabled = true
        private var isBMEnabled = true
        private var brandIcon: Int? = null
        private var introMessage: String? = null
        private var greetMessage: String? = null
        private var isBrandLogoClickEnabled = true
        private var isHeaderLogoEnabled = true

        /**
         * Build [ZDPHomeConfiguration] with given parameters
         * @return ZDPHomeConfiguration
         */
        fun build(): ZDPHomeConfiguration {
            // Arguments are positional and must follow the constructor's parameter order. Most of
            // them are adjacent Booleans, so a swap would still compile.
            return ZDPHomeConfiguration(
                isKBEnabled,
                isCommunityEnabled,
                isSubmitTicketEnabled,
                isAddTopicEnabled,
                isMyTicketsEnabled,
                isLiveChatEnabled,
                isChatBotEnabled,
                isAnswerBotEnabled,
                isBMEnabled,
                brandIcon,
                introMessage,
                greetMessage,
                isBrandLogoClickEnabled,
                isHeaderLogoEnabled
            )
        }

        /**
         * Flag to view add topic option in ZDPortal
         * @param isEnabled true or false
         * @return ZDPHomeConfiguration.Builder
         */
        fun isAddTopicEnabled(isEnabled: Boolean): Builder {
            // Each setter stores its value and returns the same Builder for chaining; a repeated
            // call keeps the last value.
            isAddTopicEnabled = isEnabled
            return this
        }

        /**
         * Flag to view answer bot option in ZDPortal
         * @param isEnabled true or false
         * @return ZDPHomeConfiguration.Builder
         */
        fun isAnswerBotEnabled(isEnabled: Boolean): Builder {
            isAnswerBotEnabled = isEnabled
            return this
        }

        /**
         * Flag to view bookmark option in ZDPortal
         * @param isEnabled true or false
         * @return ZDPHomeConfiguration.Builder
         */
        fun isBMEnabled(isEnabled: Boolean): Builder {
            isBMEnabled = isEnabled
            return this
        }

        /**
         * Sets isBrandLogoClickEnabled, which stays true unless this is called with false.
         */
        fun isBrandLogoClickEnabled(isEnabled: Boolean): Builder {
            isBrandLogoClickEnabled = isEnabled
            return this
        }

        /**
         * Flag to view ChatBot option in ZDPortal
         * @param isEnabled true or false
         * @return ZDPHomeConfiguration.Builder
         */
        fun isChatBotEnabled(isEnabled: Boolean): Builder {
            isChatBotEnabled = isEnabled
            return this
        }

        /**
         * Flag to view community option in ZDPortal
         * @param isEnabled true or false
         * @return ZDPHomeConfiguration.Builder
         */
        fun isCommunityEnabled(isEnabled: Boolean): Builder {
            isCommunityEnabled = isEnabled
            return this
        }

        /**
         * Sets isHeaderLogoEnabled, which stays true unless this is called with false.
         */
        fun isHeaderLogoEnabled(isEnabled: Boolean): Builder {
            isHeaderLogoEnabled = isEnabled
            return this
        }

        /**
         * Flag to view KB option in ZDPortal
         * @param isEnabled true or false
         * @return ZDPHomeConfiguration.Builder
         */
        fun isKBEnabled(isEnabled: Boolean): Builder {
            isKBEnabled = isEnabled
            return this
        }

        /**
         * Flag to view LiveChat option in ZDPortal
         * @param isEnabled true or false
         * @return ZDPHomeConfiguration.Builder
         */
        fun isLiveChatEnabled(isEnabled: Boolean): Builder {
            isLiveChatEnabled = isEnabled
            return this
        }

        /**
         * Flag to view myticket option in ZDPortal
         * @param isEnabled true or false
         * @return ZDPHomeConfiguration.Builder
         */
        fun isMyTicketsEnabled(isEnabled: Boolean): Builder {
            isMyTicketsEnabled = isEnabled
            return this
        }

        /**
         * Flag to view submit ticket option in ZDPortal
         * @param isEnabled true or false
         * @return ZDPHomeConfiguration.Builder
         */
        fun isSubmitTicketEnabled(isEnabled: Boolean): Builder {
            isSubmitTicketEnabled = isEnabled
            return this
        }

        /**
         * Sets the brand icon
         * @param icon
         * @return ZDPHomeConfiguration.Builder
         */
        fun setBrandIcon(icon: Int): Builder {
            // Takes a non-null Int, so once set, the icon cannot be cleared back to null through
            // this Builder.
            brandIcon = icon
            return this
        }

        /**
         * Sets the greet message
         * @param message
         * @return ZDPHomeConfiguration.Builder
         */
        fun setGreetMessage(message: String): Builder {
            // Stored as given, including an empty string; it cannot be reset to null through this
            // Builder.
            greetMessage = message
            return this
        }

        /**
         * Sets the introduction message
         * @param message
         * @return ZDPHomeConfiguration.Builder
         */
        fun setIntroMessage(message: String): Builder {
            // Same as setGreetMessage: stored as given and not resettable to null.
            introMessage = message
            return this
        }

    }

    /**
     * Copies each constructor parameter into its property. The parameters are not declared as val,
     * so without this the properties would stay unassigned and the class would not compile.
     */
    init {
        this.isKBEnabled = isKBEnabled
        this.isCommunityEnabled = isCommunityEnabled
        this.isSubmitTicketEnabled = isSubmitTicketEnabled
        this.isAddTopicEnabled = isAddTopicEnabled
        this.isMyTicketsEnabled = isMyTicketsEnabled
        this.isLiveChatEnabled = isLiveChatEnabled
        this.isChatBotEnabled = isChatBotEnabled
        this.isAnswerBotEnabled = isAnswerBotEnabled
        this.isBMEnabled = isBMEnabled
        this.brandIcon = brandIcon
        this.introMessage = introMessage
        this.greetMessage = greetMessage
        this.isBrandLogoClickEnabled = isBrandLogoClickEnabled
        this.isHeaderLogoEnabled = isHeaderLogoEnabled
    }
}
