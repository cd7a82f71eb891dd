/*
 * One shared cart, BetCart.Holder.INSTANCE, keyed by play id. Adding the same play again replaces
 * it but keeps its first position, and each add stamps the current chip value on the play.
 */
package betcart;

import com.live.fox.data.entity.response.LiveGame;
import com.live.fox.data.entity.response.MinuteTabItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/** The plays chosen to bet on (by id), shared by the lottery dialogs, and the chip chosen. */
public class BetCart {
    public static class Holder {
        public static final BetCart INSTANCE = new BetCart();
    }

    /** Index in LiveGame.chipsVOS(). */
    public int chipIndex;
    public final LinkedHashMap<String, MinuteTabItem> betItems = new LinkedHashMap<>();

    /** Puts the play in, with the chosen chip's value as its money. */
    public void addItem(MinuteTabItem item) {
        // chipIndex must index into chipsVOS, or get throws. For example, chipIndex 2 with chip
        // values 10, 50 and 100 sets betMoney to "100".
        item.betMoney = String.valueOf(LiveGame.chipsVOS().get(chipIndex).value);
        betItems.put(item.getId(), item);
    }

    public void removeItem(MinuteTabItem item) {
        betItems.remove(item.getId());
    }

    /** The chosen plays, in the order chosen (the 11-choose-5 games' flag changes nothing here). */
    public ArrayList<MinuteTabItem> getBetItems(boolean isSpecialGame) {
        // Returns a copy, so changing the list leaves the cart untouched.
        return new ArrayList<>(betItems.values());
    }

    public void clear() {
        betItems.clear();
    }
}
