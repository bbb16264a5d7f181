/*
 * Adapts two caller-supplied functions into an Int-keyed paging source of interviews. Initial and
 * forward loads are handed to those functions with the paging library's own params and callback,
 * and backward loads do nothing, so pages only grow forward.
 */
package ru.drararen.presentation.screens.interview.history

import androidx.paging.PageKeyedDataSource
import ru.drararen.domain.model.Interview

class InterviewsDataSource(
    private val loadInitial: ((params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Interview>) -> Unit),
    private val loadAfter: ((params: LoadParams<Int>, callback: LoadCallback<Int, Interview>) -> Unit)
) : PageKeyedDataSource<Int, Interview>() {

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, Interview>
    ) {
        loadInitial.invoke(params, callback)
    }

    /**
     * Left empty, so no page is ever prepended before the first one.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Interview>) {}

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Interview>) {
        loadAfter.invoke(params, callback)
    }
}
