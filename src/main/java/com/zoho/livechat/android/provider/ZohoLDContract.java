package com.zoho.livechat.android.provider;

/** Names of the module's stored records. */
public final class ZohoLDContract {
    private ZohoLDContract() {
    }

    /** Where a push notification came from. */
    public static final class NOTTYPE {
        private NOTTYPE() {
        }

        /** A message that came through the socket. */
        public static final int WMS = 1;
    }
}
