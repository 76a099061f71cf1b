/*
 * Shows a settings screen with one checkbox and three switches, for user id, crash, usage and logs
 * sharing, and binds them to a SettingViewModel built by SettingViewModelFactory around a
 * SettingActionImpl. Data flows both ways: LiveData from the view model sets each group's
 * visibility and each control's checked state, and each control's change listener sends the new
 * value back through a dispatch method. The screen is drawn edge to edge, with the window insets
 * split between the root view and the toolbar.
 */
package com.zoho.apptics.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import c.ActionBarActivity
import com.rennero.sellquick.invoiceReturn.presentation.fragments.SettingViewModelFactory
import com.zoho.apptics.core.AppticsContextWrapper
import com.zoho.apptics.core.AppticsCoreState
import com.zoho.apptics.core.R

class AppticsAnalyticsSettingsActivity : ActionBarActivity() {

    companion object {
        internal const val defaultIndex = 0
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * Every base context is wrapped in AppticsContextWrapper before the superclass stores it, so
     * later lookups on the base context go through that wrapper.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(AppticsContextWrapper(newBase))
    }

    /**
     * Created with each activity instance, but a view model kept by ViewModelProvider across
     * recreation keeps the instance it was first built with.
     */
    private val settingAction = SettingActionImpl()

    lateinit var viewModel: SettingViewModel

    /**
     * These lazy lookups run on first use, which must come after setContentView; every first use
     * here is in onCreate after the layout is set.
     */
    private val userIdSwitch: AppCompatCheckBox by lazy {
        findViewById(R.id.share_email_switch)
    }

    private val crashTrackingSwitch: SwitchCompat by lazy {
        findViewById(R.id.share_crash_switch)
    }

    private val usageTrackingSwitch: SwitchCompat by lazy {
        findViewById(R.id.share_stats_switch)
    }

    private val crashUIGroup: Group by lazy {
        findViewById(R.id.crash_group)
    }

    private val userUIGroup: Group by lazy {
        findViewById(R.id.user_stats_group)
    }

    private val logsSwitch: SwitchCompat by lazy {
        findViewById(R.id.share_logs_switch)
    }

    private val logsUIGroup: Group by lazy {
        findViewById(R.id.logs_group)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and setContentView so the inflated views take its
        // attributes.
        setTheme(R.style.AppticsSettingsTheme)
        // Cleared before the rest of onCreate, so the read below always yields false.
        AppticsCoreState.isPrecheckScreenEnabled = false
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_apptics_analytics_settings)
        val factory = SettingViewModelFactory(settingAction)
        viewModel = ViewModelProvider(this, factory).get(SettingViewModel::class.java)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val toolBarBackActionView: ImageView = findViewById(R.id.toolbar_back_action)
        val rootView: View = findViewById(R.id.root_view)

        // False means the status bar icons are drawn light, for a dark bar behind them.
        WindowInsetsControllerCompat(window, rootView).isAppearanceLightStatusBars =
            AppticsCoreState.isPrecheckScreenEnabled
        // The contrast flag exists only from Android 10 (Q), so older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }

        // Edge-to-edge: the root view keeps clear of the side and bottom system bars,
        // the toolbar of the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(left = systemBars.left, right = systemBars.right, bottom = systemBars.bottom)
            // Insets are returned unconsumed so other views in the hierarchy still receive them;
            // the root takes no top padding, which lets the toolbar alone clear the status bar.
            insets
        }
        ViewCompat.setOnApplyWindowInsetsListener(toolbar) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(top = systemBars.top)
            insets
        }
        toolBarBackActionView.setOnClickListener {
            finish()
        }
        setSupportActionBar(toolbar)
        // The !! relies on setSupportActionBar having just installed the toolbar as the action
        // bar.
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        // Each visibility value is a View visibility constant set on a Group, which applies it to
        // every view the group references.
        viewModel.crashVisibility.observe(this@AppticsAnalyticsSettingsActivity) {
            crashUIGroup.visibility = it
        }

        viewModel.piiVisibility.observe(this@AppticsAnalyticsSettingsActivity) {
            userUIGroup.visibility = it
        }

        viewModel.logsVisibility.observe(this@AppticsAnalyticsSettingsActivity) {
            logsUIGroup.visibility = it
        }

        viewModel.piiEnabled.observe(this@AppticsAnalyticsSettingsActivity) {
            userIdSwitch.isChecked = it
        }

        viewModel.crashTrackingEnabled.observe(this@AppticsAnalyticsSettingsActivity) {
            crashTrackingSwitch.isChecked = it
        }

        viewModel.usageTrackingEnabled.observe(this@AppticsAnalyticsSettingsActivity) {
            usageTrackingSwitch.isChecked = it
        }
        viewModel.logsTrackingEnabled.observe(this@AppticsAnalyticsSettingsActivity) {
            logsSwitch.isChecked = it
        }

        // These listeners also fire when an observer above changes isChecked, since checkable
        // views report programmatic changes too, so a value pushed by the view model is dispatched
        // back to it.
        userIdSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.dispatchSetPIIEnabledListener(isChecked)
        }
        crashTrackingSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.dispatchSetCrashTrackingEnabledListener(isChecked)
        }
        usageTrackingSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.dispatchSetUsageTrackingEnabledListener(isChecked)
        }
        logsSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.dispatchSetLogsTrackingEnabledListener(isChecked)
        }
    }
}
