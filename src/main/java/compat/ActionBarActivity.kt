package compat

import androidx.appcompat.app.AppCompatActivity

/** An activity with an app bar that the in-app update alert is shown over. */
open class ActionBarActivity : AppCompatActivity()
