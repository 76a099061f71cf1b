package com.zoho.accounts.zohoaccounts

/**
 *
 * Zoho Accounts Data Center Details
 *
 *   @param String       :  [url] - url
 *   @param Int          :  [displayNameResId] - DisPlayNameId
 *   @param CountryCode  :  [countryCode] - country code
 *   @param String       :  [displayNameStringOneAuth] - String only for OneAuth
 *
 */
data class ZIAMDC(
    val url: String,
    val displayNameResId: Int,
    val countryCode: CountryCode,
    val displayNameStringOneAuth: String?
) {
    /**
     * Predefined data centers. Because ZIAMDC is a data class, any instance with equal fields
     * compares equal to these.
     */
    companion object {
        /**
         * countryCode is the only CountryCode-typed field; displayNameResId is the label shown in
         * the DC picker.
         */
        val global = ZIAMDC(
            "https://accounts.zoho.com",
            R.string.common_sso_dc_display_name_global,
            CountryCode.COM,
            null
        )

        val china = ZIAMDC(
            "https://accounts.zoho.com.cn",
            R.string.common_sso_dc_display_name_china,
            CountryCode.CN,
            null
        )

        val uae = ZIAMDC(
            "https://accounts.zoho.ae",
            R.string.common_sso_dc_display_name_uae,
            CountryCode.UAE,
            null
        )
    }
}
