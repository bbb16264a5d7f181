/*
 * Gives screen view models a shared coroutine scope and shared UI state. Coroutines run on the
 * main dispatcher under a supervisor job, so one failing child does not cancel its siblings. The
 * launch and async helpers attach a handler that logs failures and clears the progress flag.
 * Subclasses post to the underscore-prefixed fields, while views observe the read-only LiveData
 * twins.
 */
package ru.drararen.presentation.base

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.drararen.common.Const

abstract class BaseViewModel : ViewModel(), CoroutineScope {

    private var job: CompletableJob = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun onCleared() {
        super.onCleared()
        // Only the children are cancelled, and the job itself stays active, so the scope can still
        // start new coroutines afterwards.
        coroutineContext.cancelChildren()
    }

    val _showProgress = MutableLiveData<Boolean>()
    val showProgress: LiveData<Boolean> = _showProgress

    val _isError = MutableLiveData<String>()
    val isError: LiveData<String> = _isError

    val _isUnauthorized = SingleLiveEvent<Boolean>()
    val isUnauthorized: LiveData<Boolean> = _isUnauthorized


    private val coroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            Log.d(Const.TAG_APP, "CoroutineExceptionHandler: $Unit")
            // postValue is used because it can be called from any thread.
            _showProgress.postValue(false)
        }
    }

    /**
     * Inside subclasses this shadows the library launch, so every coroutine started this way
     * carries the exception handler.
     */
    fun CoroutineScope.launch(
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ) = this.launch(coroutineExceptionHandler, start, block)

    fun <T> CoroutineScope.async(
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> T
    ) = this.async(coroutineExceptionHandler, start, block)

    fun onDefContext(block: () -> Unit) = launch {
        withContext(Dispatchers.IO) {
            block.invoke()
        }
    }
}
