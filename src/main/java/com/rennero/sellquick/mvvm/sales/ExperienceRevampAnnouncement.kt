package com.rennero.sellquick.mvvm.sales

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Tells the user once about the revamped experience. */
@Composable
fun ExperienceRevampAnnouncement(activity: SalesActivity) {
    Text(activity.getString(com.rennero.sellquick.R.string.experience_revamp_announcement))
}
