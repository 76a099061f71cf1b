/*
 * Supplies no-argument callbacks for cart engine calls, with the mode choosing the behaviour.
 * Modes 1, 3 and 4 log an informational failure for updateItem, applyPriceList and deleteItem
 * under the cart engine module and return Unit. Mode 0 returns Unit without logging, and modes 2
 * and 5 return null. Any other mode returns UTS.b().
 */
package com.rennero.sellquick.commonclient.fragments;

import com.rennero.library.utils.androidgftutils.loggerhelper.LogModule;
import com.rennero.library.utils.androidgftutils.loggerhelper.LogPrimaryAction;
import com.rennero.library.utils.androidgftutils.loggerhelper.LogStatus;
import com.rennero.library.utils.androidgftutils.loggerhelper.LogSubAction;
import com.dalnovik.logger.domain.entities.LogLevel;
import com.zoho.salesiqembed.android.tracking.UTS;

public final class RustEngineAction implements functions.NoArgFunction {
    public final int mode;

    public RustEngineAction(int mode) {
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        // Unit is the shared return for modes 0, 1, 3 and 4; callers of modes 2 and 5 get null and
        // must not expect Unit.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (mode) {
            case 0: {
                return unit;
            }

            case 1: {
                // Actions and status are NA and no throwable is passed, so the entry carries only
                // the fixed message, not the cause.
                logging.ApiLogger.log(LogModule.CART_ENGINE,
                        LogPrimaryAction.NA, LogSubAction.NA, LogStatus.NA,
                        null, "Rust engine updateItem failed", LogLevel.INFORMATION);
                return unit;
            }

            case 2: {
                return null;
            }

            case 3: {
                logging.ApiLogger.log(LogModule.CART_ENGINE,
                        LogPrimaryAction.NA, LogSubAction.NA, LogStatus.NA,
                        null, "Rust engine applyPriceList failed", LogLevel.INFORMATION);
                return unit;
            }

            case 4: {
                logging.ApiLogger.log(LogModule.CART_ENGINE,
                        LogPrimaryAction.NA, LogSubAction.NA, LogStatus.NA,
                        null, "Rust engine deleteItem failed", LogLevel.INFORMATION);
                return unit;
            }

            case 5: {
                return null;
            }

            default: {
                // Every mode above 5 falls through to here.
                return UTS.b();
            }
        }
    }
}
