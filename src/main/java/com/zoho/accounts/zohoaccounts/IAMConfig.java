package com.zoho.accounts.zohoaccounts;

import java.util.Arrays;
import java.util.List;

/**
 * Settings of the sign-in module: the accounts server (baseUrl, by default the selected data centre's),
 * the OAuth client, the redirect URL the sign-in page ends on, the data centres offered and the look of
 * the sign-in screen. Changed through {@link Builder}.
 */
public final class IAMConfig {
    private static final IAMConfig instance = new IAMConfig();

    public List<ZIAMLoginModel> supportedDCs = Arrays.asList(
            new ZIAMLoginModel(ZIAMDC.Companion.getGlobal(), ZIAMDC.Companion.getGlobal().getUrl() + "/register"),
            new ZIAMLoginModel(ZIAMDC.Companion.getChina(), ZIAMDC.Companion.getChina().getUrl() + "/register"),
            new ZIAMLoginModel(ZIAMDC.Companion.getUae(), null));
    public ZIAMLoginModel selectedLoginModel = supportedDCs.get(0);
    public String baseUrl = selectedLoginModel.dc.getUrl();
    public boolean dcSelectionEnabled = true;
    public String clientId = "sellquick.android";
    public String scopes = "aaaserver.profile.READ";
    public String redirectUrl = "sellquick://oauth/callback";
    public String mdmToken;
    public boolean customToolbarEnabled;
    public String toolbarTitle = "";
    /** -2 keeps the toolbar's own colour. */
    public int titleTextColor = -2;
    public int toolbarColor = -2;

    private IAMConfig() {
    }

    public static IAMConfig getInstance() {
        return instance;
    }

    public static final class Builder {
        private static final Builder builder = new Builder();

        private Builder() {
        }

        public static Builder getBuilder() {
            return builder;
        }

        public Builder setBaseUrl(String baseUrl) {
            instance.baseUrl = baseUrl;
            return this;
        }

        public Builder setSelectedLoginModel(ZIAMLoginModel loginModel) {
            instance.selectedLoginModel = loginModel;
            return this;
        }
    }
}
