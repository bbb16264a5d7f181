/*
 * Shows a quiz one topic per page in a pager the user cannot swipe, where only clicks passed up
 * from the topic adapter move forward. The arguments are read from a binder-wrapped Pair whose
 * flag picks where the home button leads and whose second value is the quiz. When the view model
 * holds a cached quiz with the same id, its topics replace the argument's topics. Each click
 * stores that page's answers through the view model, then either turns to the next page or, on the
 * last page, submits the quiz. The submit result from the view model's succeedSetting picks the
 * success or failure route to the flip screen.
 */
package ru.drararen.presentation.screens.quiz.passing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel

import com.google.android.material.tabs.TabLayoutMediator

import ru.drararen.R
import ru.drararen.databinding.FragmentPassingQuizBinding
import ru.drararen.databinding.ItemQuizTopicBinding
import ru.drararen.domain.model.Quiz
import ru.drararen.domain.model.QuizTopic
import ru.drararen.presentation.base.BaseAdapter
import ru.drararen.presentation.base.BaseFragment
import ru.drararen.presentation.base.HomeIcon
import ru.drararen.presentation.base.getBundle
import ru.drararen.presentation.base.BinderReference
import ru.drararen.presentation.screens.flip.FlipRoute
import ru.drararen.utils.ext.alert
import ru.drararen.utils.ext.orFalse
import ru.drararen.utils.ext.orZero

class PassingQuizFragment :
    BaseFragment<PassingQuizViewModel, FragmentPassingQuizBinding>() {

    override val showBottomNavigation: Boolean = false

    override val viewModel by viewModel<PassingQuizViewModel>()

    /**
     * Kept after initView so the home button can read the flag.
     */
    private var bundleArguments: Pair<Boolean, Quiz?>? = null

    private var quiz: Quiz? = null

    private lateinit var adapter: BaseAdapter<QuizTopic, ItemQuizTopicBinding>

    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPassingQuizBinding {
        return FragmentPassingQuizBinding.inflate(inflater, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                // A missing pair or flag counts as false and leads to the wallet screen.
                if (!bundleArguments?.first.orFalse()) {
                    findNavController().navigate(R.id.action_passing_quiz_to_wallet)
                } else {
                    findNavController().navigateUp()
                }
                false
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.run {
            @Suppress("UNCHECKED_CAST")
            val quizArgs =
                (arguments?.getBinder("default_bundle_key") as? BinderReference<*>)
                    ?.value as Pair<Boolean, Quiz?>?
            if (quizArgs == null) {
                // initView does not stop here, so with no arguments quiz stays null and the pager
                // gets an empty list.
                findNavController().popBackStack()
            }
            initToolbar(
                passingQuizToolbar.root.findViewById(R.id.toolbarDark),
                HomeIcon.BACK_WHITE,
                R.string.passing_quiz_title
            )
            val cachedQuiz = viewModel.getCachedQuiz()
            // Matching ids are required, so a different quiz never takes another quiz's cached
            // topics.
            if (cachedQuiz != null && quizArgs?.second?.id == cachedQuiz.id) {
                quizArgs?.second?.topics = cachedQuiz.topics
            }
            bundleArguments = quizArgs
            quiz = quizArgs?.second
            adapter = BaseAdapter(
                bindingFactory = { inflater, parent ->
                    ItemQuizTopicBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                },
                holderFactory = { QuizTopicHolder(it) { viewModel.saveQuizCurrentState() } },
                onItemClick = { item, position ->
                    viewModel.saveQuizAnswers(position, item.answerOptions)
                    when {
                        // This is the last page when the next index reaches the topic count: with
                        // 5 topics, a click at position 4 gives 5 <= 5 and submits.
                        quiz?.topics?.size.orZero() <= position.inc() && areNotificationsEnabled ->
                            viewModel.setAnswersOfActiveQuiz()
                        // The positive button only opens settings and does not submit, while the
                        // negative button submits anyway.
                        quiz?.topics?.size.orZero() <= position.inc() && !areNotificationsEnabled ->
                            requireContext().alert(title = getString(R.string.title_warning),
                                message = getString(
                                    R.string.passing_quiz_enable_notifications
                                ),
                                positive = { showSettings() },
                                negative = { viewModel.setAnswersOfActiveQuiz() }
                            )
                        else ->
                            questionViewPager.setCurrentItem(position.inc(), true)
                    }
                }
            )
            // With swiping off, pages change only through the click handler above.
            questionViewPager.isUserInputEnabled = false
            questionViewPager.adapter = adapter.apply {
                items(quiz?.topics.orEmpty())
            }
            // The empty tab configurer leaves each tab blank, so there is one plain dot per page.
            TabLayoutMediator(dotsTabLayout, questionViewPager) { _, _ -> }.attach()
            (dotsTabLayout.getChildAt(0) as LinearLayout).run {
                for (i in 0 until childCount) {
                    // Returning true consumes every touch, so tapping a dot cannot change the
                    // page.
                    getChildAt(i).setOnTouchListener { _, _ -> true }
                }
            }
            // Start at the first topic without a selected answer, or at the last topic
            val initTopic = quiz?.topics?.firstOrNull {
                it.answerOptions.none { answerOption -> answerOption.isSelected }
            } ?: quiz?.topics?.lastOrNull()
            // With four topics where only the first two have a selected answer, initTopic is the
            // third topic and initPos is 2.
            val initPos = quiz?.topics?.indexOf(initTopic).orZero()
            // Posted so the jump runs after the pager has taken the adapter's pages; with no
            // topics the pager has no page and stays as it is.
            questionViewPager.postDelayed({
                questionViewPager.setCurrentItem(initPos, true)
            }, 10L)
        }
    }

    override fun observeViewModel() {
        // Keeps the observers set up by the base class.
        super.observeViewModel()

        // true opens the success route and false opens the failure route.
        viewModel.succeedSetting.observe(viewLifecycleOwner) {
            findNavController().navigate(R.id.action_passing_quiz_to_flip,
                if (it) getBundle(FlipRoute.PASSING_QUIZ_SUCCESS_TO_MAIN)
                else {
                    getBundle(FlipRoute.PASSING_QUIZ_FAILED_TO_MAIN)
                }
            )
        }
    }

}
