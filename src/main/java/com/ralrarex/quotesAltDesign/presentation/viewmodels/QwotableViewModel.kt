/*
 * Keeps three stored lists, a random quote and an update flag. The lists hold the downloaded
 * qwotables for the device language, the favorites and the own qwotables. Each is loaded from the
 * repository and exposed as a StateFlow. After each change publish sends every stored list through
 * the current filter, so the public lists are the stored ones narrowed by the last predicate.
 * Loads take a shared mutex, writes go through onEvent, and each repository result passes through
 * take, which turns a Failure into the error flag and message.
 */
package com.ralrarex.quotesAltDesign.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralrarex.quotesAltDesign.data.local.model.DBQwotable
import com.ralrarex.quotesAltDesign.data.local.model.LocalQwotable
import com.ralrarex.quotesAltDesign.data.local.model.OwnQwotable
import com.ralrarex.quotesAltDesign.data.repository.QwotableRepository
import com.ralrarex.quotesAltDesign.data.shared.Qwotable
import com.ralrarex.quotesAltDesign.data.utils.StringValue
import com.ralrarex.quotesAltDesign.domain.util.states.QwotableResult
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Locale
import javax.inject.Inject

/**
 * The qwotable lists, the random quote and the update state. A failing repository call sets
 * [error] and [errorMessage].
 */
@HiltViewModel
class QwotableViewModel @Inject constructor(
    private val repository: QwotableRepository
) : ViewModel() {

    /**
     * The writes the UI can ask for; onEvent handles each one.
     */
    sealed class QwotableViewModelEvent {
        class InsertFavoriteQwotable(val qwotable: LocalQwotable) : QwotableViewModelEvent()
        class RemoveFavoriteQwotable(val qwotable: LocalQwotable) : QwotableViewModelEvent()
        class InsertOwnQwotable(val qwotable: OwnQwotable) : QwotableViewModelEvent()
        class UpdateOwnQwotable(val qwotable: OwnQwotable) : QwotableViewModelEvent()
        class DeleteOwnQwotable(val qwotable: LocalQwotable) : QwotableViewModelEvent()
    }

    // The stored lists; the shown ones below are these, narrowed by the filter.
    private var languageQwotables = emptyList<DBQwotable>()
    private var favorites = emptyList<LocalQwotable>()
    private var own = emptyList<OwnQwotable>()
    /**
     * Starts by keeping everything, so the lists are unfiltered until filterLists is called.
     */
    private var filter: (Qwotable) -> Boolean = { true }

    private val _languageFilteredQwotables = MutableStateFlow(emptyList<DBQwotable>())
    val languageFilteredQwotables = _languageFilteredQwotables.asStateFlow()

    private val _favoriteQwotables = MutableStateFlow(emptyList<LocalQwotable>())
    val favoriteQwotables = _favoriteQwotables.asStateFlow()

    private val _ownQwotables = MutableStateFlow(emptyList<OwnQwotable>())
    val ownQwotables = _ownQwotables.asStateFlow()

    /**
     * Starts as an empty own qwotable, so the flow never holds null before the first fetch
     * arrives.
     */
    private val _randomQuote = MutableStateFlow<Qwotable>(OwnQwotable(quote = "", author = "", source = ""))
    val randomQuote = _randomQuote.asStateFlow()

    private val _updateAvailable = MutableStateFlow(false)
    val updateAvailable = _updateAvailable.asStateFlow()

    private val _error = MutableStateFlow(false)
    val error = _error.asStateFlow()
    /** Called once the error has been handed to the error dialog. */
    fun clearError() { _error.value = false }

    /**
     * Holds the last failure's message. clearError resets only the flag, so the old message stays
     * until the next failure replaces it.
     */
    private val _errorMessage = MutableStateFlow<StringValue?>(null)
    val errorMessage = _errorMessage.asStateFlow()

    /** Loads run one after the other, so a later load is never overwritten by an earlier one. */
    private val loading = Mutex()

    /**
     * The language list loads in its own coroutine, and getRandomQuote launches another, so both
     * fetches run concurrently. Favorites and own qwotables are not loaded here and stay empty
     * until their load functions are called.
     */
    init {
        viewModelScope.launch { loadQwotables() }
        getRandomQuote()
    }

    /** The data of a success; a failure sets the error and gives null. */
    private fun <T> QwotableResult<T>.take(): T? = when (this) {
        is QwotableResult.Success -> data
        is QwotableResult.Failure -> {
            // The message is set before the flag, so an observer that sees error turn true already
            // finds the matching message.
            _errorMessage.value = message
            _error.value = true
            null
        }
    }

    /** Downloads the qwotable file, then shows the stored qwotables of the current language. */
    suspend fun refreshQwotables() {
        // A failed download still reloads from storage, so the lists show whatever is already
        // stored.
        repository.refreshQwotables().take()
        loadQwotables()
    }

    /**
     * The language is read on each load, for example "de" after the device switches to German, so
     * a reload follows a locale change.
     */
    private suspend fun loadQwotables() = loading.withLock {
        // On failure the previous list stays and publish is skipped.
        repository.getQwotables(Locale.getDefault().language).take()?.let {
            languageQwotables = it
            publish()
        }
    }

    suspend fun loadFavoriteQwotables() = loading.withLock {
        repository.getFavoriteQwotables().take()?.let {
            favorites = it
            publish()
        }
    }

    suspend fun loadOwnQwotables() = loading.withLock {
        repository.getOwnQwotables().take()?.let {
            own = it
            publish()
        }
    }

    /**
     * Returns the Job so callers can wait for or cancel the fetch; on failure the previous quote
     * remains.
     */
    fun getRandomQuote(): Job = viewModelScope.launch {
        repository.getRandomQuote().take()?.let { _randomQuote.value = it }
    }

    fun checkForUpdates(): Job = viewModelScope.launch {
        repository.isUpdateAvailable().take()?.let { _updateAvailable.value = it }
    }

    /** Adds an imported qwotable to the own ones. */
    suspend fun insertQwotable(qwotable: OwnQwotable) {
        onEvent(QwotableViewModelEvent.InsertOwnQwotable(qwotable))
        loadOwnQwotables()
    }

    /**
     * Only favorite inserts and own deletions reload lists inside onEvent; own inserts and updates
     * reload nothing here, and insertQwotable follows its insert with loadOwnQwotables.
     */
    suspend fun onEvent(event: QwotableViewModelEvent) {
        when (event) {
            is QwotableViewModelEvent.InsertFavoriteQwotable -> {
                repository.setFavorite(event.qwotable, true).take()
                loadFavoriteQwotables()
            }
            is QwotableViewModelEvent.RemoveFavoriteQwotable ->
                repository.setFavorite(event.qwotable, false).take()
            is QwotableViewModelEvent.InsertOwnQwotable -> repository.insertOwnQwotable(event.qwotable).take()
            is QwotableViewModelEvent.UpdateOwnQwotable -> repository.updateOwnQwotable(event.qwotable).take()
            is QwotableViewModelEvent.DeleteOwnQwotable ->
                (event.qwotable as? OwnQwotable)?.let {
                    // The cast above drops non-own qwotables with no repository call. After a
                    // delete both own and favorite lists reload, since the deleted qwotable can
                    // appear in either.
                    repository.deleteOwnQwotable(it).take()
                    loadOwnQwotables()
                    loadFavoriteQwotables()
                }
        }
    }

    /** Shows only the qwotables that [predicate] keeps, in all three lists. */
    fun filterLists(predicate: (Qwotable) -> Boolean) {
        // The predicate is kept, so later loads apply it too.
        filter = predicate
        publish()
    }

    fun removeFromLists(qwotable: Qwotable) {
        // Removal compares by identity, so only the exact instance taken from these lists
        // disappears and an equal copy stays. Nothing is written to the repository, so the next
        // load brings back whatever is still stored.
        languageQwotables = languageQwotables.filter { it !== qwotable }
        favorites = favorites.filter { it !== qwotable }
        own = own.filter { it !== qwotable }
        publish()
    }

    private fun publish() {
        // Each list is filtered from its full stored copy, so setting a predicate of { true }
        // brings back every entry.
        _languageFilteredQwotables.value = languageQwotables.filter(filter)
        _favoriteQwotables.value = favorites.filter(filter)
        _ownQwotables.value = own.filter(filter)
    }
}
