package com.rennero.client.utils

/** HTTP client helpers of the sales screen. */
class ClientUtils
