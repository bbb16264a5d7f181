/*
 * Registers a Koin factory for each screen's ViewModel, so screens can obtain them through Koin's
 * Android ViewModel delegates. Each get() is resolved from the Koin graph when the ViewModel is
 * first requested, not when this module loads, so a dependency missing from the loaded modules
 * shows up as a failure at that moment. Entries written with params also need values that the
 * caller supplies when it injects the ViewModel.
 */
package ru.drararen.locator

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.drararen.presentation.root.RootViewModel
import ru.drararen.presentation.screens.auth.create_pin.CreatePinViewModel
import ru.drararen.presentation.screens.auth.pin_sing_in.PinSignInViewModel
import ru.drararen.presentation.screens.auth.reset_password.ResetPasswordViewModel
import ru.drararen.presentation.screens.auth.restore_password.RestorePasswordViewModel
import ru.drararen.presentation.screens.auth.sign_in.SignInViewModel
import ru.drararen.presentation.screens.auth.sign_up.SignUpViewModel
import ru.drararen.presentation.screens.auth.sign_up_complete.SignUpCompleteViewModel
import ru.drararen.presentation.screens.complete_registration.additional_data.AdditionalDataViewModel
import ru.drararen.presentation.screens.complete_registration.duration.DurationViewModel
import ru.drararen.presentation.screens.complete_registration.topics.TopicsViewModel
import ru.drararen.presentation.screens.faq.ask_question.AskQuestionViewModel
import ru.drararen.presentation.screens.faq.main.FaqViewModel
import ru.drararen.presentation.screens.flip.FlipViewModel
import ru.drararen.presentation.screens.flip.reset_password.ResetPasswordFlipViewModel
import ru.drararen.presentation.screens.flip.restore_password.RestorePasswordFlipViewModel
import ru.drararen.presentation.screens.flip.to_additional_data.FlipToAdditionalDataViewModel
import ru.drararen.presentation.screens.flip.to_delete_profile.FlipToDeleteProfileViewModel
import ru.drararen.presentation.screens.flip.to_sign_in.FlipToSignInViewModel
import ru.drararen.presentation.screens.flip.to_topics.FlipToTopicsViewModel
import ru.drararen.presentation.screens.interview.history.HistoryViewModel
import ru.drararen.presentation.screens.interview.passing.PassingInterviewViewModel
import ru.drararen.presentation.screens.main.MainViewModel
import ru.drararen.presentation.screens.onboarding.OnboardingViewModel
import ru.drararen.presentation.screens.profile.change_password.ChangePasswordViewModel
import ru.drararen.presentation.screens.profile.delete_profile.DeleteProfileViewModel
import ru.drararen.presentation.screens.profile.main.ProfileViewModel
import ru.drararen.presentation.screens.profile.questionnaire_block.QuestionnaireBlockViewModel
import ru.drararen.presentation.screens.profile.settings.SettingsViewModel
import ru.drararen.presentation.screens.quiz.passing.PassingQuizViewModel
import ru.drararen.presentation.screens.quiz.results.QuizResultsViewModel
import ru.drararen.presentation.screens.wallet.card.add_card.AddCardViewModel
import ru.drararen.presentation.screens.wallet.card.payout.CardPayoutViewModel
import ru.drararen.presentation.screens.wallet.card.select.SelectCardViewModel
import ru.drararen.presentation.screens.wallet.donate.DonateViewModel
import ru.drararen.presentation.screens.wallet.main.WalletViewModel
import ru.drararen.presentation.screens.wallet.payout_history.PayoutHistoryViewModel
import ru.drararen.presentation.screens.wallet.phone.PhonePayoutViewModel
import ru.drararen.presentation.screens.welcome.WelcomeViewModel

/**
 * This module must be in the module list passed to Koin at startup, or requesting any of these
 * ViewModels fails because Koin finds no definition.
 */
val viewModelModule = module {

    // A viewModel definition ties each instance to the requesting ViewModelStoreOwner, so the
    // instance survives configuration changes and the lambda runs again only for a new owner.
    viewModel { RootViewModel(get()) }

    // the last argument is passed in as a definition parameter
    viewModel { params ->
        MainViewModel(get(), get(), get(), params.get())
    }

    viewModel { OnboardingViewModel(get()) }
    viewModel { SignUpViewModel(get()) }
    viewModel { SignInViewModel(get()) }
    viewModel {
        CreatePinViewModel(
            get(),
            get()
        )
    }
    // Has no dependencies, so creating it cannot fail for lack of a definition.
    viewModel { SignUpCompleteViewModel() }
    viewModel { ResetPasswordViewModel(get()) }
    // params.get() looks up the caller's parameters by type, so the caller must pass a value of
    // the constructor's second parameter type, for example with parametersOf. Without it, creation
    // throws.
    viewModel { params ->
        RestorePasswordViewModel(get(), params.get())
    }
    viewModel { FaqViewModel(get()) }
    viewModel { AskQuestionViewModel(get()) }
    viewModel { params ->
        AdditionalDataViewModel(get(), params.get())
    }
    viewModel { params ->
        TopicsViewModel(get(), params.get())
    }
    viewModel { params ->
        DurationViewModel(get(), params.get())
    }
    viewModel { params ->
        PassingInterviewViewModel(get(), params.get())
    }
    viewModel { HistoryViewModel(get()) }
    viewModel { ProfileViewModel(get()) }
    viewModel { SettingsViewModel(get()) }
    viewModel { ChangePasswordViewModel(get()) }
    // Koin infers the type of each positional get() from the constructor parameter it fills, so
    // reordering constructor parameters needs no change here.
    viewModel { DeleteProfileViewModel(get(), get()) }
    viewModel { QuestionnaireBlockViewModel(get()) }
    viewModel { WalletViewModel(get()) }
    viewModel { PayoutHistoryViewModel(get()) }
    viewModel { DonateViewModel(get()) }
    viewModel { PinSignInViewModel(get()) }
    viewModel { AddCardViewModel(get(), get()) }
    viewModel { CardPayoutViewModel(get()) }
    viewModel { SelectCardViewModel(get()) }
    viewModel { PhonePayoutViewModel(get()) }
    viewModel { PassingQuizViewModel(get()) }
    // As with the other params entries, this ViewModel builds only when the caller passes the
    // extra value. The first argument still comes from the graph.
    viewModel { params ->
        QuizResultsViewModel(get(), params.get())
    }
    // Needs three graph dependencies, unlike the Flip* ViewModels below.
    viewModel {
        FlipViewModel(get(), get(), get())
    }
    // The Flip* entries from here on take no arguments and create a fresh instance per owner.
    viewModel {
        ResetPasswordFlipViewModel()
    }
    viewModel {
        RestorePasswordFlipViewModel()
    }
    viewModel {
        FlipToAdditionalDataViewModel()
    }
    viewModel {
        FlipToDeleteProfileViewModel()
    }
    viewModel {
        FlipToSignInViewModel()
    }
    viewModel {
        FlipToTopicsViewModel()
    }
    // New screen ViewModels are added the same way, using params only when a constructor needs a
    // runtime value.
    viewModel { WelcomeViewModel(get(), get()) }
}
