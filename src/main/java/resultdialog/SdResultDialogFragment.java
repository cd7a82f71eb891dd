/*
 * Opens an alert that says loading, then asks LotteryApi for the game's results and replaces the
 * message with one line per draw. The subclasses only supply newInstance, so they all share this
 * listing.
 */
package resultdialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.cp.CpFactory;
import com.live.fox.data.entity.response.CpGameResultInfoVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import http.HeaderManager;
import lotteryapi.LotteryApi;

/** The latest draws of a game (arguments lotteryName, nickName): issue and code; an sd code as coins, red ● and white ○. */
public class SdResultDialogFragment extends DialogFragment {

    /**
     * Package-private so that the subclasses' newInstance methods store the same keys this class
     * reads.
     */
    static Bundle args(String name, String chinese) {
        Bundle args = new Bundle();
        args.putString("lotteryName", name);
        args.putString("nickName", chinese);
        return args;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is returned at once with a loading message; the callback rewrites the message
        // later.
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(requireArguments().getString("nickName"))
                .setMessage(getString(R.string.lottery_loading))
                .setPositiveButton(android.R.string.ok, null)
                .create();
        // The common request params plus the game's name select which results load.
        HashMap<String, Object> params = HeaderManager.getCommonParams();
        params.put("name", requireArguments().getString("lotteryName"));
        new LotteryApi().loadResults(new JsonCallback<List<CpGameResultInfoVO>>() {
            @Override
            public void onSuccess(int code, String msg, List<CpGameResultInfoVO> results) {
                // A failed answer or a null list shows the server's message instead.
                if (code != 0 || results == null) {
                    dialog.setMessage(msg);
                    return;
                }
                boolean sd = "sd".equals(requireArguments().getString("lotteryName"));
                StringBuilder text = new StringBuilder();
                for (CpGameResultInfoVO result : results) {
                    text.append(result.getIssue()).append("   ");
                    ArrayList<Object> coins = new ArrayList<>();
                    // Only the sd game has its code split into coins. Other games print the code
                    // as it stands and leave coins empty, so the loop below adds nothing.
                    if (sd) CpFactory.sortSeDie(result.getCode(), coins);
                    else text.append(result.getCode());
                    // Each coin equal to "1" prints ●; any other coin prints ○.
                    for (Object coin : coins) text.append("1".equals(coin) ? "●" : "○");
                    text.append('\n');
                }
                dialog.setMessage(text);
            }
        }, params);
        return dialog;
    }
}
