/*
 * Holds an immutable theme palette in which each scalar token is a long color value and each
 * grouped token is a reference to a separate color holder class. The constructor fills every field
 * once, in the same order the fields are declared. copy builds a new palette by taking each of
 * nineteen tokens either from a caller argument or from a source instance, as bit masks decide,
 * and carrying all other tokens over from the source. equals, hashCode and toString all walk the
 * tokens in constructor order: long tokens go through x_2.d for comparison and x_2.j for text,
 * grouped tokens through Objects.equals and their own hashCode and toString.
 */
package com.rennero.library.common;

import androidx.compose.ui.graphics.x_2;
import java.util.Objects;

/**
 * Theme color tokens. Every single color is held as a packed color value; grouped tokens are held
 * in their own color classes.
 */
public final class MessagesUtil {

  /**
   * All fields are public and final, so a palette never changes after construction and a variant
   * must be made with copy or the constructor. Their declaration order matches the constructor's
   * parameter order exactly. copy's mask bits are numbered by that order, so moving, adding or
   * removing a field shifts the bit of every later token.
   */
  public final long colorAccent;

  public final long colorControlActivated;
  public final long colorOnPrimary;
  public final long colorOnPrimaryDisabled;

  public final long colorPrimary;
  public final long white;
  public final long black;
  public final long error;

  public final long darkerLightGrey;
  public final long darkGrey;
  public final long lightGrey;

  public final long focusedIndicator;
  public final long textColorHighlight;
  public final long unfocusedIndicator;

  public final long sectionDivider;

  public final long arrowColor;

  public final long timePickerDialColor;
  public final long timePickerHeaderColor;

  public final long loginLightGrey;
  public final long multiSelectContentColor;

  public final long hintColor;
  public final long greyColor;

  public final long defaultAccentColor;

  public final long greyCardBackground;
  public final long cardShadowColor;

  public final long errorBackground;
  public final long errorTint;
  public final long errorBannerTint;

  public final long loyaltyColor;
  public final long loyaltyNameBackgroundGradientStart;

  public final long amountTextHintColor;
  public final long amountTextColor;

  public final long suggestionButtonBgColor;

  public final long greyShimmerBgColor;
  public final long greyShimmerBgLiteColor;

  public final long pageBackgroundColor;

  public final long keyboardBackgroundColor;

  public final long greyTextColor;

  public final long horizontalDividerColor;

  public final long horizontalDividerColorLite;

  public final long outstandingAmountColor;

  public final long creditsAmountColor;

  public final long lightBlackTextColor;

  public final long backgroundGreyColor;

  public final long grayBlue;

  public final long neutralGray;

  public final long secondaryButtonBorderColor;

  public final long bottomBarDividerColor;

  public final long grey100;

  public final long grey200;

  public final long darkGrey900;

  public final long lightGrey50;

  public final long paleYellow;

  public final long mediumDarkGrey;

  public final long softGrey;

  public final long lightSteelBlue;

  public final long surfaceGrey;

  public final long goldenYellow;

  public final long slateGray;

  public final long charcoal;

  public final long strokeColor;

  public final long outlineButtonFillColor;

  public final long dividerGray;

  public final long kioskCtaBackground;

  public final long successGreen;

  public final long chipTextColor;

  public final long itemSelectionBackground;

  /**
   * First grouped token, sitting among the long tokens at zero-based constructor position 67,
   * which is why copy controls it with bit 0x8 of mask2 (67 - 64 = 3). Its hashCode is called
   * directly, so a null here makes MessagesUtil.hashCode throw NullPointerException.
   */
  public final TabColors tabColors;

  public final long addToCartBorderColor;

  public final long addToCartActiveBgColor;

  public final long menuItemDividerColor;

  public final long profileNameColor;

  public final long profileLogoBorderColor;

  public final long helpButtonBorderColor;

  public final long closeButtonBorderColor;

  public final long navigationCardShadowColor;

  public final long foregroundTextColor;

  public final long productPlaceholderBg;

  public final long productPlaceholderText;

  /**
   * This and the three grouped tokens after it are never parameters of copy and are always carried
   * over from the source palette. Like every grouped token, each must be non-null for hashCode to
   * succeed, since hashCode calls their hashCode without a null check.
   */
  public final ShimmerColors shimmerColors;

  public final CardColors card;

  public final TransactionDetailsColors transactionDetails;

  public final TableServiceColors tableService;

  /**
   * A plain long token placed between grouped tokens, at constructor position 83, which copy
   * always takes from the source.
   */
  public final long placeHolderColor;

  /**
   * The only grouped token besides tabColors that copy can replace; it sits at constructor
   * position 84, so its mask2 bit is 1 << 20 = 0x100000.
   */
  public final JoinOrgColors joinOrg;

  public final ProductCardColors productCard;

  public final MenuSectionColors menuSection;

  public MessagesUtil(
      long colorAccent,
      long colorControlActivated,
      long colorOnPrimary,
      long colorOnPrimaryDisabled,
      long colorPrimary,
      long white,
      long black,
      long error,
      long darkerLightGrey,
      long darkGrey,
      long lightGrey,
      long focusedIndicator,
      long textColorHighlight,
      long unfocusedIndicator,
      long sectionDivider,
      long arrowColor,
      long timePickerDialColor,
      long timePickerHeaderColor,
      long loginLightGrey,
      long multiSelectContentColor,
      long hintColor,
      long greyColor,
      long defaultAccentColor,
      long greyCardBackground,
      long cardShadowColor,
      long errorBackground,
      long errorTint,
      long errorBannerTint,
      long loyaltyColor,
      long loyaltyNameBackgroundGradientStart,
      long amountTextHintColor,
      long amountTextColor,
      long suggestionButtonBgColor,
      long greyShimmerBgColor,
      long greyShimmerBgLiteColor,
      long pageBackgroundColor,
      long keyboardBackgroundColor,
      long greyTextColor,
      long horizontalDividerColor,
      long horizontalDividerColorLite,
      long outstandingAmountColor,
      long creditsAmountColor,
      long lightBlackTextColor,
      long backgroundGreyColor,
      long grayBlue,
      long neutralGray,
      long secondaryButtonBorderColor,
      long bottomBarDividerColor,
      long grey100,
      long grey200,
      long darkGrey900,
      long lightGrey50,
      long paleYellow,
      long mediumDarkGrey,
      long softGrey,
      long lightSteelBlue,
      long surfaceGrey,
      long goldenYellow,
      long slateGray,
      long charcoal,
      long strokeColor,
      long outlineButtonFillColor,
      long dividerGray,
      long kioskCtaBackground,
      long successGreen,
      long chipTextColor,
      long itemSelectionBackground,
      TabColors tabColors,
      long addToCartBorderColor,
      long addToCartActiveBgColor,
      long menuItemDividerColor,
      long profileNameColor,
      long profileLogoBorderColor,
      long helpButtonBorderColor,
      long closeButtonBorderColor,
      long navigationCardShadowColor,
      long foregroundTextColor,
      long productPlaceholderBg,
      long productPlaceholderText,
      ShimmerColors shimmerColors,
      CardColors card,
      TransactionDetailsColors transactionDetails,
      TableServiceColors tableService,
      long placeHolderColor,
      JoinOrgColors joinOrg,
      ProductCardColors productCard,
      MenuSectionColors menuSection) {
    // Each parameter is assigned to the field of the same name with no validation. Grouped tokens
    // are stored as the references passed in, so a null argument is accepted here and fails only
    // later, in hashCode.
    this.colorAccent = colorAccent;
    this.colorControlActivated = colorControlActivated;
    this.colorOnPrimary = colorOnPrimary;
    this.colorOnPrimaryDisabled = colorOnPrimaryDisabled;
    this.colorPrimary = colorPrimary;
    this.white = white;
    this.black = black;
    this.error = error;
    this.darkerLightGrey = darkerLightGrey;
    this.darkGrey = darkGrey;
    this.lightGrey = lightGrey;
    this.focusedIndicator = focusedIndicator;
    this.textColorHighlight = textColorHighlight;
    this.unfocusedIndicator = unfocusedIndicator;
    this.sectionDivider = sectionDivider;
    this.arrowColor = arrowColor;
    this.timePickerDialColor = timePickerDialColor;
    this.timePickerHeaderColor = timePickerHeaderColor;
    this.loginLightGrey = loginLightGrey;
    this.multiSelectContentColor = multiSelectContentColor;
    this.hintColor = hintColor;
    this.greyColor = greyColor;
    this.defaultAccentColor = defaultAccentColor;
    this.greyCardBackground = greyCardBackground;
    this.cardShadowColor = cardShadowColor;
    this.errorBackground = errorBackground;
    this.errorTint = errorTint;
    this.errorBannerTint = errorBannerTint;
    this.loyaltyColor = loyaltyColor;
    this.loyaltyNameBackgroundGradientStart = loyaltyNameBackgroundGradientStart;
    this.amountTextHintColor = amountTextHintColor;
    this.amountTextColor = amountTextColor;
    this.suggestionButtonBgColor = suggestionButtonBgColor;
    this.greyShimmerBgColor = greyShimmerBgColor;
    this.greyShimmerBgLiteColor = greyShimmerBgLiteColor;
    this.pageBackgroundColor = pageBackgroundColor;
    this.keyboardBackgroundColor = keyboardBackgroundColor;
    this.greyTextColor = greyTextColor;
    this.horizontalDividerColor = horizontalDividerColor;
    this.horizontalDividerColorLite = horizontalDividerColorLite;
    this.outstandingAmountColor = outstandingAmountColor;
    this.creditsAmountColor = creditsAmountColor;
    this.lightBlackTextColor = lightBlackTextColor;
    this.backgroundGreyColor = backgroundGreyColor;
    this.grayBlue = grayBlue;
    this.neutralGray = neutralGray;
    this.secondaryButtonBorderColor = secondaryButtonBorderColor;
    this.bottomBarDividerColor = bottomBarDividerColor;
    this.grey100 = grey100;
    this.grey200 = grey200;
    this.darkGrey900 = darkGrey900;
    this.lightGrey50 = lightGrey50;
    this.paleYellow = paleYellow;
    this.mediumDarkGrey = mediumDarkGrey;
    this.softGrey = softGrey;
    this.lightSteelBlue = lightSteelBlue;
    this.surfaceGrey = surfaceGrey;
    this.goldenYellow = goldenYellow;
    this.slateGray = slateGray;
    this.charcoal = charcoal;
    this.strokeColor = strokeColor;
    this.outlineButtonFillColor = outlineButtonFillColor;
    this.dividerGray = dividerGray;
    this.kioskCtaBackground = kioskCtaBackground;
    this.successGreen = successGreen;
    this.chipTextColor = chipTextColor;
    this.itemSelectionBackground = itemSelectionBackground;
    // Stored in the same slot the parameter list uses, between itemSelectionBackground and
    // addToCartBorderColor, which keeps positional callers such as copy aligned.
    this.tabColors = tabColors;
    this.addToCartBorderColor = addToCartBorderColor;
    this.addToCartActiveBgColor = addToCartActiveBgColor;
    this.menuItemDividerColor = menuItemDividerColor;
    this.profileNameColor = profileNameColor;
    this.profileLogoBorderColor = profileLogoBorderColor;
    this.helpButtonBorderColor = helpButtonBorderColor;
    this.closeButtonBorderColor = closeButtonBorderColor;
    this.navigationCardShadowColor = navigationCardShadowColor;
    this.foregroundTextColor = foregroundTextColor;
    this.productPlaceholderBg = productPlaceholderBg;
    this.productPlaceholderText = productPlaceholderText;
    this.shimmerColors = shimmerColors;
    this.card = card;
    this.transactionDetails = transactionDetails;
    this.tableService = tableService;
    this.placeHolderColor = placeHolderColor;
    this.joinOrg = joinOrg;
    this.productCard = productCard;
    // Last assignment; after the constructor returns, no code in this class writes a field again.
    this.menuSection = menuSection;
  }

  /**
   * Copy with overrides. A set bit in the masks makes the matching argument fall back to the
   * value of {@code colors}; all tokens without an argument are taken from {@code colors}.
   */
  public static MessagesUtil copy(
      MessagesUtil colors,
      long colorAccent,
      long colorControlActivated,
      long colorOnPrimary,
      long colorPrimary,
      long error,
      long focusedIndicator,
      long textColorHighlight,
      long timePickerHeaderColor,
      long errorBackground,
      long bottomBarDividerColor,
      long darkGrey900,
      long chipTextColor,
      long itemSelectionBackground,
      TabColors tabColors,
      long addToCartBorderColor,
      long addToCartActiveBgColor,
      long productPlaceholderBg,
      long productPlaceholderText,
      JoinOrgColors joinOrg,
      int mask0,
      int mask1,
      int mask2) {
    // Bit k of mask0 controls zero-based constructor position k, bit k of mask1 controls position
    // 32 + k, and bit k of mask2 controls position 64 + k. For example, colorPrimary is position 4
    // and uses 0x10 in mask0, bottomBarDividerColor is position 47 and uses 0x8000 in mask1 (47 -
    // 32 = 15), and productPlaceholderBg is position 77 and uses 0x2000 in mask2 (77 - 64 = 13).
    // Bits for positions that have no argument, such as 0x8 in mask0 for colorOnPrimaryDisabled,
    // are never read. Passing all three masks as 0 uses every argument. Passing mask0 as
    // 0xFFFFFFEF and the other two as -1 changes only colorPrimary. Passing all masks as -1
    // returns a palette equal to the source. A null argument for tabColors or joinOrg with its bit
    // clear ends up in the new palette unchecked.
    return new MessagesUtil((mask0 & 0x1) != 0 ? colors.colorAccent : colorAccent,
        (mask0 & 0x2) != 0 ? colors.colorControlActivated : colorControlActivated,
        (mask0 & 0x4) != 0 ? colors.colorOnPrimary : colorOnPrimary,
        colors.colorOnPrimaryDisabled,
        (mask0 & 0x10) != 0 ? colors.colorPrimary : colorPrimary,
        colors.white,
        colors.black,
        (mask0 & 0x80) != 0 ? colors.error : error,
        colors.darkerLightGrey,
        colors.darkGrey,
        colors.lightGrey,
        (mask0 & 0x800) != 0 ? colors.focusedIndicator : focusedIndicator,
        (mask0 & 0x1000) != 0 ? colors.textColorHighlight : textColorHighlight,
        colors.unfocusedIndicator,
        colors.sectionDivider,
        colors.arrowColor,
        colors.timePickerDialColor,
        (mask0 & 0x20000) != 0 ? colors.timePickerHeaderColor : timePickerHeaderColor,
        colors.loginLightGrey,
        colors.multiSelectContentColor,
        colors.hintColor,
        colors.greyColor,
        colors.defaultAccentColor,
        colors.greyCardBackground,
        colors.cardShadowColor,
        (mask0 & 0x2000000) != 0 ? colors.errorBackground : errorBackground,
        colors.errorTint,
        colors.errorBannerTint,
        colors.loyaltyColor,
        colors.loyaltyNameBackgroundGradientStart,
        colors.amountTextHintColor,
        colors.amountTextColor,
        colors.suggestionButtonBgColor,
        colors.greyShimmerBgColor,
        colors.greyShimmerBgLiteColor,
        colors.pageBackgroundColor,
        colors.keyboardBackgroundColor,
        colors.greyTextColor,
        colors.horizontalDividerColor,
        colors.horizontalDividerColorLite,
        colors.outstandingAmountColor,
        colors.creditsAmountColor,
        colors.lightBlackTextColor,
        colors.backgroundGreyColor,
        colors.grayBlue,
        colors.neutralGray,
        colors.secondaryButtonBorderColor,
        (mask1 & 0x8000) != 0 ? colors.bottomBarDividerColor : bottomBarDividerColor,
        colors.grey100,
        colors.grey200,
        (mask1 & 0x40000) != 0 ? colors.darkGrey900 : darkGrey900,
        colors.lightGrey50,
        colors.paleYellow,
        colors.mediumDarkGrey,
        colors.softGrey,
        colors.lightSteelBlue,
        colors.surfaceGrey,
        colors.goldenYellow,
        colors.slateGray,
        colors.charcoal,
        colors.strokeColor,
        colors.outlineButtonFillColor,
        colors.dividerGray,
        colors.kioskCtaBackground,
        colors.successGreen,
        (mask2 & 0x2) != 0 ? colors.chipTextColor : chipTextColor,
        (mask2 & 0x4) != 0 ? colors.itemSelectionBackground : itemSelectionBackground,
        (mask2 & 0x8) != 0 ? colors.tabColors : tabColors,
        (mask2 & 0x10) != 0 ? colors.addToCartBorderColor : addToCartBorderColor,
        (mask2 & 0x20) != 0 ? colors.addToCartActiveBgColor : addToCartActiveBgColor,
        colors.menuItemDividerColor,
        colors.profileNameColor,
        colors.profileLogoBorderColor,
        colors.helpButtonBorderColor,
        colors.closeButtonBorderColor,
        colors.navigationCardShadowColor,
        colors.foregroundTextColor,
        (mask2 & 0x2000) != 0 ? colors.productPlaceholderBg : productPlaceholderBg,
        (mask2 & 0x4000) != 0 ? colors.productPlaceholderText : productPlaceholderText,
        colors.shimmerColors,
        colors.card,
        colors.transactionDetails,
        colors.tableService,
        colors.placeHolderColor,
        (mask2 & 0x100000) != 0 ? colors.joinOrg : joinOrg,
        colors.productCard,
        colors.menuSection);
  }

  /**
   * Two palettes are equal when every token matches pairwise in constructor order. The method
   * stops at the first mismatch, so changing the order of checks changes only speed, not the
   * result. The class and method are final, so subclasses cannot make this comparison asymmetric.
   */
  @Override
  public final boolean equals(Object other) {
    // A palette compared with itself is equal without walking any tokens.
    if (this == other) return true;
    // instanceof is false for null as well as for unrelated types, so both cases return false here
    // before any field is read.
    if (!(other instanceof MessagesUtil)) return false;
    MessagesUtil that = (MessagesUtil) other;
    // Each long token is compared through x_2.d instead of ==, so what counts as a match for a
    // color token is whatever x_2.d decides. hashCode below hashes the raw long bits, so it stays
    // consistent with equals only while x_2.d treats just equal raw values as matching.
    if (!x_2.d(this.colorAccent, that.colorAccent)) return false;
    if (!x_2.d(this.colorControlActivated, that.colorControlActivated)) return false;
    if (!x_2.d(this.colorOnPrimary, that.colorOnPrimary)) return false;
    if (!x_2.d(this.colorOnPrimaryDisabled, that.colorOnPrimaryDisabled)) return false;
    if (!x_2.d(this.colorPrimary, that.colorPrimary)) return false;
    if (!x_2.d(this.white, that.white)) return false;
    if (!x_2.d(this.black, that.black)) return false;
    if (!x_2.d(this.error, that.error)) return false;
    if (!x_2.d(this.darkerLightGrey, that.darkerLightGrey)) return false;
    if (!x_2.d(this.darkGrey, that.darkGrey)) return false;
    if (!x_2.d(this.lightGrey, that.lightGrey)) return false;
    if (!x_2.d(this.focusedIndicator, that.focusedIndicator)) return false;
    if (!x_2.d(this.textColorHighlight, that.textColorHighlight)) return false;
    if (!x_2.d(this.unfocusedIndicator, that.unfocusedIndicator)) return false;
    if (!x_2.d(this.sectionDivider, that.sectionDivider)) return false;
    if (!x_2.d(this.arrowColor, that.arrowColor)) return false;
    if (!x_2.d(this.timePickerDialColor, that.timePickerDialColor)) return false;
    if (!x_2.d(this.timePickerHeaderColor, that.timePickerHeaderColor)) return false;
    if (!x_2.d(this.loginLightGrey, that.loginLightGrey)) return false;
    if (!x_2.d(this.multiSelectContentColor, that.multiSelectContentColor)) return false;
    if (!x_2.d(this.hintColor, that.hintColor)) return false;
    if (!x_2.d(this.greyColor, that.greyColor)) return false;
    if (!x_2.d(this.defaultAccentColor, that.defaultAccentColor)) return false;
    if (!x_2.d(this.greyCardBackground, that.greyCardBackground)) return false;
    if (!x_2.d(this.cardShadowColor, that.cardShadowColor)) return false;
    if (!x_2.d(this.errorBackground, that.errorBackground)) return false;
    if (!x_2.d(this.errorTint, that.errorTint)) return false;
    if (!x_2.d(this.errorBannerTint, that.errorBannerTint)) return false;
    if (!x_2.d(this.loyaltyColor, that.loyaltyColor)) return false;
    // Written as a block only because the line is long; it checks a token exactly like its
    // neighbours do.
    if (!x_2.d(this.loyaltyNameBackgroundGradientStart, that.loyaltyNameBackgroundGradientStart)) {
      return false;
    }
    if (!x_2.d(this.amountTextHintColor, that.amountTextHintColor)) return false;
    if (!x_2.d(this.amountTextColor, that.amountTextColor)) return false;
    if (!x_2.d(this.suggestionButtonBgColor, that.suggestionButtonBgColor)) return false;
    if (!x_2.d(this.greyShimmerBgColor, that.greyShimmerBgColor)) return false;
    if (!x_2.d(this.greyShimmerBgLiteColor, that.greyShimmerBgLiteColor)) return false;
    if (!x_2.d(this.pageBackgroundColor, that.pageBackgroundColor)) return false;
    if (!x_2.d(this.keyboardBackgroundColor, that.keyboardBackgroundColor)) return false;
    if (!x_2.d(this.greyTextColor, that.greyTextColor)) return false;
    if (!x_2.d(this.horizontalDividerColor, that.horizontalDividerColor)) return false;
    if (!x_2.d(this.horizontalDividerColorLite, that.horizontalDividerColorLite)) return false;
    if (!x_2.d(this.outstandingAmountColor, that.outstandingAmountColor)) return false;
    if (!x_2.d(this.creditsAmountColor, that.creditsAmountColor)) return false;
    if (!x_2.d(this.lightBlackTextColor, that.lightBlackTextColor)) return false;
    if (!x_2.d(this.backgroundGreyColor, that.backgroundGreyColor)) return false;
    if (!x_2.d(this.grayBlue, that.grayBlue)) return false;
    if (!x_2.d(this.neutralGray, that.neutralGray)) return false;
    if (!x_2.d(this.secondaryButtonBorderColor, that.secondaryButtonBorderColor)) return false;
    if (!x_2.d(this.bottomBarDividerColor, that.bottomBarDividerColor)) return false;
    if (!x_2.d(this.grey100, that.grey100)) return false;
    if (!x_2.d(this.grey200, that.grey200)) return false;
    if (!x_2.d(this.darkGrey900, that.darkGrey900)) return false;
    if (!x_2.d(this.lightGrey50, that.lightGrey50)) return false;
    if (!x_2.d(this.paleYellow, that.paleYellow)) return false;
    if (!x_2.d(this.mediumDarkGrey, that.mediumDarkGrey)) return false;
    if (!x_2.d(this.softGrey, that.softGrey)) return false;
    if (!x_2.d(this.lightSteelBlue, that.lightSteelBlue)) return false;
    if (!x_2.d(this.surfaceGrey, that.surfaceGrey)) return false;
    if (!x_2.d(this.goldenYellow, that.goldenYellow)) return false;
    if (!x_2.d(this.slateGray, that.slateGray)) return false;
    if (!x_2.d(this.charcoal, that.charcoal)) return false;
    if (!x_2.d(this.strokeColor, that.strokeColor)) return false;
    if (!x_2.d(this.outlineButtonFillColor, that.outlineButtonFillColor)) return false;
    if (!x_2.d(this.dividerGray, that.dividerGray)) return false;
    if (!x_2.d(this.kioskCtaBackground, that.kioskCtaBackground)) return false;
    if (!x_2.d(this.successGreen, that.successGreen)) return false;
    if (!x_2.d(this.chipTextColor, that.chipTextColor)) return false;
    if (!x_2.d(this.itemSelectionBackground, that.itemSelectionBackground)) return false;
    // Grouped tokens are compared with Objects.equals, which treats two nulls as equal and a null
    // against a non-null as different. Their own equals therefore decides matches inside each
    // group.
    if (!Objects.equals(this.tabColors, that.tabColors)) return false;
    if (!x_2.d(this.addToCartBorderColor, that.addToCartBorderColor)) return false;
    if (!x_2.d(this.addToCartActiveBgColor, that.addToCartActiveBgColor)) return false;
    if (!x_2.d(this.menuItemDividerColor, that.menuItemDividerColor)) return false;
    if (!x_2.d(this.profileNameColor, that.profileNameColor)) return false;
    if (!x_2.d(this.profileLogoBorderColor, that.profileLogoBorderColor)) return false;
    if (!x_2.d(this.helpButtonBorderColor, that.helpButtonBorderColor)) return false;
    if (!x_2.d(this.closeButtonBorderColor, that.closeButtonBorderColor)) return false;
    if (!x_2.d(this.navigationCardShadowColor, that.navigationCardShadowColor)) return false;
    if (!x_2.d(this.foregroundTextColor, that.foregroundTextColor)) return false;
    if (!x_2.d(this.productPlaceholderBg, that.productPlaceholderBg)) return false;
    if (!x_2.d(this.productPlaceholderText, that.productPlaceholderText)) return false;
    // The five grouped tokens checked from here on are compared by reference-safe equality too. A
    // palette holding a null grouped token can still be compared, even though hashCode would fail
    // on it.
    if (!Objects.equals(this.shimmerColors, that.shimmerColors)) return false;
    if (!Objects.equals(this.card, that.card)) return false;
    if (!Objects.equals(this.transactionDetails, that.transactionDetails)) return false;
    if (!Objects.equals(this.tableService, that.tableService)) return false;
    if (!x_2.d(this.placeHolderColor, that.placeHolderColor)) return false;
    if (!Objects.equals(this.joinOrg, that.joinOrg)) return false;
    if (!Objects.equals(this.productCard, that.productCard)) return false;
    if (!Objects.equals(this.menuSection, that.menuSection)) return false;
    // Reached only when all tokens, long and grouped, have matched.
    return true;
  }

  /**
   * Combines every token in constructor order with the usual polynomial scheme: result = 31 *
   * result + h for each token. Int overflow wraps silently, which is expected and harmless for a
   * hash. For example, with only two tokens whose hashes were 1 and 2, the result would be 31 * 1
   * + 2 = 33, and swapping the tokens gives 31 * 2 + 1 = 63. Because the order matters, it must
   * stay the same as the field order used by equals.
   */
  @Override
  public final int hashCode() {
    // Long.hashCode folds a 64-bit value into 32 bits by XOR-ing its upper and lower halves, so
    // two colors that differ in either half usually hash differently. Seeding result with the
    // first token rather than a constant is enough, because every later step multiplies it
    // forward.
    int result = Long.hashCode(colorAccent);
    result = 31 * result + Long.hashCode(colorControlActivated);
    result = 31 * result + Long.hashCode(colorOnPrimary);
    result = 31 * result + Long.hashCode(colorOnPrimaryDisabled);
    result = 31 * result + Long.hashCode(colorPrimary);
    result = 31 * result + Long.hashCode(white);
    result = 31 * result + Long.hashCode(black);
    result = 31 * result + Long.hashCode(error);
    result = 31 * result + Long.hashCode(darkerLightGrey);
    result = 31 * result + Long.hashCode(darkGrey);
    result = 31 * result + Long.hashCode(lightGrey);
    result = 31 * result + Long.hashCode(focusedIndicator);
    result = 31 * result + Long.hashCode(textColorHighlight);
    result = 31 * result + Long.hashCode(unfocusedIndicator);
    result = 31 * result + Long.hashCode(sectionDivider);
    result = 31 * result + Long.hashCode(arrowColor);
    result = 31 * result + Long.hashCode(timePickerDialColor);
    result = 31 * result + Long.hashCode(timePickerHeaderColor);
    result = 31 * result + Long.hashCode(loginLightGrey);
    result = 31 * result + Long.hashCode(multiSelectContentColor);
    result = 31 * result + Long.hashCode(hintColor);
    result = 31 * result + Long.hashCode(greyColor);
    result = 31 * result + Long.hashCode(defaultAccentColor);
    result = 31 * result + Long.hashCode(greyCardBackground);
    result = 31 * result + Long.hashCode(cardShadowColor);
    result = 31 * result + Long.hashCode(errorBackground);
    result = 31 * result + Long.hashCode(errorTint);
    result = 31 * result + Long.hashCode(errorBannerTint);
    result = 31 * result + Long.hashCode(loyaltyColor);
    result = 31 * result + Long.hashCode(loyaltyNameBackgroundGradientStart);
    result = 31 * result + Long.hashCode(amountTextHintColor);
    result = 31 * result + Long.hashCode(amountTextColor);
    result = 31 * result + Long.hashCode(suggestionButtonBgColor);
    result = 31 * result + Long.hashCode(greyShimmerBgColor);
    result = 31 * result + Long.hashCode(greyShimmerBgLiteColor);
    result = 31 * result + Long.hashCode(pageBackgroundColor);
    result = 31 * result + Long.hashCode(keyboardBackgroundColor);
    result = 31 * result + Long.hashCode(greyTextColor);
    result = 31 * result + Long.hashCode(horizontalDividerColor);
    result = 31 * result + Long.hashCode(horizontalDividerColorLite);
    result = 31 * result + Long.hashCode(outstandingAmountColor);
    result = 31 * result + Long.hashCode(creditsAmountColor);
    result = 31 * result + Long.hashCode(lightBlackTextColor);
    result = 31 * result + Long.hashCode(backgroundGreyColor);
    result = 31 * result + Long.hashCode(grayBlue);
    result = 31 * result + Long.hashCode(neutralGray);
    result = 31 * result + Long.hashCode(secondaryButtonBorderColor);
    result = 31 * result + Long.hashCode(bottomBarDividerColor);
    result = 31 * result + Long.hashCode(grey100);
    result = 31 * result + Long.hashCode(grey200);
    result = 31 * result + Long.hashCode(darkGrey900);
    result = 31 * result + Long.hashCode(lightGrey50);
    result = 31 * result + Long.hashCode(paleYellow);
    result = 31 * result + Long.hashCode(mediumDarkGrey);
    result = 31 * result + Long.hashCode(softGrey);
    result = 31 * result + Long.hashCode(lightSteelBlue);
    result = 31 * result + Long.hashCode(surfaceGrey);
    result = 31 * result + Long.hashCode(goldenYellow);
    result = 31 * result + Long.hashCode(slateGray);
    result = 31 * result + Long.hashCode(charcoal);
    result = 31 * result + Long.hashCode(strokeColor);
    result = 31 * result + Long.hashCode(outlineButtonFillColor);
    result = 31 * result + Long.hashCode(dividerGray);
    result = 31 * result + Long.hashCode(kioskCtaBackground);
    result = 31 * result + Long.hashCode(successGreen);
    result = 31 * result + Long.hashCode(chipTextColor);
    result = 31 * result + Long.hashCode(itemSelectionBackground);
    // Grouped tokens call hashCode directly with no null check, so any null grouped token makes
    // this method throw NullPointerException. Their hashCode must agree with the equals used by
    // Objects.equals in equals above.
    result = 31 * result + tabColors.hashCode();
    result = 31 * result + Long.hashCode(addToCartBorderColor);
    result = 31 * result + Long.hashCode(addToCartActiveBgColor);
    result = 31 * result + Long.hashCode(menuItemDividerColor);
    result = 31 * result + Long.hashCode(profileNameColor);
    result = 31 * result + Long.hashCode(profileLogoBorderColor);
    result = 31 * result + Long.hashCode(helpButtonBorderColor);
    result = 31 * result + Long.hashCode(closeButtonBorderColor);
    result = 31 * result + Long.hashCode(navigationCardShadowColor);
    result = 31 * result + Long.hashCode(foregroundTextColor);
    result = 31 * result + Long.hashCode(productPlaceholderBg);
    result = 31 * result + Long.hashCode(productPlaceholderText);
    // The remaining grouped tokens follow the same direct-call rule. Two palettes that are equal
    // in equals must therefore also have grouped tokens whose hashCode values match.
    result = 31 * result + shimmerColors.hashCode();
    result = 31 * result + card.hashCode();
    result = 31 * result + transactionDetails.hashCode();
    result = 31 * result + tableService.hashCode();
    result = 31 * result + Long.hashCode(placeHolderColor);
    result = 31 * result + joinOrg.hashCode();
    result = 31 * result + productCard.hashCode();
    result = 31 * result + menuSection.hashCode();
    // The returned value is whatever the last multiply-add left, with no final mixing step.
    return result;
  }

  /**
   * Renders every token as name=value in constructor order, inside a fixed label and parentheses.
   * Long tokens are first turned into text through x_2.j, so their format is whatever x_2.j
   * produces rather than the raw decimal long. Grouped tokens are instead joined directly by
   * string concatenation.
   */
  @Override
  public final String toString() {
    // Local variables shadow the field names on purpose, so the long expression at the end reads
    // each token by its field name while using its converted text.
    String colorAccent = x_2.j(this.colorAccent);
    String colorControlActivated = x_2.j(this.colorControlActivated);
    String colorOnPrimary = x_2.j(this.colorOnPrimary);
    String colorOnPrimaryDisabled = x_2.j(this.colorOnPrimaryDisabled);
    String colorPrimary = x_2.j(this.colorPrimary);
    String white = x_2.j(this.white);
    String black = x_2.j(this.black);
    String error = x_2.j(this.error);
    String darkerLightGrey = x_2.j(this.darkerLightGrey);
    String darkGrey = x_2.j(this.darkGrey);
    String lightGrey = x_2.j(this.lightGrey);
    String focusedIndicator = x_2.j(this.focusedIndicator);
    String textColorHighlight = x_2.j(this.textColorHighlight);
    String unfocusedIndicator = x_2.j(this.unfocusedIndicator);
    String sectionDivider = x_2.j(this.sectionDivider);
    String arrowColor = x_2.j(this.arrowColor);
    String timePickerDialColor = x_2.j(this.timePickerDialColor);
    String timePickerHeaderColor = x_2.j(this.timePickerHeaderColor);
    String loginLightGrey = x_2.j(this.loginLightGrey);
    String multiSelectContentColor = x_2.j(this.multiSelectContentColor);
    String hintColor = x_2.j(this.hintColor);
    String greyColor = x_2.j(this.greyColor);
    String defaultAccentColor = x_2.j(this.defaultAccentColor);
    String greyCardBackground = x_2.j(this.greyCardBackground);
    String cardShadowColor = x_2.j(this.cardShadowColor);
    String errorBackground = x_2.j(this.errorBackground);
    String errorTint = x_2.j(this.errorTint);
    String errorBannerTint = x_2.j(this.errorBannerTint);
    String loyaltyColor = x_2.j(this.loyaltyColor);
    // Split across two lines only for length; converted exactly like the other long tokens.
    String loyaltyNameBackgroundGradientStart =
        x_2.j(this.loyaltyNameBackgroundGradientStart);
    String amountTextHintColor = x_2.j(this.amountTextHintColor);
    String amountTextColor = x_2.j(this.amountTextColor);
    String suggestionButtonBgColor = x_2.j(this.suggestionButtonBgColor);
    String greyShimmerBgColor = x_2.j(this.greyShimmerBgColor);
    String greyShimmerBgLiteColor = x_2.j(this.greyShimmerBgLiteColor);
    String pageBackgroundColor = x_2.j(this.pageBackgroundColor);
    String keyboardBackgroundColor = x_2.j(this.keyboardBackgroundColor);
    String greyTextColor = x_2.j(this.greyTextColor);
    String horizontalDividerColor = x_2.j(this.horizontalDividerColor);
    String horizontalDividerColorLite = x_2.j(this.horizontalDividerColorLite);
    String outstandingAmountColor = x_2.j(this.outstandingAmountColor);
    String creditsAmountColor = x_2.j(this.creditsAmountColor);
    String lightBlackTextColor = x_2.j(this.lightBlackTextColor);
    String backgroundGreyColor = x_2.j(this.backgroundGreyColor);
    String grayBlue = x_2.j(this.grayBlue);
    String neutralGray = x_2.j(this.neutralGray);
    String secondaryButtonBorderColor = x_2.j(this.secondaryButtonBorderColor);
    String bottomBarDividerColor = x_2.j(this.bottomBarDividerColor);
    String grey100 = x_2.j(this.grey100);
    String grey200 = x_2.j(this.grey200);
    String darkGrey900 = x_2.j(this.darkGrey900);
    String lightGrey50 = x_2.j(this.lightGrey50);
    String paleYellow = x_2.j(this.paleYellow);
    String mediumDarkGrey = x_2.j(this.mediumDarkGrey);
    String softGrey = x_2.j(this.softGrey);
    String lightSteelBlue = x_2.j(this.lightSteelBlue);
    String surfaceGrey = x_2.j(this.surfaceGrey);
    String goldenYellow = x_2.j(this.goldenYellow);
    String slateGray = x_2.j(this.slateGray);
    String charcoal = x_2.j(this.charcoal);
    String strokeColor = x_2.j(this.strokeColor);
    String outlineButtonFillColor = x_2.j(this.outlineButtonFillColor);
    String dividerGray = x_2.j(this.dividerGray);
    String kioskCtaBackground = x_2.j(this.kioskCtaBackground);
    String successGreen = x_2.j(this.successGreen);
    String chipTextColor = x_2.j(this.chipTextColor);
    String itemSelectionBackground = x_2.j(this.itemSelectionBackground);
    String addToCartBorderColor = x_2.j(this.addToCartBorderColor);
    String addToCartActiveBgColor = x_2.j(this.addToCartActiveBgColor);
    String menuItemDividerColor = x_2.j(this.menuItemDividerColor);
    String profileNameColor = x_2.j(this.profileNameColor);
    String profileLogoBorderColor = x_2.j(this.profileLogoBorderColor);
    String helpButtonBorderColor = x_2.j(this.helpButtonBorderColor);
    String closeButtonBorderColor = x_2.j(this.closeButtonBorderColor);
    String navigationCardShadowColor = x_2.j(this.navigationCardShadowColor);
    String foregroundTextColor = x_2.j(this.foregroundTextColor);
    String productPlaceholderBg = x_2.j(this.productPlaceholderBg);
    String productPlaceholderText = x_2.j(this.productPlaceholderText);
    // The last long token to be converted. The eight grouped tokens get no local here because
    // concatenation calls their toString itself, and renders a null grouped token as the text null
    // instead of throwing.
    String placeHolderColor = x_2.j(this.placeHolderColor);
    // Tokens appear in constructor order, with the grouped tokens at their own positions between
    // long tokens. A field added to the class must be added here by hand to show up in the output.
    return "DalnovikColors(colorAccent=" + colorAccent + ", colorControlActivated=" + colorControlActivated + ", colorOnPrimary=" + colorOnPrimary + ", colorOnPrimaryDisabled=" + colorOnPrimaryDisabled + ", colorPrimary=" + colorPrimary + ", white=" + white + ", black=" + black + ", error=" + error + ", darkerLightGrey=" + darkerLightGrey + ", darkGrey=" + darkGrey + ", lightGrey=" + lightGrey + ", focusedIndicator=" + focusedIndicator + ", textColorHighlight=" + textColorHighlight + ", unfocusedIndicator=" + unfocusedIndicator + ", sectionDivider=" + sectionDivider + ", arrowColor=" + arrowColor + ", timePickerDialColor=" + timePickerDialColor + ", timePickerHeaderColor=" + timePickerHeaderColor + ", loginLightGrey=" + loginLightGrey + ", multiSelectContentColor=" + multiSelectContentColor + ", hintColor=" + hintColor + ", greyColor=" + greyColor + ", defaultAccentColor=" + defaultAccentColor + ", greyCardBackground=" + greyCardBackground + ", cardShadowColor=" + cardShadowColor + ", errorBackground=" + errorBackground + ", errorTint=" + errorTint + ", errorBannerTint=" + errorBannerTint + ", loyaltyColor=" + loyaltyColor + ", loyaltyNameBackgroundGradientStart=" + loyaltyNameBackgroundGradientStart + ", amountTextHintColor=" + amountTextHintColor + ", amountTextColor=" + amountTextColor + ", suggestionButtonBgColor=" + suggestionButtonBgColor + ", greyShimmerBgColor=" + greyShimmerBgColor + ", greyShimmerBgLiteColor=" + greyShimmerBgLiteColor + ", pageBackgroundColor=" + pageBackgroundColor + ", keyboardBackgroundColor=" + keyboardBackgroundColor + ", greyTextColor=" + greyTextColor + ", horizontalDividerColor=" + horizontalDividerColor + ", horizontalDividerColorLite=" + horizontalDividerColorLite + ", outstandingAmountColor=" + outstandingAmountColor + ", creditsAmountColor=" + creditsAmountColor + ", lightBlackTextColor=" + lightBlackTextColor + ", backgroundGreyColor=" + backgroundGreyColor + ", grayBlue=" + grayBlue + ", neutralGray=" + neutralGray + ", secondaryButtonBorderColor=" + secondaryButtonBorderColor + ", bottomBarDividerColor=" + bottomBarDividerColor + ", grey100=" + grey100 + ", grey200=" + grey200 + ", darkGrey900=" + darkGrey900 + ", lightGrey50=" + lightGrey50 + ", paleYellow=" + paleYellow + ", mediumDarkGrey=" + mediumDarkGrey + ", softGrey=" + softGrey + ", lightSteelBlue=" + lightSteelBlue + ", surfaceGrey=" + surfaceGrey + ", goldenYellow=" + goldenYellow + ", slateGray=" + slateGray + ", charcoal=" + charcoal + ", strokeColor=" + strokeColor + ", outlineButtonFillColor=" + outlineButtonFillColor + ", dividerGray=" + dividerGray + ", kioskCtaBackground=" + kioskCtaBackground + ", successGreen=" + successGreen + ", chipTextColor=" + chipTextColor + ", itemSelectionBackground=" + itemSelectionBackground + ", tabColors=" + tabColors + ", addToCartBorderColor=" + addToCartBorderColor + ", addToCartActiveBgColor=" + addToCartActiveBgColor + ", menuItemDividerColor=" + menuItemDividerColor + ", profileNameColor=" + profileNameColor + ", profileLogoBorderColor=" + profileLogoBorderColor + ", helpButtonBorderColor=" + helpButtonBorderColor + ", closeButtonBorderColor=" + closeButtonBorderColor + ", navigationCardShadowColor=" + navigationCardShadowColor + ", foregroundTextColor=" + foregroundTextColor + ", productPlaceholderBg=" + productPlaceholderBg + ", productPlaceholderText=" + productPlaceholderText + ", shimmerColors=" + shimmerColors + ", card=" + card + ", transactionDetails=" + transactionDetails + ", tableService=" + tableService + ", placeHolderColor=" + placeHolderColor + ", joinOrg=" + joinOrg + ", productCard=" + productCard + ", menuSection=" + menuSection + ")";
  }
}
