package H3

/** The restaurant vertical (the register sells as a restaurant). */
object c_2
