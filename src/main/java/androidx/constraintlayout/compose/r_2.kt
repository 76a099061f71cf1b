package androidx.constraintlayout.compose

/** A constraint layout scope held by a callback. */
class r_2
