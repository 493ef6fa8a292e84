package com.ja.wxky.utils

import android.content.Context
import android.speech.tts.TextToSpeech
import java.util.Locale

/**
 * 语音播报：消息依次排队朗读，可在后台线程调用。
 * Messages that arrive before the engine is ready are kept and spoken once it reports SUCCESS.
 */
class TextToSpeechUtil(context: Context) : TextToSpeech.OnInitListener {
    // Holds messages until the engine answers; null after that.
    private var pending: MutableList<String>? = mutableListOf()
    private var ready = false
    private val textToSpeech = TextToSpeech(context.applicationContext, this)

    override fun onInit(status: Int) {
        synchronized(this) {
            val waiting = pending
            pending = null
            // A failed engine never becomes ready, and messages are then dropped.
            if (status != TextToSpeech.SUCCESS) return
            // The engine keeps its default language when it has no Chinese voice.
            textToSpeech.setLanguage(Locale.CHINA)
            ready = true
            waiting?.forEach { speak(it) }
        }
    }

    fun notifyNewMessage(text: String) {
        synchronized(this) {
            if (ready) speak(text) else pending?.add(text)
        }
    }

    // QUEUE_ADD waits for the messages already queued.
    private fun speak(text: String) {
        textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, text)
    }
}
