/*
 * Turns each broadcast the receiver gets into a fresh connectivity check and passes the true or
 * false result to the callback given at construction.
 */
package ru.drararen.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

class NetworkStatusReceiver(
    private val onInternetStateChanged: (Boolean) -> Unit,
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        onInternetStateChanged(context.isNetworkAvailable())
    }

}

/**
 * With no active network the safe call gives null, and null == true is false.
 */
fun Context.isNetworkAvailable(): Boolean =
    (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true
