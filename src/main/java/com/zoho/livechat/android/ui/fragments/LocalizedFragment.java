/*
 * Base for localized fragments that forces the fragment's resources to the SDK language, or to the
 * device's first system locale when no language is set. The locale is applied in onCreate before
 * the superclass runs, reapplied on every hide or show, and on resume an ApplyLocaleTask is posted
 * with a 1000 ms delay. Subclasses state through showsSearchMenu whether they offer a search menu,
 * and may override the no-op menu hooks.
 */
package com.zoho.livechat.android.ui.fragments;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.utils.LiveChatUtil;

import java.util.Locale;

import appmanager.ApplicationSupplier;
import tasks.ApplyLocaleTask;

public abstract class LocalizedFragment extends Fragment {
    /**
     * Declares whether the subclass offers a search menu; the shown subclass returns false.
     */
    public abstract boolean showsSearchMenu();

    /**
     * Applies the SDK language to the fragment's resources, or the system locale if no language is set.
     */
    public final void applyLocale() {
        try {
            String languageID = LiveChatUtil.getLanguageOrNull();
            Configuration configuration = new Configuration();
            Locale siqLocale;
            // A blank or missing language falls back to the system configuration, not this app's,
            // so an earlier forced locale does not carry over.
            if (languageID == null || languageID.trim().isEmpty()) {
                Locale systemLocale;
                LocaleList currentLocales = Resources.getSystem().getConfiguration().getLocales();
                // If the locale list is empty, the older single locale field is used instead.
                if (currentLocales.isEmpty()) {
                    systemLocale = Resources.getSystem().getConfiguration().locale;
                } else {
                    systemLocale = currentLocales.get(0);
                }
                configuration.locale = systemLocale;
                configuration.setLocale(systemLocale);
                configuration.setLayoutDirection(systemLocale);
                getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
            } else {
                if (languageID.equalsIgnoreCase("zh_TW") || languageID.equalsIgnoreCase("zh_tw")) {
                    siqLocale = new Locale("zh", "TW");
                } else if (languageID.equalsIgnoreCase("id")) {
                    // Java uses the older code "in" for Indonesian, so "id" is mapped to it to
                    // match that locale.
                    siqLocale = new Locale("in");
                } else {
                    siqLocale = new Locale(languageID);
                }
                // This changes the process-wide default locale, not just this fragment's
                // resources; the system-locale branch does not do this.
                Locale.setDefault(siqLocale);
                configuration.locale = siqLocale;
                configuration.setLocale(siqLocale);
                configuration.setLayoutDirection(siqLocale);
                getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
            }
        } catch (Exception e) {
            LiveChatUtil.log(e);
        }
    }

    public void onMenuExpanded(MenuItem item) {
    }

    public void onMenuCollapsed(MenuItem item) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so that resources loaded during creation already use the
        // chosen locale.
        applyLocale();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The delayed task is posted only when both the application manager and the handler exist;
        // otherwise nothing is scheduled.
        if (ZohoLiveChat.getApplicationManager() != null && ApplicationSupplier.getHandler() != null) {
            ApplicationSupplier.getHandler().postDelayed(new ApplyLocaleTask(this, 19), 1000);
        }
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Called on both hide and show, so the locale is reapplied whichever way visibility
        // changes.
        applyLocale();
    }
}
