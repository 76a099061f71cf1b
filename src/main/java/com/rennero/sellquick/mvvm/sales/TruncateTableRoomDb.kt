/*
 * Clears one locally stored table, picked by its name string, by routing the name to a delete call
 * on a repository, DAO, data source or view model reached through domainContext, salesViewModel or
 * productInfoViewModel. Names are matched exactly and case-sensitively, and they mix styles such
 * as "Waiter", "item_groups" and "workflow_rules". A name with no branch writes a SKIPPED log
 * entry and returns, while a matched branch that finishes writes a SUCCESS entry. Some branches do
 * extra work: the two menu pricing branches reset the cached menu selection after deleting, and
 * the Profile branch runs a profile update. Being a suspend extension on SalesActivity, it must be
 * called from a coroutine.
 */
package com.rennero.sellquick.mvvm.sales

import com.rennero.library.utils.androidgftutils.loggerhelper.LogModule
import com.rennero.library.utils.androidgftutils.loggerhelper.LogPrimaryAction
import com.rennero.library.utils.androidgftutils.loggerhelper.LogStatus
import com.rennero.library.utils.androidgftutils.loggerhelper.LogSubAction
import com.rennero.sellquick.domain.edition.domain.model.EditionSettings
import com.rennero.sellquick.profile.ProfileUpdater
import com.rennero.sellquick.salesman.data.repository.deleteAllSalesman
import logging.ApiLogger

/**
 * tableName has to equal a branch label exactly, so "waiter" or "menupricing" falls through to the
 * skipped path. A call clears at most one table, so a caller that clears several tables calls this
 * once per name.
 */
suspend fun SalesActivity.truncateTableRoomDb(tableName: String){
    // The labels are all distinct, so at most one branch runs per call. Some repositories serve
    // several labels through separate methods: tableServiceRepository handles Waiter, DiningArea
    // and DiningTable, and workflowRepository handles the six workflow labels. The TaxExemption,
    // TaxAuthority and County branches use a safe cast and safe calls, so they delete nothing when
    // editionInfo() is not EditionSettings or editionDataSource is null, and the function still
    // carries on to the success log.
    when (tableName) {
        "approvers" -> salesViewModel.clearApprovers()
        "Waiter" -> domainContext.tableServiceRepository().deleteWaiters()
        "LocationDetail" -> domainContext.locationDetailRepository().deleteLocationDetails()
        "Configuration" -> domainContext.configurationsRepository().deleteConfigurations()
        "CustomSubsectionsAndFieldModel" -> salesViewModel.deleteCustomSubsectionsAndFields()
        "PrintProfileDetail" -> domainContext.printProfileDetailRepository().delete()
        "MenuPricing" -> {
            // The delete runs before the cache reset. If it throws, the exception leaves the
            // function before the reset, and the cached selection stays as it was.
            domainContext.menuRepository().clearMenuPricing()
            // Reset the cached menu selection so it is rebuilt from the cleared tables
            salesViewModel.menuSelectionState.apply {
                // An empty list, not null, so code that reads menus sees zero menus.
                menus = emptyList();
                // The three maps are emptied along with menus, so no lookup can still find groups,
                // items or ids for a menu that has just been removed.
                menuGroupsMap = emptyMap()
                menuItemsMap = emptyMap()
                itemIdsMap = emptyMap()
                // Clearing the selected menu stops the screen from keeping a menu whose pricing
                // rows no longer exist.
                selectedMenu = null

                // The ids in selectionHolder are cleared as well. Otherwise they would still point
                // at the old menu and group after the object references above were dropped.
                selectionHolder.apply {
                    selectedMenuId = null
                    selectedGroupId = null
                }
            }
        }
        "IncrementalChange" -> domainContext.userRepository().deleteIncrementalChanges()
        "EmbeddedBarcode" -> domainContext.embeddedBarcodeRepository().deleteEmbeddedBarcodes()
        "workflow_condition_groups" -> domainContext.workflowRepository().deleteConditionGroups()
        "UiLayout" -> domainContext.uiLayoutRepository().deleteUiLayouts()
        "TaxExemption" -> (domainContext.editionInfo() as? EditionSettings)?.editionDataSource?.deleteTaxExemptions()
        "Printers" -> salesViewModel.clearPrinters()
        "reason" -> domainContext.invoiceReturnDataSource().deleteReasons()
        "DiningArea" -> domainContext.tableServiceRepository().deleteDiningAreas()
        "workflow_condition_values" -> domainContext.workflowRepository().deleteConditionValues()
        "MenuPricingDetail" -> {
            // This does the same as the MenuPricing branch but clears the pricing detail rows. The
            // reset block below is identical to the one above, so a change to one should be made
            // in the other too.
            domainContext.menuRepository().clearMenuPricingDetail()
            // Reset the cached menu selection so it is rebuilt from the cleared tables
            salesViewModel.menuSelectionState.apply {
                menus = emptyList()
                menuGroupsMap = emptyMap()
                menuItemsMap = emptyMap()
                itemIdsMap = emptyMap()
                selectedMenu = null

                selectionHolder.apply {
                    selectedMenuId = null
                    selectedGroupId = null
                }
            }
        }
        "item_groups" -> salesViewModel.deleteItemGroups()
        "CustomFormModel" -> salesViewModel.deleteCustomFormModels()
        "Customers" -> domainContext.customerRepository().deleteCustomers()
        "Session" -> domainContext.sessionRepository().deleteSessions()
        "userConfiguration" -> domainContext.configurationsRepository().deleteUserConfigurations()
        "payment_meta" -> domainContext.paymentTerminalRepository().deletePaymentMeta()
        "RegisterConfiguration" -> domainContext.configurationsRepository().deleteRegisterConfigurations()
        "MetaData" -> salesViewModel.clearMetaData()
        "PaymentGroup" -> domainContext.paymentGroupRepository().deletePaymentGroups()
        "Kitchens" -> salesViewModel.clearKitchens()
        "UserMenu" -> domainContext.userMenuRepository().deleteAllUserMenu()
        "PrintTemplateField" -> domainContext.printTemplateRepository().deletePrintTemplateFields()
        "StateList" -> domainContext.stateListRepository().deleteStateLists()
        "tax_rules" -> domainContext.taxRulesRepository().deleteTaxRules()
        "Tax" -> domainContext.taxRepository().deleteTaxes()
        "DeliveryAddress" -> domainContext.deliveryAddressProvider().deleteDeliveryAddresses()
        "Modifiers" -> domainContext.modifiersDao().deleteModifiers()
        "units" -> domainContext.unitRepository().deleteUnits()
        "Category" -> domainContext.categoryRepository().deleteAllCategories()
        "BusinessFormulas" -> domainContext.printProfileDetailRepository().deleteBussinessFormulas()
        "ProductInformation" -> productInfoViewModel.clearProductInformation()
        "workflow_actions" -> domainContext.workflowRepository().deleteActions()
        "MenuGroup" -> domainContext.menuRepository().clearMenuGroups()
        "MenuItems" -> domainContext.menuRepository().clearMenuItems()
        "PriceLevel" -> domainContext.priceLevelRepository().deletePriceLevels()
        "ModifierMapping" -> domainContext.modifierMappingRepository().deleteModifierMappings()
        "CashDenomination" -> domainContext.sessionRepository().deleteCashDenominations()
        "LoyaltyProgram" -> domainContext.loyaltyProgramDao().deleteAll()
        "DeliveryType" -> domainContext.deliveryTypeRepository().deleteDeliveryTypes()
        "Payment" -> domainContext.paymentRepository().deletePayments()
        "ItemAvailability" -> domainContext.itemAvailabilityRepository().deleteItemAvailabilities()
        "CommittedStock" -> domainContext.committedStockRepository().clearTable()
        "MappedItems" -> domainContext.mappedItemsRepository().deleteMappedItems()
        "workflow_action_values" -> domainContext.workflowRepository().deleteActionValues()
        "workflow_rules" -> domainContext.workflowRepository().deleteRules()
        "workflows" -> domainContext.workflowRepository().deleteWorkflows()
        "TaxAuthority" -> (domainContext.editionInfo() as? EditionSettings)?.editionDataSource?.deleteTaxAuthorities()
        "PrintTemplateDetails" -> domainContext.printTemplateRepository().deletePrintTemplateDetails()
        "Organization" -> domainContext.organizationRepository().deleteOrganizations()
        "countries" -> domainContext.countriesRepository().deleteCountries()
        "Product" -> domainContext.productRepository().deleteProducts()
        "Profile" -> {
            // This branch deletes through salesViewModel.profileRepository, not through a
            // domainContext repository as most branches do.
            salesViewModel.profileRepository.deleteProfiles()
            // The update runs after the delete, so it starts from an emptied profile table. It
            // gets appContext, and the flag is passed as true.
            ProfileUpdater(appContext).updateProfile(true)
        }
        "MenuMaster" -> domainContext.menuRepository().clearMenuMaster()
        "OrderType" -> domainContext.orderTypeRepository().deleteOrderTypes()
        "tax_treatment" -> domainContext.taxTreatmentRepository().deleteTaxTreatments()
        "Location" -> domainContext.locationRepository().deleteLocations()
        "Salesman" -> domainContext.salesmanRepository().deleteAllSalesman()
        "County" -> (domainContext.editionInfo() as? EditionSettings)?.editionDataSource?.deleteCounties()
        "ChannelMaster" -> domainContext.channelMasterRepository().deleteChannelMasters()
        "PrintFieldDetail" -> domainContext.printFieldDetailRepository().delete()
        "DiningTable" -> domainContext.tableServiceRepository().deleteDiningTables()
        else -> {
            // An unmatched name is logged with the same module, action and sub-action as a
            // success, but with SKIPPED status. The name is put in the message so an unexpected
            // table can be traced.
            ApiLogger.log(
                LogModule.NA,
                LogPrimaryAction.DATABASE,
                LogSubAction.ROOM,
                LogStatus.SKIPPED,
                null,
                "Truncate table skipped: $tableName"
            )
            // Returning here skips the success log below, so a call writes either the skipped
            // entry or the success entry, never both.
            return
        }

    }
    // This is reached only when a matching branch returns without throwing. A failing delete
    // propagates to the caller and this entry is not written.
    ApiLogger.log(
        LogModule.NA,
        LogPrimaryAction.DATABASE,
        LogSubAction.ROOM,
        LogStatus.SUCCESS,
        null,
        "Deleted table: $tableName"
    )
}
