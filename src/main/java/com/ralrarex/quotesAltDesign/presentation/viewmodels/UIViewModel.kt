/*
 * Holds the main page's UI state as private MutableStateFlows. Each is exposed read-only through
 * asStateFlow and written only through its setter, so readers observe flows while every change
 * goes through one method. Most entries are independent visibility flags. The screen index is the
 * exception: setting it also replaces the title. The filter part keeps the chosen FilterType and
 * text here but applies them by handing predicates to a bound QwotableViewModel, so
 * bindQwotableViewModel must run before any filter call has an effect; until then those calls
 * change nothing.
 */
package com.ralrarex.quotesAltDesign.presentation.viewmodels

import androidx.lifecycle.ViewModel
import com.ralrarex.quotesAltDesign.R
import com.ralrarex.quotesAltDesign.data.local.model.LocalQwotable
import com.ralrarex.quotesAltDesign.data.shared.Qwotable
import com.ralrarex.quotesAltDesign.data.utils.StringValue
import com.ralrarex.quotesAltDesign.presentation.dialogs.FilterType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The state of the page: which dialogs, sheets and toolbar icons show, the selected qwotable and
 * the filter. Each value is a StateFlow with a setter.
 */
class UIViewModel : ViewModel() {

    /** A language the app can be switched to; the name is the language code. */
    @Suppress("EnumEntryName")
    enum class Language { en, de, fr }

    /**
     * Shorthand for MutableStateFlow. As with any StateFlow, assigning a value equal to the
     * current one emits nothing, so calling a setter twice with the same flag triggers no second
     * update.
     */
    private fun <T> state(initial: T) = MutableStateFlow(initial)

    private val _showFilterDialog = state(false)
    val showFilterDialog = _showFilterDialog.asStateFlow()
    fun setShowFilterDialog(show: Boolean) { _showFilterDialog.value = show }

    private val _showFilterComponent = state(false)
    val showFilterComponent = _showFilterComponent.asStateFlow()
    fun setShowFilterComponent(show: Boolean) { _showFilterComponent.value = show }

    private val _showQwotableOptionsDialog = state(false)
    val showQwotableOptionsDialog = _showQwotableOptionsDialog.asStateFlow()
    fun setShowOptionsDialog(show: Boolean) { _showQwotableOptionsDialog.value = show }

    /**
     * Null means no qwotable is selected; the setter accepts null to clear the selection.
     */
    private val _currentSelectedLocalQwotable = state<LocalQwotable?>(null)
    val currentSelectedLocalQwotable = _currentSelectedLocalQwotable.asStateFlow()
    fun setCurrentSelectedQwotable(qwotable: LocalQwotable?) { _currentSelectedLocalQwotable.value = qwotable }

    private val _showAddDialog = state(false)
    val showAddDialog = _showAddDialog.asStateFlow()
    fun setShowAddDialog(show: Boolean) { _showAddDialog.value = show }

    private val _showEditDialog = state(false)
    val showEditDialog = _showEditDialog.asStateFlow()
    fun setShowEditDialog(show: Boolean) { _showEditDialog.value = show }

    private val _showErrorDialog = state(false)
    val showErrorDialog = _showErrorDialog.asStateFlow()
    fun setShowErrorDialog(show: Boolean) { _showErrorDialog.value = show }

    /**
     * Null leaves the error dialog without a message of its own; MainPageTest then expects the
     * dialog to show its fallback text.
     */
    private val _errorDialogMessage = state<String?>(null)
    val errorDialogMessage = _errorDialogMessage.asStateFlow()
    fun setErrorDialogMessage(message: String?) { _errorDialogMessage.value = message }

    private val _showInfoDialog = state(false)
    val showInfoDialog = _showInfoDialog.asStateFlow()
    fun setShowInfoDialog(show: Boolean) { _showInfoDialog.value = show }
    fun hideInfoDialog() = setShowInfoDialog(false)

    private val _infoDialogTitle = state("")
    val infoDialogTitle = _infoDialogTitle.asStateFlow()
    fun setInfoDialogTitle(title: String) { _infoDialogTitle.value = title }

    private val _infoDialogMessage = state("")
    val infoDialogMessage = _infoDialogMessage.asStateFlow()
    fun setInfoDialogMessage(msg: String) { _infoDialogMessage.value = msg }

    /**
     * Stored lambdas for the info dialog's buttons, where null means the button runs no action;
     * nothing here clears them when the dialog closes, so they stay until replaced.
     */
    private val _infoDialogConfirmAction = state<(() -> Unit)?>(null)
    val infoDialogConfirmAction = _infoDialogConfirmAction.asStateFlow()
    fun setInfoDialogConfirmAction(action: (() -> Unit)?) { _infoDialogConfirmAction.value = action }

    private val _infoDialogDismissAction = state<(() -> Unit)?>(null)
    val infoDialogDismissAction = _infoDialogDismissAction.asStateFlow()
    fun setInfoDialogDismissAction(action: (() -> Unit)?) { _infoDialogDismissAction.value = action }

    /** Nothing offers a language choice yet: null keeps the current locale. */
    val selectedLanguage: StateFlow<Language?> = state<Language?>(null).asStateFlow()

    private val _showThemePicker = state(false)
    val showThemePicker = _showThemePicker.asStateFlow()
    fun setShowThemePickerDialog(show: Boolean) { _showThemePicker.value = show }

    private val _showSharePreferenceDialog = state(false)
    val showSharePreferenceDialog = _showSharePreferenceDialog.asStateFlow()
    fun setShowSharePreferenceDialog(show: Boolean) { _showSharePreferenceDialog.value = show }

    /** Whether Home shows the favourites; the options sheet then offers to remove a favourite. */
    private val _showFavorites = state(false)
    val showFavorites = _showFavorites.asStateFlow()
    fun setShowFavorites(showFavorites: Boolean) { _showFavorites.value = showFavorites }

    /**
     * Starts true, unlike the other flags, so the random quote shows until told otherwise.
     */
    private val _showRandomQuotes = state(true)
    val showRandomQuotes = _showRandomQuotes.asStateFlow()
    fun setShowRandomQuotes(show: Boolean) { _showRandomQuotes.value = show }

    private val _isRandomQuoteLoading = state(false)
    val isRandomQuoteLoading = _isRandomQuoteLoading.asStateFlow()
    fun setRandomQuoteLoading(loading: Boolean) { _isRandomQuoteLoading.value = loading }

    private val _showEditorOptions = state(false)
    val showEditorOptions = _showEditorOptions.asStateFlow()
    fun setShowEditorOptions(show: Boolean) { _showEditorOptions.value = show }

    private val _showFilterToolIcon = state(false)
    val showFilterToolIcon = _showFilterToolIcon.asStateFlow()
    fun setShowFilterToolIcon(show: Boolean) { _showFilterToolIcon.value = show }

    private val _showExportIcon = state(false)
    val showExportIcon = _showExportIcon.asStateFlow()
    fun setShowExportIcon(show: Boolean) { _showExportIcon.value = show }

    /**
     * Title resource per screen index; the setter below looks titles up here, so the order must
     * match the screen numbering.
     */
    private val screenTitles = listOf(R.string.qwotables, R.string.home, R.string.own)
    /**
     * Starts at 1 (Home), matching the initial title below; since the setter changes the title
     * only when the index changes, these two starting values must agree.
     */
    private val _selectedScreenIndex = state(1)
    /** 0 Qwotables, 1 Home, 2 Own: set by the screen that shows. */
    val selectedScreen = _selectedScreenIndex.asStateFlow()
    /**
     * Setting the index also replaces the title: assigning 0 stores 0 and sets the title to
     * R.string.qwotables. Assigning the current index returns early and touches neither flow. The
     * value must lie in 0..2, since screenTitles[value] throws otherwise.
     */
    var selectedScreenIndex: Int
        get() = _selectedScreenIndex.value
        set(value) {
            if (value == _selectedScreenIndex.value) return
            _selectedScreenIndex.value = value
            _currentTitle.value = StringValue.StringResource(screenTitles[value])
        }

    private val _currentTitle = state<StringValue>(StringValue.StringResource(R.string.home))
    val currentTitle = _currentTitle.asStateFlow()

    // ---- filter
    private val _filterType = state(FilterType.SHOW_CLEAR)
    val filterType = _filterType.asStateFlow()

    private val _filterText = state("")
    val filterText = _filterText.asStateFlow()
    fun setFilterText(text: String) { _filterText.value = text }

    /**
     * Held only as a reference and null until bound; every filter call below uses a safe call, so
     * with nothing bound they change no list.
     */
    private var qwotableViewModel: QwotableViewModel? = null

    /** The view model whose lists the filter narrows. */
    fun bindQwotableViewModel(viewModel: QwotableViewModel) { qwotableViewModel = viewModel }

    /** SHOW_CLEAR clears the filter at once. */
    fun setShowFilter(type: FilterType) {
        // The type is stored first so that a later filterAllQwotableLists uses it; any type other
        // than SHOW_CLEAR keeps the current text and lists until filtering runs.
        _filterType.value = type
        if (type == FilterType.SHOW_CLEAR) resetFilters()
    }

    /**
     * Trims the text, then passes filterLists a predicate: an empty text keeps every item,
     * otherwise an item stays if the string type.select returns for it contains the text, ignoring
     * case. Example: text " jobs " becomes "jobs", and an author "Steve Jobs" matches.
     */
    fun filterAllQwotableLists() {
        val text = _filterText.value.trim()
        val type = _filterType.value
        qwotableViewModel?.filterLists { text.isEmpty() || type.select(it).contains(text, ignoreCase = true) }
    }

    /**
     * Empties the text and passes a predicate that accepts everything, restoring full lists; the
     * filter type is left unchanged.
     */
    fun resetFilters() {
        _filterText.value = ""
        qwotableViewModel?.filterLists { true }
    }

    /** Drops this very instance from every shown list (a reloaded copy stays). */
    fun removeQwotableFromAllQwotableLists(qwotable: Qwotable) {
        // Does nothing until a QwotableViewModel is bound.
        qwotableViewModel?.removeFromLists(qwotable)
    }
}
