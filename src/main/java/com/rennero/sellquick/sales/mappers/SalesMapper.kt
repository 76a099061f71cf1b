package com.rennero.sellquick.sales.mappers

/** Maps sales between the cart and the back end's form. */
class SalesMapper
