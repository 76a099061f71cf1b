package androidx.compose.ui

/** The app's look-alike of the empty [Modifier] (Modifier.Companion). */
class n_2 : q_2(Modifier)
