/*
 * Drives the main screen: loads the user's profile, balance, notifications, quiz and a paged list
 * of available interviews, and exposes them as LiveData. Paging runs through
 * InterviewDataSourceFactory, whose callbacks post progress, errors, unauthorized state and the
 * welcome interview into this class's LiveData. getData runs at construction and on refresh; it
 * fires all repository requests in parallel and then acts on the screen arguments.
 * needInterviewsBlock combines profile, welcome interview state and page count to decide whether
 * the interviews block is shown.
 */
package ru.drararen.presentation.screens.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import kotlinx.coroutines.awaitAll
import ru.drararen.common.ResState
import ru.drararen.domain.model.Interview
import ru.drararen.domain.model.Notification
import ru.drararen.domain.model.PopupBanner
import ru.drararen.domain.model.Quiz
import ru.drararen.domain.model.WelcomeInterview
import ru.drararen.domain.repository.InterviewsRepository
import ru.drararen.domain.repository.MainRepository
import ru.drararen.domain.repository.PayoutsRepository
import ru.drararen.presentation.base.BaseViewModel
import ru.drararen.presentation.base.SingleLiveEvent
import ru.drararen.presentation.screens.interview.history.InterviewDataSourceFactory
import ru.drararen.utils.ext.DateFormats
import ru.drararen.utils.ext.TimeZoneVariants
import ru.drararen.utils.ext.orZero
import ru.drararen.utils.ext.toText
import java.util.Date

class MainViewModel(
    private val mainRepository: MainRepository,
    private val interviewsRepository: InterviewsRepository,
    private val payoutsRepository: PayoutsRepository,
    private val args: MainArgs
) : BaseViewModel() {

    /**
     * The callbacks use postValue because they may fire off the main thread; they only touch
     * _welcomeInterview later, when the factory loads pages, so its declaration below is already
     * initialized by then.
     */
    private val dataSource = InterviewDataSourceFactory(
        scope = this,
        interviewsRepository = interviewsRepository,
        needAvailable = true,
        onHideProgress = { _showProgress.postValue(false) },
        onError = { _isError.postValue(it) },
        onUnauthorized = { _isUnauthorized.postValue(true) },
        onReceiveWelcomeInterview = { _welcomeInterview.postValue(it) }
    )
    /**
     * Loads interviews ten at a time, with no placeholders, so the list grows only as real items
     * arrive.
     */
    private val config: PagedList.Config = PagedList.Config.Builder()
        .setEnablePlaceholders(false)
        .setPageSize(10)
        .build()

    /**
     * Each dataSource.invalidate() makes this LiveData emit a freshly loaded PagedList.
     */
    var availableInterviews: LiveData<PagedList<Interview>> =
        LivePagedListBuilder(dataSource, config).build()

    private val _welcomeInterview = MutableLiveData<WelcomeInterview>()
    val welcomeInterview: LiveData<WelcomeInterview> = _welcomeInterview

    fun setMainViewed() = mainRepository.setMainViewed(true)

    val mainViewed = mainRepository.isMainViewed()

    val balance = payoutsRepository.balance

    private val _startInterview = SingleLiveEvent<Interview>()
    val startInterview: LiveData<Interview> = _startInterview

    private val _notifications = MutableLiveData<List<Notification>>()
    /**
     * Merges the repository stream with locally edited lists from readNotification; whichever
     * source emitted last sets the value.
     */
    val notifications =
        MediatorLiveData<List<Notification>>()
            .apply {
                addSource(mainRepository.notifications) { value = it }
                addSource(_notifications) { value = it }
            }

    val questionnaireProgress = mainRepository.questionnaireProgress

    val showScreenoutNotification = mainRepository.screenoutNotification.distinctUntilChanged()

    private val _emailConfirmationSend = SingleLiveEvent<Boolean>()
    val emailConfirmationSend: LiveData<Boolean> = _emailConfirmationSend

    private val _refreshingData = SingleLiveEvent<Boolean>()
    val refreshingData: LiveData<Boolean> = _refreshingData

    private val _popupBanner = SingleLiveEvent<PopupBanner>()
    val popupBanner: LiveData<PopupBanner> = _popupBanner

    // Starts emitting only after the sources have reported at least four changes
    val needInterviewsBlock = MediatorLiveData<Pair<Boolean, Boolean>>().apply {
        // Each of the first three sources increments changes on every emission, while totalPages
        // increments it only once. For example, profile, welcome-completed and welcome-interview
        // each emitting once gives 3, and the first totalPages emission gives 4, so emitting
        // starts. The first value is emailConfirmed && (pages > 0 || (welcome not completed &&
        // welcome interview present)); the second is emailConfirmed alone.
        var changes = 0
        var isInitialized = false
        this.addSource(mainRepository.profile) {
            changes++
            if (changes >= 4) {
                // Unlike the other branches, this one reads the user from the emitted profile. Its
                // negated expression matches the other three branches: !(!e || (p <= 0 && (c !=
                // false || w == null))) equals e && (p > 0 || (c == false && w != null)).
                val userEmailConfirmed = it.user.emailConfirmed
                this.value = Pair(
                    !(!userEmailConfirmed || (
                            dataSource.totalPages.value.orZero() <= 0 &&
                                    (interviewsRepository.isWelcomeInterviewCompleted().value != false || _welcomeInterview.value == null)
                            )
                            ), userEmailConfirmed
                )
            }
        }
        this.addSource(interviewsRepository.isWelcomeInterviewCompleted()) {
            changes++
            if (changes >= 4) {
                val userEmailConfirmed = mainRepository.profile.value?.user?.emailConfirmed == true
                this.value = Pair(
                    (userEmailConfirmed && (
                            dataSource.totalPages.value.orZero() > 0 || (
                                    it == false && _welcomeInterview.value != null))
                            ), userEmailConfirmed
                )
            }
        }
        this.addSource(_welcomeInterview) {
            changes++
            if (changes >= 4) {
                val userEmailConfirmed = mainRepository.profile.value?.user?.emailConfirmed == true
                this.value = Pair(
                    (userEmailConfirmed && (
                            dataSource.totalPages.value.orZero() > 0 || (
                                    interviewsRepository.isWelcomeInterviewCompleted().value == false && it != null))
                            ), userEmailConfirmed
                )
            }
        }
        this.addSource(dataSource.totalPages) {
            // isInitialized limits totalPages to one increment, so repeated page counts after
            // invalidation do not advance the counter.
            if (!isInitialized) changes++
            isInitialized = true
            if (changes >= 4) {
                val userEmailConfirmed = mainRepository.profile.value?.user?.emailConfirmed == true
                this.value = Pair(
                    (userEmailConfirmed && (
                            it.orZero() > 0 || (
                                    interviewsRepository.isWelcomeInterviewCompleted().value == false && _welcomeInterview.value != null))
                            ), userEmailConfirmed
                )
            }
        }
    }

    val activeQuiz = interviewsRepository.activeQuiz

    private val _routeByArgs = SingleLiveEvent<MainArgs>()
    val routeByArgs: LiveData<MainArgs> = _routeByArgs

    fun clearArgs() = args.clear()

    /**
     * Fire-and-forget; no result or error is reported back to the screen.
     */
    fun readScreenoutNotification(id: Int) = launch {
        mainRepository.readScreenoutNotification(id)
    }

    /**
     * Data and the popup banner are requested as soon as the ViewModel exists, so getData also
     * runs once without a refresh gesture.
     */
    init {
        getData()
        getPopupBanner()
    }

    private fun getPopupBanner() = launch {
        val banner = mainRepository.getPopupBanner()
        // A banner is posted only when the response carries data; failures are silently dropped.
        banner.data?.let { _popupBanner.postValue(it) }
    }

    /**
     * The paging list is invalidated first. The seven requests then run concurrently, and awaitAll
     * waits for every one before args are handled. quiz is assigned inside one async block, so it
     * is only read after awaitAll.
     */
    fun getData() = launch {
        var quiz: Quiz? = null
        invalidateDataSource()
        listOf(
            async { mainRepository.getNotifications() },
            async { mainRepository.getQuestionnaireProgress() },
            async { mainRepository.getFaq() },
            async { mainRepository.getProfile() },
            async { payoutsRepository.getBalance() },
            async { quiz = interviewsRepository.getActiveQuiz().data },
            async { mainRepository.getScreenoutNotification() }
        ).awaitAll()
        args.run {
            // Without an interviewId, START_QUIZ routes only if the active quiz loaded, storing it
            // in args first. OPEN_QUIZ routes unconditionally.
            if (interviewId == null) {
                when (this.action) {
                    MainAction.START_QUIZ -> {
                        quiz?.let {
                            this.activeQuiz = it
                            _routeByArgs.postValue(this)
                        }
                    }
                    MainAction.OPEN_QUIZ -> _routeByArgs.postValue(this)
                    else -> Unit
                }
                // Clears the refresh indicator before the early return from the launch block.
                _refreshingData.postValue(false)
                return@launch
            }
            // Progress is shown only around the single interview fetch, not around the parallel
            // requests above.
            _showProgress.postValue(true)
            val interviewWithDescription =
                interviewsRepository.getInterview(interviewId.toString()).data
            _showProgress.postValue(false)
            interviewWithDescription?.let {
                startInterview(it.userInterview)
                // The id is cleared only after a successful fetch, so a later getData does not
                // start the same interview again.
                interviewId = null
            }
            _refreshingData.postValue(false)
        }
    }

    fun readNotification(notificationId: String) = launch {
        // Errors and unauthorized results are reported, but the local list below is updated
        // whatever state comes back.
        when (val state = mainRepository.readNotification(notificationId).state) {
            is ResState.Error -> _isError.postValue(state.message)
            is ResState.Unauthorized -> _isUnauthorized.postValue(true)
            else -> Unit
        }
        // Marks matching items read in place and re-posts the list, so the mediator shows it until
        // the repository emits again.
        _notifications.postValue(
            notifications.value?.map {
                // The notification id is compared as a string to match the String parameter.
                if (it.id.toString() == notificationId) {
                    it.read = true
                }
                it
            }
        )
    }

    /**
     * Only success posts the confirmation event. The screen sees failures through the shared error
     * or unauthorized LiveData.
     */
    fun sendConfirmationEmail() = launch {
        _showProgress.postValue(true)
        val res = mainRepository.sendConfirmationEmail()
        _showProgress.postValue(false)
        when (val state = res.state) {
            is ResState.Success -> {
                _emailConfirmationSend.postValue(true)
            }
            is ResState.Error -> _isError.postValue(state.message)
            is ResState.Unauthorized -> _isUnauthorized.postValue(true)
        }
    }

    fun startInterview(interview: Interview) = launch {
        _showProgress.postValue(true)
        val res = interviewsRepository.startInterview(interview.id.toString())
        _showProgress.postValue(false)
        when (val state = res.state) {
            is ResState.Success -> {
                // A missing URL becomes an empty string, so the event always carries a non-null
                // value.
                interview.externalInterviewUrl = res.data?.externalInterviewUrl ?: ""
                _startInterview.postValue(interview)
            }
            is ResState.Error -> _isError.postValue(state.message)
            is ResState.Unauthorized -> _isUnauthorized.postValue(true)
        }
    }

    /**
     * Rebuilds the paged list; totalPages then emits again, which recomputes needInterviewsBlock.
     */
    fun invalidateDataSource() = dataSource.invalidate()

    fun reserveInterview(
        interview: Interview,
        sendReservationReminderAt: Date
    ) = launch {
        _showProgress.postValue(true)
        val res = interviewsRepository.reserveInterview(
            interview.id.toString(),
            sendReservationReminderAt.toText(
                DateFormats.DEFAULT,
                TimeZoneVariants.UTC
            )
        )
        _showProgress.postValue(false)
        when (val state = res.state) {
            is ResState.Success -> {
                // On success the list reloads so the reserved interview's new state appears.
                invalidateDataSource()
            }
            is ResState.Error -> _isError.postValue(state.message)
            is ResState.Unauthorized -> _isUnauthorized.postValue(true)
        }
    }
}
