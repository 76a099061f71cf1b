package com.rennero.sellquick.commondomain.utils

import java.math.BigDecimal

/** [value] as a BigDecimal with its shortest decimal form (0.1 stays 0.1), for exact money arithmetic. */
fun bigDecimalValueOfWithScalingFactor(value: Double): BigDecimal = BigDecimal.valueOf(value)
