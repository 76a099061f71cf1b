package com.rennero.sellquick.customer

import com.google.gson.Gson

/** The Gson the customer and sales JSON are read with. */
val gson: Gson = Gson()
