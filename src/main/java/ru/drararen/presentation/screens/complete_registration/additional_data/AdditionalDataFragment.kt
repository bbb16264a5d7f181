/*
 * Shows a form for name, surname, gender, birthday and city that runs in one of two modes, chosen
 * by a boolean handed to the view model: a registration step that navigates onward, or an edit
 * mode that locks the personal fields and saves the profile. initView copies the view model's
 * current values into the views and wires user input back into view model properties.
 * observeViewModel pushes LiveData changes (profile, suggestions, mode, validation) back into the
 * views. The name, surname and city text watchers are attached only between onResume and onPause,
 * so the setText calls in initView do not echo back through them.
 */
package ru.drararen.presentation.screens.complete_registration.additional_data

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TableLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.drararen.R
import ru.drararen.databinding.FragmentAdditionalDataBinding
import ru.drararen.databinding.ItemSuggestionBinding
import ru.drararen.domain.model.City
import ru.drararen.presentation.base.BaseAdapter
import ru.drararen.presentation.base.BaseFragment
import ru.drararen.presentation.base.BinderReference
import ru.drararen.presentation.base.HomeIcon
import ru.drararen.presentation.base.bundle
import ru.drararen.presentation.dialogs.BottomMessageDialog
import ru.drararen.utils.ext.alert
import ru.drararen.utils.ext.dpToPx
import ru.drararen.utils.ext.enable
import ru.drararen.utils.ext.orFalse
import ru.drararen.utils.ext.toText
import ru.drararen.utils.ext.visibleOrGone
import ru.drararen.utils.ext.DateFormats
import ru.drararen.utils.watchers.FormatTextWatcher
import ru.drararen.utils.watchers.SimpleTextWatcher
import ru.drararen.utils.watchers.createMaskFormatWatcher
import ru.drararen.utils.watchers.dateCardSlots
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

class AdditionalDataFragment : BaseFragment<AdditionalDataViewModel, FragmentAdditionalDataBinding>() {

    override val showBottomNavigation = false

    /**
     * If the argument is missing or the cast fails, the safe casts give null and orFalse turns
     * that into false, so the screen falls back to registration mode.
     */
    override val viewModel by viewModel<AdditionalDataViewModel> {
        // Edit mode flag passed through the default bundle argument
        val isEditMode =
            (arguments?.getBinder("default_bundle_key") as? BinderReference<*>)?.value as Boolean?
        parametersOf(isEditMode.orFalse())
    }

    /**
     * These are assigned in initView and used by onResume and onPause, so initView must run before
     * onResume; touching an unassigned lateinit throws.
     */
    private lateinit var nameWatcher: SimpleTextWatcher
    private lateinit var surnameWatcher: SimpleTextWatcher
    private lateinit var birthdayWatcher: MaskFormatWatcher
    private lateinit var cityWatcher: SimpleTextWatcher
    private lateinit var suggestionAdapter: BaseAdapter<City, ItemSuggestionBinding>

    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentAdditionalDataBinding.inflate(inflater, container, false)

    /**
     * Edit mode clears the menu, so the info item that opens the data-protection dialog appears
     * only during registration.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (viewModel.isEditMode) {
            menu.clear()
        } else {
            inflater.inflate(R.menu.menu_info, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_item_info -> {
                BottomMessageDialog.showMessage(
                    childFragmentManager,
                    R.string.additional_data_reliable_protection,
                    R.string.additional_data_federal_law_152
                )
                false
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The back icon appears only in edit mode, so the registration step offers no back navigation
     * from its toolbar.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) = with(binding) {
        val toolbar = additionalDataToolbar.root.findViewById<Toolbar>(R.id.toolbar)
        initToolbar(
            toolbar,
            if (viewModel.isEditMode) HomeIcon.BACK else HomeIcon.NONE,
            if (viewModel.isEditMode) R.string.additional_data_personal_data else R.string.additional_data_title
        )

        infoView.visibleOrGone(!viewModel.isEditMode)
        // In edit mode the name, surname and birthday fields cannot take focus, and a tap shows a
        // warning alert instead of allowing an edit.
        nameView.setFocusable(!viewModel.isEditMode)
        if (viewModel.isEditMode) nameView.setOnClickListener { showWarningAlert() }
        nameView.setText(viewModel.name)
        nameWatcher = SimpleTextWatcher { name -> viewModel.name = name }

        surnameView.setFocusable(!viewModel.isEditMode)
        if (viewModel.isEditMode) surnameView.setOnClickListener { showWarningAlert() }
        surnameView.setText(viewModel.surname)
        surnameWatcher = SimpleTextWatcher { surname -> viewModel.surname = surname }

        // The checked radio button is looked up by id in the whole layout, and its visible label,
        // not its id, is passed to setGender.
        genderGroup.setOnCheckedChangeListener { _, checkedId ->
            binding.root.findViewById<RadioButton>(checkedId)?.let {
                viewModel.setGender(it.text.toString())
            }
        }

        birthdayView.setFocusable(!viewModel.isEditMode)
        if (viewModel.isEditMode) birthdayView.setOnClickListener { showWarningAlert() }
        birthdayView.setText(viewModel.birthday)
        // The birthday field gets a date mask built from dateCardSlots, and each formatted change
        // is written to viewModel.birthday. Unlike the other watchers, this one is installed once
        // here and is not removed in onPause.
        birthdayWatcher = createMaskFormatWatcher(
            dateCardSlots,
            birthdayView,
            viewModel.birthday
        ).apply { setCallback(FormatTextWatcher { viewModel.birthday = it }) }
        birthdayView.setOnFocusChangeListener { _, hasFocus ->
            viewModel.birthdayFocused = hasFocus
        }

        cityView.setText(viewModel.city?.name)
        // Typing in the city field updates only cityQuery; viewModel.city changes only when a
        // suggestion is picked or a new city arrives.
        cityWatcher = SimpleTextWatcher { city ->
            viewModel.cityQuery = city
        }

        suggestionAdapter = BaseAdapter(
            bindingFactory = { inflater, parent ->
                ItemSuggestionBinding.inflate(inflater, parent, false)
            },
            holderFactory = { SuggestionHolder(it) },
            onItemClick = { item, _ ->
                if (viewModel.isSuggestionMode.value == false) {
                    viewModel.city = item
                    viewModel.setSelectedCity(item)
                    cityView.setText(item.name)
                    cityView.setSelection(item.name.length)
                } else viewModel.addRuralLocalities(item)
            }
        )
        suggestionsView.setAdapter(suggestionAdapter)
        cityInputModeView.setOnClickListener { viewModel.changeMode() }
        // The button starts disabled and is enabled only through the isButtonEnabled observer.
        actionButton.enable(false)
        actionButton.setText(if (viewModel.isEditMode) R.string.button_save else R.string.button_farther)
        actionButton.setOnClickListener {
            // Edit mode saves through the view model, and the isUpdateSuccess observer then closes
            // the screen. Registration mode instead navigates on with the collected data as a
            // bundle.
            if (viewModel.isEditMode) viewModel.updateUserProfile() else {
                navigateSafe(R.id.action_additional_data_to_flip_to_topics, viewModel.getAdditionalData().bundle)
            }
        }
    }

    private fun showWarningAlert() {
        requireContext().alert(getString(R.string.title_warning), getString(R.string.additional_data_contact_technical_support))
    }

    override fun observeViewModel() = with(viewModel) {
        super.observeViewModel()

        // Every emission pops the back stack, whatever value it carries.
        isUpdateSuccess.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }

        // A newly added city is applied the same way as a list pick: it is stored as the city and
        // shown with the cursor at the end of its name.
        newCityAdded.observe(viewLifecycleOwner) {
            viewModel.city = it
            viewModel.setSelectedCity(it)
            with(binding) {
                cityView.setText(it.name)
                cityView.setSelection(it.name.length)
            }
        }

        // Each profile emission overwrites the fields and the matching view model values.
        // defineMode is called only after name, surname and birthday have been set.
        profile.observe(viewLifecycleOwner) { profile ->
            with(binding) {
                nameView.setText(profile.user.name)
                viewModel.name = profile.user.name

                surnameView.setText(profile.user.surname)
                viewModel.surname = profile.user.surname

                val birthday = profile.birthdate.toText(DateFormats.SIMPLE)
                birthdayView.setText(birthday)
                viewModel.birthday = birthday

                viewModel.defineMode()

                // The radio buttons are rebuilt on every emission. Clearing them first prevents a
                // repeated emission from duplicating them, and a weight of 1.0 splits the row's
                // width evenly.
                genderGroup.removeAllViews()
                genderGroup.orientation = LinearLayout.HORIZONTAL
                profile.genders.forEach { gender ->
                    val genderView = RadioButton(requireContext()).apply {
                        layoutParams = TableLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            1.0f
                        )
                        text = gender.name
                        // In edit mode the buttons are not clickable. The touch listener shows the
                        // alert and returns false, so the touch is not reported as consumed.
                        isClickable = viewModel.isEditMode.not()
                        if (viewModel.isEditMode)
                            setOnTouchListener { _, _ ->
                                showWarningAlert()
                                false
                            }
                    }
                    // The button is checked only after it joins the group, so the group's listener
                    // fires and passes the initial gender to setGender. For example, in edit mode
                    // with profile.gender equal to 2, only the option with id 2 is checked;
                    // outside edit mode, only index 0 is checked.
                    genderGroup.addView(genderView)
                    // Edit mode checks the profile's gender, otherwise the first option is preselected
                    genderView.isChecked = viewModel.isEditMode && gender.id == profile.gender ||
                            viewModel.isEditMode.not() && profile.genders.indexOf(gender) == 0
                }
            }
        }

        isButtonEnabled.observe(viewLifecycleOwner) {
            binding.actionButton.enable(it)
        }

        // Switching modes swaps the toggle label and the hint, and empties the city field so text
        // typed in one mode does not carry over.
        isSuggestionMode.observe(viewLifecycleOwner) {
            with(binding) {
                cityInputModeView.setText(if (it) R.string.additional_data_select_city_from_list else R.string.additional_data_city_is_not_on_list)
                cityView.setHint(if (it) R.string.additional_data_locality else R.string.additional_data_city)
                cityView.setText("")
            }
        }

        isBirthdayError.observe(viewLifecycleOwner) {
            with(binding) {
                birthdayErrorView.visibility = if(it) View.VISIBLE else View.GONE
            }
        }

        // For an empty or null list, the view is hidden and the adapter keeps its old items. The
        // height is 52dp per item, capped at 208dp: three items give 156dp, and six items give
        // 208dp.
        suggestions.observe(viewLifecycleOwner) { suggestions ->
            with(binding) {
                suggestionsView.visibility =
                    if (suggestions.isNullOrEmpty()) View.GONE else View.VISIBLE
                if (suggestions.isNullOrEmpty()) return@with
                val layoutParams =
                    suggestionsView.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.height =
                    suggestionsView.context.dpToPx(if (suggestions.size > 4) 208 else suggestions.size * 52)
                suggestionsView.layoutParams = layoutParams
                suggestionAdapter.items(suggestions)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        with(binding) {
            // These are attached here and removed in onPause, so text set while the fragment is
            // not resumed does not reach the view model.
            nameView.addTextChangedListener(nameWatcher)
            surnameView.addTextChangedListener(surnameWatcher)
            cityView.addTextChangedListener(cityWatcher)
        }
    }

    override fun onPause() {
        super.onPause()
        with(binding) {
            nameView.removeTextChangedListener(nameWatcher)
            surnameView.removeTextChangedListener(surnameWatcher)
            cityView.removeTextChangedListener(cityWatcher)
        }
    }
}
