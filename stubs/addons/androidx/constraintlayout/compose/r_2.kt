// Stand-in for a ConstraintLayout compose scope under the app code's name (constraintlayout-compose is not in this build).
package androidx.constraintlayout.compose

/** A constraint layout scope held by a callback. */
class r_2
