package galbedex.lib.entity

import androidx.lifecycle.Observer

/**
 * A one-shot value for LiveData: its content is handed out once.
 */
open class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? = if (hasBeenHandled) null else {
        hasBeenHandled = true
        content
    }

    fun peekContent(): T = content
}

/**
 * Observes [Event]s and calls [onEvent] only for contents not handled yet.
 */
class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled()?.let { onEvent(it) }
    }
}
