/*
 * Holds the form state for completing registration or editing a profile (name, surname, gender,
 * birthday and city) and exposes it as LiveData for the screen. Every field setter re-runs
 * validate, which posts whether the submit button is enabled. Typing into cityQuery starts a
 * debounced search that fills suggestions, either from the city search or from address
 * suggestions, depending on the suggestion mode. The selected city is sent as cityId or as
 * ruralLocalityId, depending on the same mode, by both getAdditionalData and updateUserProfile.
 */
package ru.drararen.presentation.screens.complete_registration.additional_data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import ru.drararen.common.ResState
import ru.drararen.domain.model.AdditionalData
import ru.drararen.domain.model.City
import ru.drararen.domain.model.ConstantItem
import ru.drararen.domain.model.Profile
import ru.drararen.domain.model.UpdateProfileData
import ru.drararen.domain.repository.MainRepository
import ru.drararen.presentation.base.BaseViewModel
import ru.drararen.presentation.base.SingleLiveEvent
import ru.drararen.utils.ext.DateFormats
import ru.drararen.utils.ext.isValidBirthday
import ru.drararen.utils.ext.orZero
import ru.drararen.utils.ext.toDate
import ru.drararen.utils.ext.toIntSafety
import ru.drararen.utils.ext.toText

class AdditionalDataViewModel(
    private val mainRepository: MainRepository,
    val isEditMode: Boolean
) : BaseViewModel() {

    /**
     * Changing focus re-evaluates the birthday hint, so an invalid date is flagged only once the
     * field loses focus.
     */
    var birthdayFocused: Boolean = false
        set(value) {
            field = value
            prepareBirthdayHint()
            validate()
        }

    val profile: LiveData<Profile> = mainRepository.profile

    var name: String = ""
        set(value) {
            field = value
            validate()
        }

    var surname: String = ""
        set(value) {
            field = value
            validate()
        }

    private var gender: ConstantItem? = null

    var birthday: String = ""
        set(value) {
            field = value
            // Here the error is only cleared as soon as the date becomes valid; setting it to true
            // is left to prepareBirthdayHint on focus loss.
            if (value.isValidBirthday()) {
                _isBirthdayError.postValue(false)
            }
            validate()
        }

    private val _isSuggestionMode = SingleLiveEvent<Boolean>()
    val isSuggestionMode: LiveData<Boolean> = _isSuggestionMode

    private val _newCityAdded = SingleLiveEvent<City>()
    val newCityAdded: LiveData<City> = _newCityAdded

    private val _isBirthdayError = SingleLiveEvent<Boolean>()
    val isBirthdayError: LiveData<Boolean> = _isBirthdayError

    var cityQuery: String = ""
        set(value) {
            field = value
            validate()
            // When the text equals the name of the suggestion just picked, the query is treated as
            // a selection, and suggestions are cleared instead of searched; setSelectedCity
            // therefore has to run before the field text is updated.
            if (value != lastSelectedCity?.name) {
                getSuggestions(value)
            } else {
                lastSelectedCity = null
                _suggestions.postValue(emptyList())
            }
        }
    private var lastCityQuery: String = ""

    private val _suggestions = MutableLiveData<List<City>>()
    val suggestions: LiveData<List<City>> = _suggestions
    private var lastSelectedCity: City? = null
    var city: City? = null
        set(value) {
            field = value
            validate()
        }

    private val _isButtonEnabled = MutableLiveData<Boolean>()
    val isButtonEnabled: LiveData<Boolean> = _isButtonEnabled

    private val _isUpdateSuccess = SingleLiveEvent<Boolean>()
    val isUpdateSuccess: LiveData<Boolean> = _isUpdateSuccess


    /**
     * The token request runs in both modes, but the profile is fetched with progress shown only
     * outside edit mode; a successful result is not used here, only errors and unauthorized states
     * are reported.
     */
    init {
        _isSuggestionMode.postValue(false)
        launch {
            mainRepository.getDadataToken()
            if (isEditMode) return@launch
            _showProgress.postValue(true)
            val resState = mainRepository.getProfile()
            _showProgress.postValue(false)
            when (resState.state) {
                is ResState.Error -> {
                    _isError.postValue(resState.state.message)
                }

                is ResState.Unauthorized -> {
                    _isUnauthorized.postValue(true)
                }

                else -> Unit
            }
        }
    }

    fun setGender(value: String) {
        // Matches the gender by name against the profile's list; if the profile is not loaded or
        // nothing matches, gender becomes null and the button is disabled.
        setGender(profile.value?.genders?.find { it.name == value })
    }

    private fun setGender(value: ConstantItem?) {
        gender = value
        validate()
    }

    fun setSelectedCity(value: City) {
        lastSelectedCity = value
    }

    /**
     * Resetting cityQuery to "" triggers the setter, but getSuggestions returns immediately on an
     * empty query; clearing city disables the button until a new city is chosen.
     */
    fun changeMode() {
        _isSuggestionMode.postValue(isSuggestionMode.value?.not())
        lastSelectedCity = null
        lastCityQuery = ""
        cityQuery = ""
        city = null
    }

    fun defineMode() {
        // Chooses rural mode when the saved profile has a rural locality, clears the query state
        // and emits the saved city through newCityAdded so the field can be prefilled; nothing
        // happens if the profile is not loaded yet.
        profile.value?.let { value ->
            _isSuggestionMode.postValue(value.ruralLocality != null)
            lastSelectedCity = null
            lastCityQuery = ""
            cityQuery = ""
            _newCityAdded.postValue(value.city)
        }
    }

    fun getAdditionalData(): AdditionalData {
        // If the suggestion mode has no value yet, both location ids are null; the interview
        // preference fields are always sent empty.
        return AdditionalData(
            name = name,
            surname = surname,
            gender = gender?.id.orEmpty(),
            birthdate = birthday,
            cityId = if (isSuggestionMode.value == false) city?.id else null,
            ruralLocalityId = if (isSuggestionMode.value == true) city?.id else null,
            preferredInterviewCompletionTime = "",
            preferredInterviewTopics = emptyList()
        )
    }

    // In edit mode the button is enabled only if the data is valid and differs from the saved profile
    private fun validate() {
        // The city needs a non-zero id and a non-blank name. In edit mode the birthday is parsed
        // as SIMPLE and reformatted to BIRTHDATE, so it is compared with the saved date in one
        // format, and the city is compared by name only.
        val profileValue = profile.value
        val userValue = profileValue?.user
        _isButtonEnabled.postValue(
            name.isNotBlank() &&
                surname.isNotBlank() &&
                gender != null &&
                birthday.isValidBirthday() &&
                city?.id.orZero() != 0 && !city?.name.orEmpty()
                    .isBlank() && (!isEditMode ||
                        name != userValue?.name.orEmpty() ||
                        surname != userValue?.surname.orEmpty() ||
                        gender?.id.orEmpty() != profileValue?.gender.orEmpty() ||
                        birthday.toDate(DateFormats.SIMPLE)
                            .toText(DateFormats.BIRTHDATE) != profileValue?.birthdate.toText(
                            DateFormats.BIRTHDATE
                        ) ||
                        (city?.name.orEmpty() != profileValue?.cityLocality?.name.orEmpty())
                    )
        )
    }

    /**
     * Empty input clears the error, unfocused invalid input sets it, and focused valid input
     * clears it. The non-empty branches use setValue, so focus changes must come from the main
     * thread.
     */
    private fun prepareBirthdayHint() {
        if (birthday.isEmpty()) {
            _isBirthdayError.postValue(false)
        } else {
            if (birthday.isNotEmpty() && !birthdayFocused) {
                if (!birthday.isValidBirthday()) {
                    _isBirthdayError.value = true
                }
            } else if (birthday.isNotEmpty() && birthdayFocused) {
                if (birthday.isValidBirthday()) {
                    _isBirthdayError.value = false
                }
            }
        }
    }

    /**
     * The city's id is passed as the region code; in rural mode that id is the two-digit region
     * prefix built in getSuggestions. On success, missing response data falls back to id 0 and an
     * empty name.
     */
    fun addRuralLocalities(newCity: City): Job = launch {
        _showProgress.postValue(true)
        val result = mainRepository.addRuralLocalities(
            regionCode = newCity.id.toString(),
            name = newCity.name
        )
        _showProgress.postValue(false)
        when (result.state) {
            is ResState.Success -> _newCityAdded.postValue(
                City(
                    id = result.data?.id.orZero(),
                    name = result.data?.name.orEmpty(),
                    displayValue = result.data?.name.orEmpty()
                )
            )

            is ResState.Error -> _isError.postValue(result.state.message)
            is ResState.Unauthorized -> _isUnauthorized.postValue(true)
        }
    }

    private fun getSuggestions(query: String) {
        // Empty or repeated queries are ignored; otherwise city is cleared, which disables the
        // button until a suggestion is chosen again.
        if (query.isEmpty()) return
        if (query == lastCityQuery) return

        city = null
        lastCityQuery = query

        launch {
            // Debounce: search only if the query has not changed during the delay
            delay(500)
            // For example, typing "Mo" and then "Mos" within 500 ms makes the first coroutine find
            // lastCityQuery equal to "Mos" and exit, so only "Mos" is searched.
            if (query != lastCityQuery) {
                return@launch
            } else {
                lastCityQuery = query

                // City mode asks for the first page of at most four cities. Rural mode maps each
                // address suggestion to a City, whose id is the first two characters of
                // regionKladrId (e.g. "77…" gives 77), whose name is the settlement and whose
                // display value is the full text. Failed requests leave the previous suggestions
                // in place.
                if (isSuggestionMode.value != true) {
                    val result = mainRepository.searchCities(
                        page = 1,
                        limit = 4,
                        name = query
                    )
                    if (result.state is ResState.Success) {
                        _suggestions.postValue(result.data ?: emptyList())
                    }
                } else {
                    val result = mainRepository.getAddressSuggestion(query)
                    if (result.state is ResState.Success) {
                        _suggestions.postValue(result.data?.map {
                            City(
                                id = it.data.regionKladrId.substring(0..1).toIntSafety(),
                                name = it.data.settlement,
                                displayValue = it.value
                            )
                        } ?: emptyList())
                    }
                }
            }
        }
    }

    /**
     * Sends the birthday and the mode-dependent location id; progress is hidden before the result
     * is dispatched to success, error or unauthorized events.
     */
    fun updateUserProfile(): Job = launch {
        _showProgress.postValue(true)
        val result = mainRepository.updateProfile(
            UpdateProfileData(
                birthdate = birthday,
                cityId = if (isSuggestionMode.value == false) city?.id else null,
                ruralLocalityId = if (isSuggestionMode.value == true) city?.id else null,
            )
        )
        _showProgress.postValue(false)

        when (result.state) {
            is ResState.Success -> {
                _isUpdateSuccess.postValue(true)
            }

            is ResState.Error -> {
                _isError.postValue(result.state.message)
            }

            is ResState.Unauthorized -> {
                _isUnauthorized.postValue(true)
            }
        }
    }

}
