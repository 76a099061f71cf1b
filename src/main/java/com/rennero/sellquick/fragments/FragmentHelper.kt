package com.rennero.sellquick.fragments

/** Fragment helpers of the sales screen. */
class FragmentHelper
