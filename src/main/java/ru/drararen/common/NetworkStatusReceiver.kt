package ru.drararen.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class NetworkStatusReceiver(
    private val onInternetStateChanged: (Boolean) -> Unit,
) : BroadcastReceiver() {

    /**
     * Sends the current availability on every broadcast rather than only on change, so the
     * callback can receive the same value twice in a row.
     */
    override fun onReceive(context: Context, intent: Intent) {
        onInternetStateChanged(context.isNetworkAvailable())
    }

}
