/*
 * Acts as the service-side counterpart that receives integer commands and sends Bundle replies.
 * CommandHandler stores each message's replyTo as clientMessenger before it runs commandCallback.
 * Because of that order, a reply sent from inside the callback already reaches the client that
 * issued that command. Only one client is remembered at a time.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.components.service

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException

class ServiceMessenger(
    commandCallback: (Int) -> Unit,
) {
    var clientMessenger: Messenger? = null
    val commandMessenger = Messenger(CommandHandler(
        commandCallback = commandCallback,
        replyReceiverCallback = {
            clientMessenger = it
        }
    ))

    /** Sends a reply whose data is filled by [block] to the last client that sent a command. */
    fun send(block: Bundle.() -> Unit) {
        val message = Message.obtain()
        message.data = Bundle().apply(block)
        try {
            clientMessenger?.send(message)
        } catch (e: RemoteException) {
        }
    }

    class CommandHandler(
        val commandCallback: (Int) -> Unit,
        val replyReceiverCallback: (Messenger?) -> Unit,
    ) : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val command = msg.data?.getInt("COMMAND_TYPE_KEY")
            // A command without replyTo sets clientMessenger to null, so replies are dropped until
            // a later command supplies one.
            replyReceiverCallback(msg.replyTo)
            command?.let {
                commandCallback(it)
            }
        }
    }
}
