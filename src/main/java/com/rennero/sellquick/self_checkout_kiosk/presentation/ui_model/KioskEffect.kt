package com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model

import com.rennero.client.utils.ApiError
import com.rennero.sellquick.product_collection.domain.model.ProductUiModel
import functions.NoArgFunction

/** A one-off step the kiosk's view model asks of the screen (KioskEffectCollector runs it). */
sealed interface KioskEffect

/** The shopper tapped [Item] in the product list: it goes into the cart. */
data class AddProductEffect(@JvmField val Item: ProductUiModel) : KioskEffect

/** The shopper picked the cart line whose unique id is [Item]. */
data class ItemSelectedEffect(@JvmField val Item: String) : KioskEffect

/** The cart's lines were loaded for the kiosk's cart list. */
data class CartItemsLoadedEffect(@JvmField val items: List<*>) : KioskEffect

/** A step failed with [error]; the shopper sees its message in a toast. */
data class ShowErrorEffect(@JvmField val error: ApiError?) : KioskEffect

/** A manager approved a step; [onApproved] goes on with it. */
data class ApprovalGrantedEffect(@JvmField val onApproved: NoArgFunction) : KioskEffect

/** Removing a line needs a manager's approval; [onApproved] removes it once granted. */
data class RequestLineItemRemovalApprovalEffect(@JvmField val onApproved: NoArgFunction) : KioskEffect

/** The cart line [itemId] (its unique id) goes. */
data class RemoveCartItemEffect(@JvmField val itemId: String?) : KioskEffect

/** The cart line [uniqueId] takes [quantity]. */
data class SetLineItemQuantityEffect(@JvmField val quantity: Double, @JvmField val uniqueId: String?) : KioskEffect

/** The scanner read [code]. */
data class ProcessBarcodeEffect(@JvmField val code: String) : KioskEffect

/** The cart's [tag] chip was tapped: its picker opens. */
data class OpenTagEffect(@JvmField val tag: TagType) : KioskEffect

/** The cart's [tag] chip was closed: its value is dropped. */
data class CloseTagEffect(@JvmField val tag: TagType) : KioskEffect

/** An entry of the "more options" menu was picked. */
data class OpenMoreOptionEffect(@JvmField val type: MoreOptionType) : KioskEffect

/** A message for the shopper, shown in a toast. */
data class ShowToastMessageEffect(@JvmField val message: String?) : KioskEffect

data object ExitEffect : KioskEffect
data object ClearSelectionEffect : KioskEffect
data object ClearCartEffect : KioskEffect
data object DismissLoadingEffect : KioskEffect
data object HideLoadingEffect : KioskEffect
data object DoSyncEffect : KioskEffect
data object HandleInactivityEffect : KioskEffect
data object ShowKioskLockEffect : KioskEffect
data object ShowErrorToastEffect : KioskEffect
data object ResetEffect : KioskEffect
data object AuthenticateEffect : KioskEffect
data object IncrementCounterEffect : KioskEffect
data object ShowMessageEffect : KioskEffect
data object ReturnHomeEffect : KioskEffect
data object HideCartEffect : KioskEffect
data object ToggleCartEffect : KioskEffect
data object ShowSummaryEffect : KioskEffect
