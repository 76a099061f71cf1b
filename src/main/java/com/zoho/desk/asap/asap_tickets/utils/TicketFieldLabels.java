/*
 * Resolves the text shown for ticket form fields and their values in the user's language. Each
 * lookup first works out a locale file name, then queries the tickets database with it. That name
 * is the matching stored locale's i18n file name, or the default language-country pair when none
 * matches. Field labels fall back to a bundled string resource for non-custom fields, and values
 * fall back to the raw value.
 */
package com.zoho.desk.asap.asap_tickets.utils;

import android.content.Context;

import com.google.android.gms.internal.mlkit_vision_barcode.d7_2;
import com.zoho.desk.asap.api.response.ASAPLocale;
import com.zoho.desk.asap.api.response.TicketField;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.asap.asap_tickets.entities.TicketFieldLabelTranslation;
import com.zoho.desk.asap.asap_tickets.entities.TicketFieldValueTranslation;
import com.zoho.desk.asap.asap_tickets.localdata.DeskTicketsDatabase;
import com.zoho.desk.asap.common.utils.DeskCommonUtil;
import com.zoho.desk.platform.proto.StringConcat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.r_2;

public final class TicketFieldLabels {

    public static TicketFieldLabels instance;
    public final Context context;
    public final HashMap<String, String> cache;
    public final DeskTicketsDatabase database;

    public TicketFieldLabels(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        cache = new HashMap<>();
        database = d7_2.a(context);
    }

    /**
     * Builds a resource name such as DeskPortal.Ticket.Field.subject for apiId subject.
     * getIdentifier returns 0 when no such string exists, which yields null so callers keep their
     * own label.
     */
    public final String getLocalizedFieldLabel(String apiId) {
        String packageName = context.getPackageName();
        int id = context.getResources().getIdentifier("DeskPortal.Ticket.Field." + apiId, "string", packageName);
        return id != 0 ? DeskCommonUtil.getInstance().getString(context, id) : null;
    }

    public final String getLocaleFileName() {
        // Used when no stored locale matches: language and country joined by a hyphen, so en and
        // US give en-US.
        String fileName = StringConcat.concatThree(Locale.getDefault().getLanguage(), "-",
                Locale.getDefault().getCountry());
        Iterable locales = ZohoDeskPrefUtil.getInstance(context).getLocales();
        Intrinsics.checkNotNullExpressionValue(locales, "getLocales(...)");
        ASAPLocale asapLocale = null;
        // The first stored locale whose code equals the current desk language wins, and later
        // matches are ignored.
        for (Object item : locales) {
            if (Intrinsics.areEqual(((ASAPLocale) item).getLocale(), DeskCommonUtil.getInstance().getLanguage())) {
                asapLocale = (ASAPLocale) item;
                break;
            }
        }
        if (asapLocale != null) {
            fileName = asapLocale.getI18nFileName();
            Intrinsics.checkNotNullExpressionValue(fileName, "getI18nFileName(...)");
        }
        return fileName;
    }

    public final String getTranslatedFieldValue(String apiId, String value) {
        // The stored translation is keyed by field apiId, the raw value and the locale file name.
        // Without one, the raw value is used as is.
        TicketFieldValueTranslation valueTranslation = database.getMigrationDao()
                .getTicketFieldTranslationValue(apiId, value, getLocaleFileName());
        String translatedValue = value;
        if (valueTranslation != null && valueTranslation.prefixedValue != null) {
            translatedValue = valueTranslation.prefixedValue;
        }
        // Only the last "::"-separated part of the value is shown.
        ArrayList<String> parts = TicketBinderUtil.Companion.getInstance(context)
                .removeEmptyStrings(r_2.C0(translatedValue == null ? "" : translatedValue, new String[]{"::"}, 0, 6));
        // A null value is split as an empty string. When no non-empty part remains the result is
        // "". Otherwise it is the last part passed through r_2.Q0, so "Sales::Region::East" yields
        // East.
        String result = "";
        if (!parts.isEmpty()) {
            Object last = parts.get(parts.size() - 1);
            Intrinsics.checkNotNullExpressionValue(last, "get(...)");
            result = r_2.Q0((String) last).toString();
        }
        return result;
    }

    public final void translateFieldLabel(TicketField field) {

        // The lookup runs even for a null field, with a null api name, but only a non-null field
        // is ever changed.
        TicketFieldLabelTranslation valueTranslation = database.getAttachmentDao().getTicketFieldTranslationValue(
                field != null ? field.getApiName() : null, getLocaleFileName());

        // A stored translation wins over everything, custom fields included.
        if (valueTranslation != null && field != null) {
            field.setDisplayLabel(valueTranslation.fieldLabel);
            return;
        }
        // Custom fields without a stored translation keep their current label. Other fields take
        // the bundled string resource when one exists.
        if (field != null && !field.isCustomField()) {
            String label = getLocalizedFieldLabel(field.getApiName());
            field.setDisplayLabel(label == null ? field.getDisplayLabel() : label);
        }

    }

}
