package ru.raldara.vdi

import androidx.savedstate.SavedStateRegistry

/** SavedStateRegistry.registerSavedStateProvider under the name MainActivity calls. */
internal fun SavedStateRegistry.registerProvider(key: String, provider: SavedStateRegistry.SavedStateProvider) =
    registerSavedStateProvider(key, provider)
