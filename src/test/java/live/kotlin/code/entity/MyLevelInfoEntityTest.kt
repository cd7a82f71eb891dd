/*
 * Checks MyLevelInfoEntity's display strings and its level icon; level() fixes every other
 * constructor field, so 2000.0 and 1234.5 show up as 2,000 and 1,234, with the fraction dropped.
 * When the next level equals the user's level, the current label steps back by one, so 10 shows as
 * LV9 and the progress text reads Max level. Level icons stop at level_9 for any higher level.
 */
package live.kotlin.code.entity

import com.live.fox.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyLevelInfoEntityTest {

    private fun level(userLevel: Int, nextLevel: Int) = MyLevelInfoEntity(
        "", emptyList(), nextLevel, 2000.0, "fox", 0.5, 7L, 1234.5, userLevel
    )

    @Test
    fun labelsStepBackAtMaxLevel() {
        val climbing = level(3, 4)
        assertEquals("LV3", climbing.userLevelShow)
        assertEquals("LV4", climbing.nextLevelShow)
        assertEquals("1,234", climbing.userExpProgressShow)
        assertEquals("(1,234/2,000 coins)", climbing.coinTips)

        val top = level(10, 10)
        assertEquals("LV9", top.userLevelShow)
        assertEquals("LV10", top.nextLevelShow)
        assertEquals("Max level", top.userExpProgressShow)
    }

    @Test
    fun levelIconIsClampedToTheLastOne() {
        assertEquals(R.drawable.level_3, level(3, 4).userLevelRes)
        assertEquals(R.drawable.level_9, level(12, 13).userLevelRes)
        assertEquals(R.drawable.level_9, UserLevelConfigEntity(0.0, 40).getLevelRes())
    }
}
