/*
 * Builds paged data sources that fetch interviews ten at a time from the repository: the available
 * list when needAvailable is true, otherwise the full history. Each source gets two lambdas. The
 * initial load fetches page 1, and later loads fetch the page named by the key; both run on
 * Dispatchers.IO inside the supplied scope. Every response hides progress, then goes to the error
 * handler, the unauthorized handler or the paging callback. In the full history, the response's
 * welcome interview is converted and put first in a page once per factory.
 */
package ru.drararen.presentation.screens.interview.history

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.drararen.common.Const
import ru.drararen.common.ResState
import ru.drararen.domain.model.Interview
import ru.drararen.domain.model.WelcomeInterview
import ru.drararen.domain.repository.InterviewsRepository
import ru.drararen.utils.ext.orZero

class InterviewDataSourceFactory(
    private val scope: CoroutineScope,
    private val interviewsRepository: InterviewsRepository,
    private val needAvailable: Boolean,
    private val onHideProgress: () -> Unit,
    private val onError: (String) -> Unit,
    private val onUnauthorized: () -> Unit,
    private val onReceiveWelcomeInterview: ((WelcomeInterview?) -> Unit)? = null
): DataSource.Factory<Int, Interview>() {

    /**
     * Set once a welcome entry has been inserted. It belongs to the factory and nothing here
     * clears it, so sources created after invalidate do not insert it again.
     */
    private var welcomeInterviewAdded = false

    /**
     * Total page count from the first page's pagination, with a null count posted as 0. Only
     * initial loads update it.
     */
    val totalPages = MutableLiveData<Int>()

    /**
     * Latest source returned by create, kept so invalidate can reach it; while it is null,
     * invalidate does nothing.
     */
    private var source: InterviewsDataSource? = null

    /**
     * Invalidating the current source makes the paging library ask create for a fresh one, which
     * starts again at page 1.
     */
    fun invalidate() {
        source?.invalidate()
    }

    override fun create(): DataSource<Int, Interview> {
        val dataSource = InterviewsDataSource(
            loadInitial = { _, callback ->
                scope.launch {
                    withContext(Dispatchers.IO) {
                        // The initial load always requests page 1, so the next key it hands on is
                        // 2.
                        val pageIndex = 1
                        val pageSize = 10

                        val res =
                            if (needAvailable) interviewsRepository.getAvailableInterviews(pageIndex, pageSize)
                            else interviewsRepository.getInterviews(pageIndex, pageSize)

                        // Progress is hidden before the state is checked, so success, error and
                        // unauthorized results all hide it.
                        onHideProgress.invoke()

                        when (val state = res.state) {
                            is ResState.Success -> {
                                val responseBody = res.data

                                responseBody?.apply {
                                    // postValue is needed because this runs on an IO thread, where
                                    // LiveData.setValue may not be called.
                                    totalPages.postValue(pagination.totalPages.orZero())
                                    val pageInterviews = interviews.toMutableList()
                                    // The welcome interview is prepended unless a loaded item is already a welcome one
                                    if (!needAvailable && !welcomeInterviewAdded && interviews.none { it.name == Const.WELCOME_INTERVIEW_NAME }) {
                                        welcomeInterview?.apply {
                                            // The inserted entry is given
                                            // Const.WELCOME_INTERVIEW_NAME, the same name the
                                            // check above looks for in the server's list.
                                            pageInterviews.add(0, toInterview(Const.WELCOME_INTERVIEW_NAME))
                                            welcomeInterviewAdded = true
                                        }
                                    }
                                    // No previous key and a next key of 2 are passed; for example,
                                    // a first page of 10 items plus the welcome entry delivers 11
                                    // items.
                                    callback.onResult(pageInterviews, null, pageIndex + 1)
                                    // Listeners receive the response's welcome interview, possibly
                                    // null, after every successful page, whether or not it was
                                    // inserted.
                                    onReceiveWelcomeInterview?.invoke(welcomeInterview)
                                }
                            }
                            is ResState.Error -> {
                                // Error and unauthorized results only notify their handlers; this
                                // load gives the paging callback no result.
                                onError.invoke(state.message)
                            }
                            is ResState.Unauthorized -> {
                                onUnauthorized.invoke()
                            }
                        }
                    }
                }
            },
            loadAfter = { params, callback ->
                val pageIndex = params.key
                scope.launch {
                    // params.key is the next key from the previous result. For example, it is 2
                    // after the initial load, and this request then passes 3 on.
                    withContext(Dispatchers.IO) {
                        val pageSize = 10

                        val res =
                            if (needAvailable) interviewsRepository.getAvailableInterviews(pageIndex, pageSize)
                            else interviewsRepository.getInterviews(pageIndex, pageSize)

                        onHideProgress.invoke()

                        when (val state = res.state) {
                            is ResState.Success -> {
                                val responseBody = res.data

                                responseBody?.apply {
                                    interviews?.let {
                                        val pageInterviews = it.toMutableList()
                                        // Same once-per-factory insertion as the initial load,
                                        // reached only when no earlier page from this factory
                                        // inserted one.
                                        if (!needAvailable && !welcomeInterviewAdded && interviews.none { interview -> interview.name == Const.WELCOME_INTERVIEW_NAME }) {
                                            welcomeInterview?.apply {
                                                pageInterviews.add(0, toInterview(Const.WELCOME_INTERVIEW_NAME))
                                                welcomeInterviewAdded = true
                                            }
                                        }
                                        // Only a next key is passed here, one past the page just
                                        // loaded.
                                        callback.onResult(pageInterviews, pageIndex + 1)
                                        onReceiveWelcomeInterview?.invoke(welcomeInterview)
                                    }
                                }
                            }
                            is ResState.Error -> {
                                onError.invoke(state.message)
                            }
                            is ResState.Unauthorized -> {
                                onUnauthorized.invoke()
                            }
                        }
                    }
                }
            }
        )

        source = dataSource

        return dataSource
    }

}
