/*
 * Launches an Intent and returns its ActivityResult by handing both steps to a single
 * StartActivityForResult instance.
 */
package b

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/** Starts an activity for its result (a thin adapter to AndroidX's StartActivityForResult). */
class i_2 : ActivityResultContract<Intent, ActivityResult>() {
    /**
     * The one delegate that both createIntent and parseResult call.
     */
    private val contract = ActivityResultContracts.StartActivityForResult()

    override fun createIntent(context: Context, input: Intent): Intent = contract.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = contract.parseResult(resultCode, intent)
}
