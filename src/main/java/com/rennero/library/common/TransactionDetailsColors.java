/*
 * Holds a fixed set of color values plus one ArticlesPopularCollector. It takes no constructor
 * arguments: every color is set from a literal, either at its declaration or in the constructor,
 * and nothing is reassigned afterwards. All 36 colors and orderStatus take part in hashCode,
 * toString and equals. All three use one sequence that starts with invoiceHeroGradientStart,
 * places orderStatus after paidPillText, and ends with customerAvatarBg. Any new member has to be
 * added to all three in that sequence.
 */
package com.rennero.library.common;

import androidx.compose.animation.a_2;
import androidx.compose.ui.graphics.x_2;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.jvm.internal.Intrinsics;
import strings.SqlBuilder;

/**
 * Every instance gets the same color values, because no constructor parameter or setter can change
 * them.
 */
public final class TransactionDetailsColors {
    /**
     * This field and the others without an initializer, down to perItemPriceText, are assigned in
     * the constructor body.
     */
    public final long brandGreen;
    public final long cardBorder;
    public final long cardLabelText;
    public final long cardShadow;
    public final long closedPillBg;
    public final long closedPillText;
    public final long conflictBannerBorder;
    public final long conflictBannerText;
    public final long customerAvatarBg;
    public final long customerInitialsText;
    public final long heroHalftoneDot;
    public final long heroPageBackground;
    public final long invoiceHeroDot;
    public final long invoiceHeroGradientStart;
    public final long itemsCardTitleDivider;
    public final long kitchenNoteBannerBg;
    public final long kitchenNoteText;
    public final long kotHeaderBg;
    public final long kotHeaderRule;
    public final long labelText;
    public final long modifierText;
    public final long namedCustomerAvatarBg;
    public final long namedCustomerAvatarBorder;
    public final long paidPillBg;
    public final long paidPillBorder;
    public final long paidPillText;
    public final long perItemPriceText;
    /**
     * orderStatus is the only member that is not a color. equals checks it separately rather than
     * through x_2.d, and toString prints it through its own toString.
     */
    public final ArticlesPopularCollector orderStatus = new ArticlesPopularCollector();
    /**
     * This initializer and those down to zigzagColor run before the constructor body. qtyBoxBg is
     * given the same literal that the constructor uses for kotHeaderBg.
     */
    public final long qtyBoxBg = ColorKt.Color(4294572795L);
    public final long qtyBoxBorder = ColorKt.Color(4294309365L);
    public final long secondaryText = ColorKt.Color(4281743163L);
    public final long rowDivider = ColorKt.Color(4294309882L);
    public final long subtitleDotColor = ColorKt.Color(2149852717L);
    public final long totalBandBg = ColorKt.Color(219784042);
    public final long voidReasonRed = ColorKt.Color(4293085241L);
    public final long voidShowDetailsUnderline = ColorKt.Color(4288389298L);
    /**
     * zigzagColor uses the same literal that the constructor gives namedCustomerAvatarBg, so the
     * two compare equal.
     */
    public final long zigzagColor = ColorKt.Color(4294179832L);

    /**
     * Each color is built from a literal through ColorKt.Color. Some literals are written without
     * the L suffix, because they fit in an int.
     */
    public TransactionDetailsColors() {
        this.invoiceHeroGradientStart = ColorKt.Color(4293984240L);
        this.invoiceHeroDot = ColorKt.Color(1305998568);
        this.heroPageBackground = ColorKt.Color(4294244090L);
        this.heroHalftoneDot = ColorKt.Color(4289708758L);
        this.closedPillBg = ColorKt.Color(436799754);
        this.closedPillText = ColorKt.Color(4278782218L);
        this.paidPillBg = ColorKt.Color(436240896);
        this.paidPillBorder = ColorKt.Color(637567488);
        this.paidPillText = ColorKt.Color(4278223360L);
        this.brandGreen = ColorKt.Color(4279870314L);
        this.conflictBannerBorder = ColorKt.Color(4294429638L);
        this.conflictBannerText = ColorKt.Color(4293210912L);
        this.cardBorder = ColorKt.Color(4293915124L);
        this.cardShadow = ColorKt.Color(439762250);
        this.itemsCardTitleDivider = ColorKt.Color(4294112759L);
        this.kotHeaderRule = ColorKt.Color(4293586930L);
        this.kotHeaderBg = ColorKt.Color(4294572795L);
        this.kitchenNoteBannerBg = ColorKt.Color(4293326329L);
        this.kitchenNoteText = ColorKt.Color(4281940283L);
        this.perItemPriceText = ColorKt.Color(4283191916L);
        this.modifierText = ColorKt.Color(4284046176L);
        this.labelText = ColorKt.Color(4284704107L);
        this.cardLabelText = ColorKt.Color(4282863970L);
        this.namedCustomerAvatarBorder = ColorKt.Color(4292669159L);
        this.namedCustomerAvatarBg = ColorKt.Color(4294179832L);
        this.customerInitialsText = ColorKt.Color(4284132493L);
        this.customerAvatarBg = ColorKt.Color(4294047225L);
    }

    /**
     * Every color used in equals is folded in here too, which keeps equal instances hashing equal.
     * A field added to equals but not here would still hash consistently, while a field hashed
     * here but not compared in equals would break the hash contract.
     */
    @Override
    public final int hashCode() {
        int stable = x_2.j;
        // Fields are folded into the hash in declaration order with 31 as multiplier
        int head = a_2.e(this.paidPillText, a_2.e(this.paidPillBorder, a_2.e(this.paidPillBg, a_2.e(this.closedPillText, a_2.e(this.closedPillBg, a_2.e(this.heroHalftoneDot, a_2.e(this.subtitleDotColor, a_2.e(this.heroPageBackground, a_2.e(this.invoiceHeroDot, Long.hashCode(this.invoiceHeroGradientStart) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31);
        // orderStatus is added to the running head value before the multiply by 31, then
        // brandGreen through kitchenNoteText follow. This is the same position orderStatus holds
        // in equals and toString.
        int middle = a_2.e(this.kitchenNoteText, a_2.e(this.kitchenNoteBannerBg, a_2.e(this.kotHeaderBg, a_2.e(this.kotHeaderRule, a_2.e(this.rowDivider, a_2.e(this.itemsCardTitleDivider, a_2.e(this.cardShadow, a_2.e(this.cardBorder, a_2.e(this.conflictBannerText, a_2.e(this.conflictBannerBorder, a_2.e(this.zigzagColor, a_2.e(this.totalBandBg, a_2.e(this.brandGreen, (this.orderStatus.hashCode() + head) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
        // This is the last batch, qtyBoxBg through customerInitialsText. Like orderStatus,
        // qtyBoxBg is added to the previous total before its multiply rather than passed to a_2.e.
        int e = a_2.e(this.customerInitialsText, a_2.e(this.namedCustomerAvatarBg, a_2.e(this.namedCustomerAvatarBorder, a_2.e(this.voidShowDetailsUnderline, a_2.e(this.voidReasonRed, a_2.e(this.cardLabelText, a_2.e(this.labelText, a_2.e(this.modifierText, a_2.e(this.perItemPriceText, a_2.e(this.secondaryText, a_2.e(this.qtyBoxBorder, (Long.hashCode(this.qtyBoxBg) + middle) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
        // The final field is added without a trailing multiply by 31.
        return Long.hashCode(this.customerAvatarBg) + e;
    }

    /**
     * Produces "TransactionDetailsColors(name=value, ...)" with every color formatted through
     * x_2.j and orderStatus through its own toString. The output closes with ")".
     */
    @Override
    public final String toString() {
        String invoiceHeroGradientStartString = x_2.j(this.invoiceHeroGradientStart);
        String invoiceHeroDotString = x_2.j(this.invoiceHeroDot);
        String heroPageBackgroundString = x_2.j(this.heroPageBackground);
        String subtitleDotColorString = x_2.j(this.subtitleDotColor);
        String heroHalftoneDotString = x_2.j(this.heroHalftoneDot);
        String closedPillBgString = x_2.j(this.closedPillBg);
        String closedPillTextString = x_2.j(this.closedPillText);
        String paidPillBgString = x_2.j(this.paidPillBg);
        String paidPillBorderString = x_2.j(this.paidPillBorder);
        String paidPillTextString = x_2.j(this.paidPillText);
        String brandGreenString = x_2.j(this.brandGreen);
        String totalBandBgString = x_2.j(this.totalBandBg);
        String zigzagColorString = x_2.j(this.zigzagColor);
        String conflictBannerBorderString = x_2.j(this.conflictBannerBorder);
        String conflictBannerTextString = x_2.j(this.conflictBannerText);
        String cardBorderString = x_2.j(this.cardBorder);
        String cardShadowString = x_2.j(this.cardShadow);
        String itemsCardTitleDividerString = x_2.j(this.itemsCardTitleDivider);
        String rowDividerString = x_2.j(this.rowDivider);
        String kotHeaderRuleString = x_2.j(this.kotHeaderRule);
        String kotHeaderBgString = x_2.j(this.kotHeaderBg);
        String kitchenNoteBannerBgString = x_2.j(this.kitchenNoteBannerBg);
        String kitchenNoteTextString = x_2.j(this.kitchenNoteText);
        String qtyBoxBgString = x_2.j(this.qtyBoxBg);
        String qtyBoxBorderString = x_2.j(this.qtyBoxBorder);
        String secondaryTextString = x_2.j(this.secondaryText);
        String perItemPriceTextString = x_2.j(this.perItemPriceText);
        String modifierTextString = x_2.j(this.modifierText);
        String labelTextString = x_2.j(this.labelText);
        String cardLabelTextString = x_2.j(this.cardLabelText);
        String voidReasonRedString = x_2.j(this.voidReasonRed);
        String voidShowDetailsUnderlineString = x_2.j(this.voidShowDetailsUnderline);
        String namedCustomerAvatarBorderString = x_2.j(this.namedCustomerAvatarBorder);
        String namedCustomerAvatarBgString = x_2.j(this.namedCustomerAvatarBg);
        String customerInitialsTextString = x_2.j(this.customerInitialsText);
        String customerAvatarBgString = x_2.j(this.customerAvatarBg);
        // The builder starts with the class name, the first label and value, the second label and
        // value, and the third label still waiting for its value.
        StringBuilder builder = SqlBuilder.start("TransactionDetailsColors(invoiceHeroGradientStart=", invoiceHeroGradientStartString, ", invoiceHeroDot=", invoiceHeroDotString, ", heroPageBackground=");
        // Each call receives the value that completes the previous label, then the next label and
        // value, then the label after that. The value and label passed in must stay paired in this
        // chain.
        com.zoho.desk.platform.proto.a_2.C(builder, heroPageBackgroundString, ", subtitleDotColor=", subtitleDotColorString, ", heroHalftoneDot=");
        com.zoho.desk.platform.proto.a_2.C(builder, heroHalftoneDotString, ", closedPillBg=", closedPillBgString, ", closedPillText=");
        com.zoho.desk.platform.proto.a_2.C(builder, closedPillTextString, ", paidPillBg=", paidPillBgString, ", paidPillBorder=");
        // This call ends on the orderStatus label, so the next append must be orderStatus itself.
        com.zoho.desk.platform.proto.a_2.C(builder, paidPillBorderString, ", paidPillText=", paidPillTextString, ", orderStatus=");
        builder.append(this.orderStatus);
        builder.append(", brandGreen=");
        builder.append(brandGreenString);
        // The totalBandBg label is appended on its own here, and its value is the first argument
        // of the next call.
        builder.append(", totalBandBg=");
        com.zoho.desk.platform.proto.a_2.C(builder, totalBandBgString, ", zigzagColor=", zigzagColorString, ", conflictBannerBorder=");
        com.zoho.desk.platform.proto.a_2.C(builder, conflictBannerBorderString, ", conflictBannerText=", conflictBannerTextString, ", cardBorder=");
        com.zoho.desk.platform.proto.a_2.C(builder, cardBorderString, ", cardShadow=", cardShadowString, ", itemsCardTitleDivider=");
        com.zoho.desk.platform.proto.a_2.C(builder, itemsCardTitleDividerString, ", rowDivider=", rowDividerString, ", kotHeaderRule=");
        com.zoho.desk.platform.proto.a_2.C(builder, kotHeaderRuleString, ", kotHeaderBg=", kotHeaderBgString, ", kitchenNoteBannerBg=");
        com.zoho.desk.platform.proto.a_2.C(builder, kitchenNoteBannerBgString, ", kitchenNoteText=", kitchenNoteTextString, ", qtyBoxBg=");
        com.zoho.desk.platform.proto.a_2.C(builder, qtyBoxBgString, ", qtyBoxBorder=", qtyBoxBorderString, ", secondaryText=");
        com.zoho.desk.platform.proto.a_2.C(builder, secondaryTextString, ", perItemPriceText=", perItemPriceTextString, ", modifierText=");
        com.zoho.desk.platform.proto.a_2.C(builder, modifierTextString, ", labelText=", labelTextString, ", cardLabelText=");
        com.zoho.desk.platform.proto.a_2.C(builder, cardLabelTextString, ", voidReasonRed=", voidReasonRedString, ", voidShowDetailsUnderline=");
        com.zoho.desk.platform.proto.a_2.C(builder, voidShowDetailsUnderlineString, ", namedCustomerAvatarBorder=", namedCustomerAvatarBorderString, ", namedCustomerAvatarBg=");
        com.zoho.desk.platform.proto.a_2.C(builder, namedCustomerAvatarBgString, ", customerInitialsText=", customerInitialsTextString, ", customerAvatarBg=");
        // customerAvatarBg closes the chain; the closing parenthesis is appended after it.
        return SqlBuilder.finish(builder, customerAvatarBgString, ")");
    }

    /**
     * Colors are compared with x_2.d. orderStatus is compared through Intrinsics.areEqual, which
     * also handles null on either side.
     */
    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once without comparing any fields.
        if (this == obj) {
            return true;
        }
        // A null obj fails instanceof and returns false here.
        if (!(obj instanceof TransactionDetailsColors)) {
            return false;
        }
        TransactionDetailsColors transactionDetailsColors = (TransactionDetailsColors) obj;
        // Comparison stops at the first field that differs, working in the same order used by
        // hashCode and toString.
        return x_2.d(this.invoiceHeroGradientStart, transactionDetailsColors.invoiceHeroGradientStart) && x_2.d(this.invoiceHeroDot, transactionDetailsColors.invoiceHeroDot) && x_2.d(this.heroPageBackground, transactionDetailsColors.heroPageBackground) && x_2.d(this.subtitleDotColor, transactionDetailsColors.subtitleDotColor) && x_2.d(this.heroHalftoneDot, transactionDetailsColors.heroHalftoneDot) && x_2.d(this.closedPillBg, transactionDetailsColors.closedPillBg) && x_2.d(this.closedPillText, transactionDetailsColors.closedPillText) && x_2.d(this.paidPillBg, transactionDetailsColors.paidPillBg) && x_2.d(this.paidPillBorder, transactionDetailsColors.paidPillBorder) && x_2.d(this.paidPillText, transactionDetailsColors.paidPillText) && Intrinsics.areEqual(this.orderStatus, transactionDetailsColors.orderStatus) && x_2.d(this.brandGreen, transactionDetailsColors.brandGreen) && x_2.d(this.totalBandBg, transactionDetailsColors.totalBandBg) && x_2.d(this.zigzagColor, transactionDetailsColors.zigzagColor) && x_2.d(this.conflictBannerBorder, transactionDetailsColors.conflictBannerBorder) && x_2.d(this.conflictBannerText, transactionDetailsColors.conflictBannerText) && x_2.d(this.cardBorder, transactionDetailsColors.cardBorder) && x_2.d(this.cardShadow, transactionDetailsColors.cardShadow) && x_2.d(this.itemsCardTitleDivider, transactionDetailsColors.itemsCardTitleDivider) && x_2.d(this.rowDivider, transactionDetailsColors.rowDivider) && x_2.d(this.kotHeaderRule, transactionDetailsColors.kotHeaderRule) && x_2.d(this.kotHeaderBg, transactionDetailsColors.kotHeaderBg) && x_2.d(this.kitchenNoteBannerBg, transactionDetailsColors.kitchenNoteBannerBg) && x_2.d(this.kitchenNoteText, transactionDetailsColors.kitchenNoteText) && x_2.d(this.qtyBoxBg, transactionDetailsColors.qtyBoxBg) && x_2.d(this.qtyBoxBorder, transactionDetailsColors.qtyBoxBorder) && x_2.d(this.secondaryText, transactionDetailsColors.secondaryText) && x_2.d(this.perItemPriceText, transactionDetailsColors.perItemPriceText) && x_2.d(this.modifierText, transactionDetailsColors.modifierText) && x_2.d(this.labelText, transactionDetailsColors.labelText) && x_2.d(this.cardLabelText, transactionDetailsColors.cardLabelText) && x_2.d(this.voidReasonRed, transactionDetailsColors.voidReasonRed) && x_2.d(this.voidShowDetailsUnderline, transactionDetailsColors.voidShowDetailsUnderline) && x_2.d(this.namedCustomerAvatarBorder, transactionDetailsColors.namedCustomerAvatarBorder) && x_2.d(this.namedCustomerAvatarBg, transactionDetailsColors.namedCustomerAvatarBg) && x_2.d(this.customerInitialsText, transactionDetailsColors.customerInitialsText) && x_2.d(this.customerAvatarBg, transactionDetailsColors.customerAvatarBg);
    }
}
