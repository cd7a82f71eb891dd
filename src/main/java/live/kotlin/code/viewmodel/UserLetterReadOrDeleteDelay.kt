package live.kotlin.code.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.userLetterReadOrDeleteDelay(
    messageViewModel: MessageViewModel,
    datas: ArrayList<UserLetterItemModel>?
) {
    //延迟后在主线程刷新私信列表
    delay(300)
    withContext(Dispatchers.Main) {
        messageViewModel.bindUserLetterData.value = datas
    }
}
