package live.kotlin.code.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Re-emits the current list on the main thread after a short delay.
suspend fun MessageViewModel.bindUserLetterDelay() {
    // Waits 500 ms, then writes on the main thread, where observers of the value expect updates.
    delay(500)
    withContext(Dispatchers.Main) {
        // Assigning the list to itself is what triggers the re-emit; the list is not changed.
        bindUserLetterData.value = bindUserLetterData.value
    }
}
