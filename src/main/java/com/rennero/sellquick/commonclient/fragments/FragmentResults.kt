@file:JvmName("FragmentResults")

package com.rennero.sellquick.commonclient.fragments

/** [value] as a successful, boxed [Result] (Java can't call Result's constructor). */
fun success(value: Any?): Any = Result.success(value)
