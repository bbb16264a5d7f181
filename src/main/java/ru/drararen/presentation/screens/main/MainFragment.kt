/*
 * Renders the app's home screen: the wallet balance in the toolbar, a paged list of available
 * interviews, a swipeable notification strip, a daily quiz card, a welcome interview card and an
 * info block about email confirmation and questionnaire progress. initView builds the two adapters
 * and the click listeners, and observeViewModel subscribes to MainViewModel LiveData, redrawing
 * each block whenever its value changes. The fragment itself keeps only the adapters and the
 * interviewPassing flag. Starting an interview sets that flag, and onResume consumes it to reload
 * the interview data source once. Arguments passed to the screen become a one-shot navigation in
 * routeByArgs, which is then cleared.
 */
package ru.drararen.presentation.screens.main

import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.drararen.R
import ru.drararen.databinding.FragmentMainBinding
import ru.drararen.databinding.ItemAvailableInterviewBinding
import ru.drararen.databinding.ItemNotificationBinding
import ru.drararen.domain.model.Interview
import ru.drararen.domain.model.Notification
import ru.drararen.domain.model.PopupBanner
import ru.drararen.presentation.base.BaseAdapter
import ru.drararen.presentation.base.BaseFragment
import ru.drararen.presentation.base.BasePagedAdapter
import ru.drararen.presentation.base.BinderReference
import ru.drararen.presentation.base.HomeIcon
import ru.drararen.presentation.base.getBundle
import ru.drararen.presentation.dialogs.InterviewReservationDialog
import ru.drararen.presentation.dialogs.PopupBannerDialog
import ru.drararen.presentation.dialogs.ScreenoutNotificationDialog
import ru.drararen.presentation.dialogs.selection.BottomSelectionDialog
import ru.drararen.presentation.root.RootActivity
import ru.drararen.presentation.screens.interview.history.InterviewDiffUtilCallback
import ru.drararen.presentation.screens.main.notifications.NotificationDetailsDialog
import ru.drararen.presentation.screens.main.notifications.NotificationHolder
import ru.drararen.presentation.screens.quiz.results.QuizResultsArgs
import ru.drararen.utils.ext.alert
import ru.drararen.utils.ext.cropVectorDrawable
import ru.drararen.utils.ext.dpToPx
import ru.drararen.utils.ext.handleUrlClick
import ru.drararen.utils.ext.navigateToTab
import ru.drararen.utils.ext.orZero
import ru.drararen.utils.ext.toAmount
import ru.drararen.utils.ext.tryOpenLink
import ru.drararen.utils.ext.visibleOrGone
import ru.drararen.utils.ext.visibleOrInvisible

class MainFragment : BaseFragment<MainViewModel, FragmentMainBinding>() {

    /**
     * When the binder is missing or holds something other than MainArgs, the safe casts yield null
     * and a default MainArgs() is passed instead, so the view model always receives non-null
     * arguments.
     */
    override val viewModel by viewModel<MainViewModel> {
        // Screen arguments arrive as a BinderReference stored under the default bundle key
        val args = (arguments?.getBinder("default_bundle_key") as? BinderReference<*>)?.value as MainArgs?
        parametersOf(args ?: MainArgs())
    }

    /**
     * Both adapters are lateinit and are assigned in initView; the availableInterviews and
     * notifications observers use them, so they must be assigned before either observer fires or
     * access throws.
     */
    private lateinit var availableInterviewsAdapter: BasePagedAdapter<Interview, ItemAvailableInterviewBinding>
    private lateinit var notificationAdapter: BaseAdapter<Notification, ItemNotificationBinding>

    /**
     * Set to true just before navigating to the interview-passing screen, from both the
     * startInterview observer and the welcome card button; onResume reads it and resets it so the
     * reload happens once per trip.
     */
    private var interviewPassing = false

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentMainBinding.inflate(inflater, container, false)

    override val showBottomNavigation = true

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        // The history menu is inflated before calling super, so its items come first in the menu.
        inflater.inflate(R.menu.menu_history, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Both handled items navigate and then return false, so they are not reported as consumed; any
     * other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_item_history -> {
                navigateSafe(R.id.action_main_to_history)
                return false
            }
            android.R.id.home -> {
                // The home icon is the purse set in the balance observer, so tapping it switches
                // to the wallet tab.
                navigateToTab(R.id.nav_wallet)
                return false
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {

        binding.run {

            // mainViewed is read here and at the notification check below, before setMainViewed at
            // the end of initView, so both see the value from before this visit.
            titleView.setText(
                if (!viewModel.mainViewed)
                    R.string.main_title_first
                else
                    R.string.main_title_second
            )

            // The prompt to enable notifications appears only when they are off and the screen has
            // not been marked viewed; its positive button opens settings and the negative one does
            // nothing.
            if (!areNotificationsEnabled && !viewModel.mainViewed)
                requireContext().alert(
                    getString(R.string.pin_sing_enable_notifications),
                    "",
                    {
                        showSettings()
                    },
                    R.string.pin_sing_to_settings,
                    {}
                )

            // Each interview holder receives two callbacks: one to start the interview and one for
            // "pass later", which offers the choices from main_interview_pass_later_actions.
            availableInterviewsAdapter = BasePagedAdapter(
                { inflater, parent ->
                    ItemAvailableInterviewBinding.inflate(inflater, parent, false)
                },
                { binding ->
                    AvailableInterviewHolder(binding, {
                        viewModel.startInterview(it)
                    }, {
                        // The chosen action string is compared with the array's first entry. A
                        // match adds a calendar event for the interview; any other choice opens
                        // the reservation dialog and reserves the interview for the picked date.
                        BottomSelectionDialog.show(
                            childFragmentManager,
                            resources.getStringArray(R.array.main_interview_pass_later_actions).toList()
                        ) { action ->
                            if (action == resources.getStringArray(R.array.main_interview_pass_later_actions)
                                    .get(0)
                            ) {
                                addEvent(it)
                            } else {
                                InterviewReservationDialog.show(childFragmentManager, it) { date ->
                                    viewModel.reserveInterview(it, date)
                                }
                            }
                        }
                    })
                },
                InterviewDiffUtilCallback()
            )
            availableInterviewsView.adapter = availableInterviewsAdapter
            // Nested scrolling is disabled, so the interview list does not scroll independently of
            // the surrounding layout.
            availableInterviewsView.isNestedScrollingEnabled = false

            // No diff callback is passed (the null argument). A tap marks the notification read by
            // its id as a string, then shows its details on the activity's fragment manager; links
            // inside the details open through tryOpenLink.
            notificationAdapter = BaseAdapter(
                { inflater, parent ->
                    ItemNotificationBinding.inflate(inflater, parent, false)
                },
                { binding ->
                    NotificationHolder(
                        binding
                    )
                },
                null,
                { notification, _ ->
                    viewModel.readNotification(notification.id.toString())
                    NotificationDetailsDialog.show(
                        requireActivity().supportFragmentManager,
                        notification
                    ) {
                        requireContext().tryOpenLink(it)
                    }
                }
            )
            notificationsView.setAdapter(notificationAdapter)
            // The pager decoration takes the NEXT_NOTIFICATION_OFFSET constant from the companion
            // object.
            notificationsView.decoratePager(NEXT_NOTIFICATION_OFFSET)

            fillProfileButton.setOnClickListener {
                findNavController().navigate(R.id.nav_profile)
            }

            // Each of the three quiz card texts routes tapped links to tryOpenLink, one listener
            // per quiz state layout.
            quizInclude.quizNotAnsweredAllView.handleUrlClick(false) {
                requireContext().tryOpenLink(it)
            }
            quizInclude.quizAnsweredAllView.handleUrlClick(false) {
                requireContext().tryOpenLink(it)
            }
            quizInclude.quizCompletedAllView.handleUrlClick(false) {
                requireContext().tryOpenLink(it)
            }

            // Pull-to-refresh reloads everything through getData; the refreshingData observer
            // later stops the spinner.
            swipeRefreshLayout.setOnRefreshListener { viewModel.getData() }

            viewModel.setMainViewed()

        }
    }

    /**
     * The banner's action opens the profile tab, which requires the host context to be a
     * RootActivity for the cast to succeed.
     */
    private fun showPopupBanner(banner: PopupBanner) {
        PopupBannerDialog.show(parentFragmentManager, banner) {
            findNavController().navigateToTab(
                requireContext() as RootActivity,
                R.id.nav_profile
            )
        }
    }

    /**
     * Builds a calendar insert intent for the interview name, marked as busy time, starts it with
     * startActivity, and returns the intent.
     */
    private fun addEvent(interview: Interview) = Intent(Intent.ACTION_INSERT)
        .setData(CalendarContract.Events.CONTENT_URI)
        .putExtra(CalendarContract.Events.TITLE, interview.name)
        .putExtra(
            CalendarContract.Events.AVAILABILITY,
            CalendarContract.Events.AVAILABILITY_BUSY
        ).also(::startActivity)

    /**
     * Example: emailConfirmed false shows the attention icon and the confirmation texts, and the
     * button resends the email. With email confirmed and 60% completion, the questionnaire texts
     * appear and the button opens the profile. At 100%, the message and the button are hidden and
     * their text is empty.
     */
    private fun createInfoBlock(emailConfirmed: Boolean) {
        binding.run {
            infoImageView.setImageResource(
                if (emailConfirmed) {
                    R.drawable.ic_opros
                } else {
                    R.drawable.ic_attention_solid
                }
            )
            infoTitleView.setText(
                if (emailConfirmed) {
                    R.string.main_get_invite_soon
                } else {
                    R.string.main_waiting_email_confirmation
                }
            )
            // A null progress or a null percent counts as 0 through orZero, so the questionnaire
            // is treated as unfinished.
            val anyQuestionNotAnswered = viewModel.questionnaireProgress.value?.completionPercent.orZero() < 100
            infoMessageView.visibleOrGone(anyQuestionNotAnswered || !emailConfirmed)
            infoMessageView.text = when {
                !emailConfirmed -> getString(R.string.main_email_confirmation_info)
                anyQuestionNotAnswered -> getString(R.string.main_fill_questionnaire_info)
                else -> ""
            }
            infoActionView.visibleOrGone(anyQuestionNotAnswered || !emailConfirmed)
            infoActionView.text = when {
                !emailConfirmed -> getString(R.string.main_no_confirmation_email)
                anyQuestionNotAnswered -> getString(R.string.main_fill_questionnaire)
                else -> ""
            }
            infoActionView.setOnClickListener {
                if (emailConfirmed) {
                    findNavController().navigate(R.id.nav_profile)
                } else {
                    viewModel.sendConfirmationEmail()
                }
            }
        }
    }

    /**
     * After returning from an interview, the interview data source is invalidated once, then the
     * flag is cleared so later resumes do not reload it.
     */
    override fun onResume() {
        super.onResume()
        if (interviewPassing) {
            viewModel.invalidateDataSource()
            interviewPassing = false
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // START_QUIZ opens the quiz with a Pair of true and the active quiz, whose answers are
        // first cleared in place. OPEN_QUIZ opens the results for quizId. The arguments are then
        // cleared in every case, so the route does not run again when the observer re-subscribes.
        viewModel.routeByArgs.observe(viewLifecycleOwner) {
            when (it.action) {
                MainAction.START_QUIZ -> {
                    it.activeQuiz?.apply {
                        findNavController().navigate(
                            R.id.action_main_to_passing_quiz,
                            Pair(true, apply { clearAnswers() }).getBundle()
                        )
                    }
                }
                MainAction.OPEN_QUIZ -> {
                    it.quizId?.apply {
                        findNavController().navigate(
                            R.id.action_main_to_quiz_results,
                            QuizResultsArgs(it.quizId).getBundle()
                        )
                    }
                }
                else -> {}
            }
            viewModel.clearArgs()
        }

        viewModel.refreshingData.observe(viewLifecycleOwner) {
            binding.swipeRefreshLayout.isRefreshing = it
        }

        // The flag is set even when the emitted interview is null, but navigation happens only for
        // a non-null value.
        viewModel.startInterview.observe(viewLifecycleOwner) {
            interviewPassing = true
            it?.apply {
                findNavController().navigate(
                    R.id.action_main_to_passing_interview,
                    it.getBundle()
                )
            }
        }

        // Every balance update rebuilds the dark toolbar with the purse home icon and the
        // formatted amount as its title.
        viewModel.balance.observe(viewLifecycleOwner) {
            initToolbar(
                binding.mainToolbar.root.findViewById<Toolbar>(R.id.toolbarDark),
                HomeIcon.PURSE,
                it.amount.toAmount()
            )
        }

        viewModel.emailConfirmationSend.observe(viewLifecycleOwner) {
            requireContext().alert(
                getString(R.string.title_warning),
                getString(R.string.main_email_resend)
            )
        }

        // submitList hands the paged data to the adapter, which diffs it using
        // InterviewDiffUtilCallback.
        viewModel.availableInterviews.observe(viewLifecycleOwner) {
            availableInterviewsAdapter.submitList(it)
        }

        // The first value of the pair chooses between the interview list (true) and the bottom
        // block (false); the second is passed to createInfoBlock as emailConfirmed. A null pair
        // hides both blocks and leaves the info block unchanged.
        viewModel.needInterviewsBlock.observe(viewLifecycleOwner) { data ->
            binding.run {
                interviewsLayout.visibleOrGone(data?.first == true)
                bottomBlockLayout.visibleOrGone(data?.first == false)
                if (data != null && !data.first) {
                    // This line runs only when first is false, so the info layout is only ever
                    // made visible here.
                    infoLayout.visibleOrGone(!data.first)
                    createInfoBlock(data.second)
                }
            }
        }

        viewModel.popupBanner.observe(viewLifecycleOwner) { banner ->
            if (banner != PopupBanner.UNKNOWN) {
                showPopupBanner(banner)
            }
        }

        viewModel.welcomeInterview.observe(viewLifecycleOwner) { interview ->
            binding.run {
                // The card is hidden for a null value. When the interview list is not visible, a
                // 16 dp bottom margin is applied, which requires the card's parent to be a
                // LinearLayout for the cast to work.
                welcomeInterviewLayout.visibleOrGone(interview != null)
                interview?.apply {
                    welcomeInterviewPriceView.text = reward.toAmount()
                    if (availableInterviewsView.visibility != View.VISIBLE)
                        welcomeInterviewLayout.layoutParams =
                            (welcomeInterviewLayout.layoutParams as LinearLayout.LayoutParams)
                                .apply {
                                    bottomMargin = requireContext().dpToPx(16)
                                }
                    // The button converts the welcome item into an interview titled with
                    // main_welcome_interview and sets interviewPassing, so the data source is
                    // reloaded after the user returns.
                    startWelcomeInterviewButton.setOnClickListener {
                        interviewPassing = true
                        findNavController().navigate(
                            R.id.action_main_to_passing_interview,
                            toInterview(getString(R.string.main_welcome_interview)).getBundle()
                        )
                    }
                }
            }
        }

        viewModel.showScreenoutNotification.observe(viewLifecycleOwner) {
            // A null value means there is nothing to show. The dialog's first callback opens the
            // wallet tab, and the second marks this notification read by its id.
            if (it == null) return@observe
            ScreenoutNotificationDialog.show(
                parentFragmentManager,
                it.title,
                it.amount,
                {
                    navigateToTab(R.id.nav_wallet)
                },
                {
                    viewModel.readScreenoutNotification(it.id)
                }
            )
        }

        viewModel.questionnaireProgress.observe(viewLifecycleOwner) {
            it.run {
                // Only exactly 100 counts as complete; null is read as 0, which keeps the profile
                // button visible and shows the first info text.
                val completed = completionPercent.orZero() == 100

                binding.fillProfileButton.visibleOrGone(!completed)
                binding.infoView.setText(
                    when {
                        !completed -> R.string.main_info_first
                        else -> R.string.main_info_second
                    }
                )
            }
        }

        viewModel.notifications.observe(viewLifecycleOwner) {
            // The strip is hidden whenever the list is empty.
            notificationAdapter.items(it)
            binding.notificationsView.isVisible = it.isNotEmpty()
        }

        viewModel.activeQuiz.observe(viewLifecycleOwner) { quiz ->
            binding.run {
                quizInclude.run {
                    // All three cards are first made invisible. Each branch then crops the
                    // day-question background to the chosen layout's current width and height,
                    // keeps the old background if the crop returns null, and shows only the
                    // matching card.
                    quizNotAnsweredLayout.visibleOrInvisible(false)
                    quizAnsweredLayout.visibleOrInvisible(false)
                    quizCompletedLayout.visibleOrInvisible(false)

                    // Example: an "in_process" quiz not yet answered shows the topics joined with
                    // bullets and a start button. The start button clears the quiz's answers in
                    // place before passing the quiz along.
                    if (quiz?.state == "in_process" && !quiz.isAnswered) {
                        topicsView.text = quiz.topics.joinToString(separator = "  \u2022  ") { it.title }
                        requireContext().cropVectorDrawable(
                            R.drawable.bg_day_question,
                            quizNotAnsweredLayout.width,
                            quizNotAnsweredLayout.height
                        )?.let {
                            quizNotAnsweredLayout.background = it
                        }
                        startQuizButton.setOnClickListener {
                            findNavController().navigate(
                                R.id.action_main_to_passing_quiz,
                                Pair(true, quiz.apply { clearAnswers() }).getBundle()
                            )
                        }

                        quizNotAnsweredLayout.visibleOrInvisible(true)
                        quizAnsweredLayout.visibleOrGone(false)
                        quizCompletedLayout.visibleOrGone(false)
                    } else if (quiz?.state == "in_process" && quiz.isAnswered || quiz?.state == "moderate" && quiz.answers.isNotEmpty()) {
                        requireContext().cropVectorDrawable(
                            R.drawable.bg_day_question,
                            quizAnsweredLayout.width,
                            quizAnsweredLayout.height
                        )?.let {
                            quizAnsweredLayout.background = it
                        }
                        quizModerateResultsButton.setOnClickListener {
                            findNavController().navigate(
                                R.id.action_main_to_quiz_results,
                                QuizResultsArgs().getBundle()
                            )
                        }

                        quizNotAnsweredLayout.visibleOrGone(false)
                        quizAnsweredLayout.visibleOrInvisible(true)
                        quizCompletedLayout.visibleOrGone(false)
                    } else if (quiz?.state == "completed") {
                        topicsCompletedView.text = quiz.topics.joinToString(separator = "  \u2022  ") { it.title }
                        quizResultsButton.setOnClickListener {
                            findNavController().navigate(
                                R.id.action_main_to_quiz_results,
                                QuizResultsArgs().getBundle()
                            )
                        }
                        requireContext().cropVectorDrawable(
                            R.drawable.bg_day_question,
                            quizCompletedLayout.width,
                            quizCompletedLayout.height
                        )?.let {
                            quizCompletedLayout.background = it
                        }

                        quizNotAnsweredLayout.visibleOrGone(false)
                        quizAnsweredLayout.visibleOrGone(false)
                        quizCompletedLayout.visibleOrInvisible(true)
                    } else {
                        quizNotAnsweredLayout.visibleOrGone(false)
                        quizAnsweredLayout.visibleOrGone(false)
                        quizCompletedLayout.visibleOrGone(false)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Value passed to notificationsView.decoratePager in initView.
         */
        const val NEXT_NOTIFICATION_OFFSET = 0.09
    }
}
