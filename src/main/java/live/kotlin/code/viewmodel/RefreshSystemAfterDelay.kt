/*
 * Suspends for 500 ms without blocking a thread, then runs refreshSystemData on Main, because
 * setting a LiveData value requires the main thread.
 */
package live.kotlin.code.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun MessageViewModel.refreshSystemAfterDelay() {
  delay(500)
  withContext(Dispatchers.Main) {  // 切换回主线程
    this@refreshSystemAfterDelay.refreshSystemData()
  }
}
