/*
 * Failure callback for cart engine operations. By operation code it logs which call failed (0
 * removePriceList, 1 modifyCustomerAndReloadCart, 2 reloadCart, anything else addNewItem) to
 * ApiLogger under CART_ENGINE at information level. It then runs the completion runnable.
 */
package com.rennero.sellquick.commonclient.fragments;

import com.rennero.library.utils.androidgftutils.loggerhelper.LogModule;
import com.rennero.library.utils.androidgftutils.loggerhelper.LogPrimaryAction;
import com.rennero.library.utils.androidgftutils.loggerhelper.LogStatus;
import com.rennero.library.utils.androidgftutils.loggerhelper.LogSubAction;
import com.dalnovik.logger.domain.entities.LogLevel;

import functions.NoArgFunction;
import kotlin.Unit;
import logging.ApiLogger;

public final class RustEngineFailureHandler implements NoArgFunction {
        public final int operation;

        public final Runnable onComplete;

        public RustEngineFailureHandler(int operation, Runnable runnable) {
                this.operation = operation;
                this.onComplete = runnable;
        }

        @Override
        public final Object invoke() {
                Unit unit = Unit.INSTANCE;
                int operation = this.operation;
                Runnable runnable = this.onComplete;
                // The branches differ only in message text. Each logs first and then runs
                // onComplete, so the caller's completion work happens after the failure is
                // recorded.
                switch (operation) {
                        case 0:
                                int removeState = CartFragment.INIT_STATE;
                                // The action, sub-action and status fields are all NA and the
                                // argument before the message is null, so only the message tells
                                // the failures apart.
                                ApiLogger.log(LogModule.CART_ENGINE, LogPrimaryAction.NA, LogSubAction.NA, LogStatus.NA, null, "Rust engine removePriceList failed", LogLevel.INFORMATION);
                                runnable.run();
                                break;
                        case 1:
                                int modifyState = CartFragment.INIT_STATE;
                                ApiLogger.log(LogModule.CART_ENGINE, LogPrimaryAction.NA, LogSubAction.NA, LogStatus.NA, null, "Rust engine modifyCustomerAndReloadCart failed", LogLevel.INFORMATION);
                                runnable.run();
                                break;
                        case 2:
                                int reloadState = CartFragment.INIT_STATE;
                                ApiLogger.log(LogModule.CART_ENGINE, LogPrimaryAction.NA, LogSubAction.NA, LogStatus.NA, null, "Rust engine reloadCart failed", LogLevel.INFORMATION);
                                runnable.run();
                                break;
                        // Codes other than 0, 1 and 2, including negative ones, land here and are
                        // logged as an addNewItem failure.
                        default:
                                int addState = CartFragment.INIT_STATE;
                                ApiLogger.log(LogModule.CART_ENGINE, LogPrimaryAction.NA, LogSubAction.NA, LogStatus.NA, null, "Rust engine addNewItem failed", LogLevel.INFORMATION);
                                runnable.run();
                                break;
                    }
                return unit;
            }
}
