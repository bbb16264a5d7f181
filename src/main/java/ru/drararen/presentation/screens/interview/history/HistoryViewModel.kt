/*
 * Builds the paged interview history from InterviewsRepository through a data source factory. The
 * factory's callbacks post progress, error and unauthorized state into the base view model's
 * LiveData.
 */
package ru.drararen.presentation.screens.interview.history

import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import ru.drararen.domain.model.Interview
import ru.drararen.domain.repository.InterviewsRepository
import ru.drararen.presentation.base.BaseViewModel

class HistoryViewModel(
    interviewsRepository: InterviewsRepository
) : BaseViewModel() {
    private val dataSource = InterviewDataSourceFactory(
        scope = this,
        interviewsRepository = interviewsRepository,
        false,
        onHideProgress = { _showProgress.postValue(false) },
        onError = { _isError.postValue(it) },
        onUnauthorized = { _isUnauthorized.postValue(true) }
    )

    private val config =
        PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(10)
            .build()

    val interviews: LiveData<PagedList<Interview>> =
        LivePagedListBuilder(dataSource, config).build()
}
