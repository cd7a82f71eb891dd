/*
 * Runs one betting-hall dialog. newInstance packs the game and live id into the arguments.
 * onViewCreated reads them back, wires the views, loads the latest draw results and requests the
 * play list through PowerListCallback. Selecting a play adds or removes an entry in the shared
 * BetCart singleton. Changing the chip rewrites the bet money of every cart entry, and the bet
 * button opens a confirm dialog. Result polling reposts refreshTask on openButton with delays that
 * depend on the outcome. onDestroyView cancels pending posts and clears the cart.
 */
package com.live.fox.ui.dialog.lottery;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.common.CommonLotteryDialog;
import com.live.fox.common.JsonCallback;
import com.live.fox.common.ResultCallback;
import com.live.fox.common.LotteryPresenter;
import com.live.fox.common.DialogStyles;
import com.live.fox.data.entity.LotteryBetEntity;
import com.live.fox.data.entity.cp.CpFactory;
import com.live.fox.data.entity.cp.GetLotteryPowerBean;
import com.live.fox.data.entity.response.CpGameResultInfoVO;
import com.live.fox.data.entity.response.LiveGame;
import com.live.fox.data.entity.response.MinuteTabItem;
import com.live.fox.manager.AppIMManager;
import com.live.fox.ui.adapter.PrizeShowAdapter;
import com.live.fox.ui.mine.activity.RechargeActivity;
import com.live.fox.utils.PlayMethodUtils;
import com.live.fox.utils.ImageLoader;
import com.live.fox.ui.dialog.DialogOptionsFragment;

import mvp.PresenterBinding;

import resultdialog.Pk10ResultDialogFragment;
import resultdialog.PlayMethodDialogFragment;
import resultdialog.SdResultDialogFragment;
import resultdialog.JsksResultDialogFragment;
import resultdialog.YflhcResultDialogFragment;
import resultdialog.TxsscResultDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import lotteryhelper.RefreshRunnable;
import lotteryhelper.DismissListener;
import lotteryhelper.PowerListCallback;

import lotteryapi.LotteryApi;
import lotteryapi.ResultListener;

import http.HeaderManager;

import betlistener.ConfirmBetListener;

import betcart.BetCart;

import config.ApiConfig;

import com.live.fox.utils.ScreenUtils;

/**
 * 色碟彩厅
 */
@PresenterBinding(LotteryPresenter.class)
public class SeDieGameDialogFragment extends CommonLotteryDialog<LotteryPresenter> implements View.OnClickListener, ResultListener {
    public static final int DEFAULT_BET_STATE  = 0;
    public               LiveGame          game;
    public               TextView          openButton;
    public               TextView          codeText;
    public               ImageView         codeBackground;
    /**
     * Most recent non-empty result list passed to showResults; onResultsUpdated compares the first
     * element's code with it to tell whether a new draw has arrived.
     */
    public               List<CpGameResultInfoVO> lastResults;
    public               PrizeShowAdapter  prizeAdapter;
    /**
     * Budget for delayed re-fetches after an unchanged result or an error. It starts at 3,
     * showResults resets it to 2, and each scheduled retry takes one; onWaitResult and onTimeTick
     * post without checking it.
     */
    public               int               retryCount = 3;
    /**
     * Filled by CpFactory.sortSeDie and handed to the adapter as its list, so it is cleared and
     * refilled in place instead of being replaced.
     */
    public final         ArrayList         sortedCodes              = new ArrayList<>();
    /**
     * One shared instance is posted by every result-refresh path, so the single removeCallbacks
     * call in onDestroyView cancels all of them.
     */
    public final         RefreshRunnable   refreshTask              = new RefreshRunnable(this, 1);
    /**
     * Order matters: updatePlayView chooses the background set by index, and each view carries its
     * GetLotteryPowerBean as its tag.
     */
    public final         ArrayList<View>   playViews                = new ArrayList<>();
    public final         ArrayList<TextView> oddsViews               = new ArrayList<>();
    public final         ArrayList<TextView> moneyViews              = new ArrayList<>();
    /**
     * Time of the last accepted bet tap, used for the one-second debounce in onClick.
     */
    public               long              lastBetTime;
    public               String            gameName;
    /**
     * 是否为11选5 (js11 / jx11)
     */
    public               boolean               isSpecialGame;

    public List<GetLotteryPowerBean> playPowers;

    /**
     * Wraps the game and live id in a LotteryBetEntity under "lottery bet key", the same key
     * onViewCreated reads. It also registers the fragment in DialogStyles.lotteryDialogs before
     * returning it.
     */
    public static SeDieGameDialogFragment newInstance(LiveGame game, long liveId) {
        Bundle args = new Bundle();
        SeDieGameDialogFragment fragment = new SeDieGameDialogFragment();
        LotteryBetEntity lottery = new LotteryBetEntity();
        lottery.setLiveId(liveId);
        lottery.setChips(game);
        args.putParcelable("lottery bet key", lottery);
        fragment.setArguments(args);
        DialogStyles.lotteryDialogs.add(fragment);
        return fragment;
    }

    /**
     * Builds fresh common params with the game name and asks the presenter's model, cast to
     * LotteryApi, to load results. The reply is routed back through a ResultCallback wrapping the
     * presenter.
     */
    public final void fetchResults() {
        if (System.currentTimeMillis() - 0L > 3000L) {
            HashMap<String, Object> params = HeaderManager.getCommonParams();
            params.put("name", gameName);
            ((LotteryApi) presenter.model).loadResults(new ResultCallback(presenter), params);
        }
    }

    /**
     * retryCount is reset before the empty check, so even an empty reply restores the retry
     * budget. Only the first element is drawn; for results [A, B], A's code is sorted into
     * sortedCodes. If that code is empty, the old display stays even though lastResults now points
     * to the new list.
     */
    public final void showResults(List<CpGameResultInfoVO> results) {
        retryCount = 2;
        if (results == null || results.isEmpty()) return;
        lastResults = results;
        CpGameResultInfoVO result = results.get(0);
        if (!TextUtils.isEmpty(result.getCode())) {
            sortedCodes.clear();
            CpFactory.sortSeDie(result.getCode(), sortedCodes);
            prizeAdapter.setNewInstance(sortedCodes);
            prizeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The caller must set the bean's check flag first, because the flag drives both the drawable
     * and the cart operation. Positions 0 to 3 use the zj backgrounds and later positions the pb
     * ones. A MinuteTabItem built from the bean is then added to or removed from the cart.
     */
    public final void updatePlayView(int pos){
        final View view = playViews.get(pos);
        final GetLotteryPowerBean powerBean = (GetLotteryPowerBean) view.getTag();
        if(pos<=3){
            view.setBackgroundResource(powerBean.isCheck()?R.drawable.sedie_check_zj:R.drawable.sedie_uncheck_zj);
        }else{
            view.setBackgroundResource(powerBean.isCheck()?R.drawable.sedie_check_pb:R.drawable.sedie_uncheck_pb);
        }
        final MinuteTabItem item = new MinuteTabItem();
        item.setId(String.valueOf(powerBean.getId()));
        item.setTitle(powerBean.getPlayName());
        item.setOdds(powerBean.getLines());
        item.setType(powerBean.getType());
        item.setType_text(powerBean.getLotteryType());
        item.setType_text_show(game.getChinese());
        item.setChineseTitle(powerBean.getLotteryType());
        if(powerBean.isCheck()){
            BetCart.Holder.INSTANCE.addItem(item);
        }else{
            BetCart.Holder.INSTANCE.removeItem(item);
        }
    }

    /**
     * The isAdded guard matters because requireActivity throws once the fragment is detached. The
     * chip image and value come from LiveGame.chipsVOS() at the cart's chipIndex. The chip size
     * follows the digit count of the value: 2 digits give 48dp, 3 give 54dp, 4 give 64dp, 5 give
     * 84dp, and any other count keeps 40dp. A value of 500 ("500", length 3) therefore gets 54dp.
     */
    public final void refreshChipView() {
        if (!isAdded()) return;
        codeBackground.setImageResource(LiveGame.chipsVOS().get(BetCart.Holder.INSTANCE.chipIndex).resId);
        String code = String.valueOf(LiveGame.chipsVOS().get(BetCart.Holder.INSTANCE.chipIndex).value);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) codeBackground.getLayoutParams();
        int size = ScreenUtils.dp2px(requireActivity(), 40.0f);
        switch (code.length()) {
            case 2:
                size = ScreenUtils.dp2px(requireActivity(), 48.0f);
                break;
            case 3:
                size = ScreenUtils.dp2px(requireActivity(), 54.0f);
                break;
            case 4:
                size = ScreenUtils.dp2px(requireActivity(), 64.0f);
                break;
            case 5:
                size = ScreenUtils.dp2px(requireActivity(), 84.0f);
                break;
        }
        layoutParams.height = size;
        layoutParams.width = size;
        codeBackground.setLayoutParams(layoutParams);
        codeText.setText(code);
        // Writes the chip value as the bet money of every item returned for the current
        // special-game flag, looking each one up by id in the cart's betItems map.
        final ArrayList<MinuteTabItem> lists = BetCart.Holder.INSTANCE.getBetItems(isSpecialGame);
        for (int i = 0; i < lists.size(); i++) {
            final MinuteTabItem item = lists.get(i);
            final String itemId = item.getId();
            final LinkedHashMap<String, MinuteTabItem> betItems = BetCart.Holder.INSTANCE.betItems;
            final MinuteTabItem betItem = betItems.containsKey(itemId) ? betItems.get(itemId) : null;
            betItem.betMoney = code;
        }
    }

    /**
     * With no earlier results, any reply is shown. Otherwise, a non-empty reply whose first code
     * matches the previous one means the draw is not out yet, so a 4 s refresh is scheduled while
     * budget remains. A different code is shown. An empty reply does nothing.
     */
    @Override
    public final void onResultsUpdated(List<CpGameResultInfoVO> results) {
        if(lastResults!=null&&lastResults.size()>0) {
            if (results != null && results.size() > 0) {
                if (lastResults.get(0).getCode().equals(results.get(0).getCode())) {
                    if (retryCount > 0) {
                        if (openButton != null)
                            openButton.postDelayed(refreshTask, 4000);
                        retryCount--;
                    }
                } else {
                    showResults(results);
                }
            }
        }else{
            showResults(results);
        }
    }

    @Override
    public final void onWaitResult() {
        // Waiting for a draw reposts after 8 s and does not consume retryCount.
        openButton.postDelayed(refreshTask, 8000);
    }

    @Override
    public final void onErrorMessage(CharSequence errorMessage) {
        // The base class handles the message first; a retry then follows after 2 s, limited by
        // retryCount.
        super.onErrorMessage(errorMessage);
        if (retryCount > 0) {
            if (openButton != null)
                openButton.postDelayed(refreshTask, 2000);
            retryCount--;
        }
    }

    @Override
    public final void onTimeTick(long timeStatement) {
        // Every tick schedules another refresh in 4 s without checking retryCount.
        if (openButton != null)
            openButton.postDelayed(refreshTask, 4000);
    }

    /**
     * Matches the cancelled item's id against each bean id converted to a string. For the first
     * match it unchecks the bean and reruns updatePlayView, which redraws the view and removes the
     * entry from the cart.
     */
    @Override
    public final void onBetCancelled(MinuteTabItem item) {
        for(int i=0;i<playViews.size();i++) {
            final View playView = playViews.get(i);
            final GetLotteryPowerBean getLotteryPowerBean = (GetLotteryPowerBean) playView.getTag();
            if(item.getId().equals(String.valueOf(getLotteryPowerBean.getId()))){
                getLotteryPowerBean.setCheck(false);
                updatePlayView(i);
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Checks run in order: lock state, empty cart with a toast, canPlaceBet, then the
        // debounce. lastBetTime updates only after all of them pass, so rejected taps do not
        // restart the one-second window.
        if (id == R.id.rtvBet) {
            // 判断封盘状态
            if (isBetLocked()) {
                return;
            }
            if (BetCart.Holder.INSTANCE.betItems.size() == 0) {
                showToastTip(false, getString(R.string.bet_item_less));
                return;
            }
            if (!canPlaceBet()) return;
            final long currentTime = System.currentTimeMillis();
            if (currentTime - lastBetTime < 1000) {
                return;
            }
            lastBetTime = currentTime;
            // The confirm entity uses enterForm 2 and times 1 and takes the live id from the
            // entity read from the arguments. Its listener is attached right after show().
            LotteryBetEntity confirmBetEntity = new LotteryBetEntity();
            confirmBetEntity.setEnterForm(2);
            confirmBetEntity.setChips(game);
            confirmBetEntity.setTimes(1);
            confirmBetEntity.setLiveId(betEntity.getLiveId());
            ConfirmBetListDialogFragment confirmBetListDialog = ConfirmBetListDialogFragment.newInstance(confirmBetEntity);
            if (confirmBetListDialog.isAdded()) return;
            confirmBetListDialog.show(requireActivity().getSupportFragmentManager(), "ConfirmBetListDialogFragment");
            confirmBetListDialog.confirmListener = new ConfirmBetListener(this, 21);
        }

        if (id == R.id.rtvRecharge) {
            RechargeActivity.start(requireActivity());
        }
        // Both chip views are made unclickable before the options dialog opens, and a
        // RefreshRunnable built with 0 is posted on the code text 2 s later.
        if (id == R.id.ivCode_bg || id == R.id.tvCode) {
            codeText.setClickable(false);
            codeBackground.setClickable(false);
            codeText.postDelayed(new RefreshRunnable(this, 0), 2000);
            DialogOptionsFragment dialog = DialogOptionsFragment.newInstance(4);
            if (dialog.isAdded()) return;
            dialog.setDismissListener(new DismissListener(this));
            dialog.show(requireActivity().getSupportFragmentManager(), DialogOptionsFragment.class.getSimpleName());
        }

        if (id == R.id.tvOpen) {
            // The history dialog is chosen by game name; any name other than these five opens
            // nothing.
            if ("txssc".equals(game.getName())) {
                TxsscResultDialogFragment dialog = TxsscResultDialogFragment.newInstance(game.getName(), game.getChinese());
                if (dialog.isAdded()) return;
                dialog.show(requireActivity().getSupportFragmentManager(), TxsscResultDialogFragment.class.getSimpleName());
            } else if ("jsks".equals(game.getName())) {
                JsksResultDialogFragment dialog1 = JsksResultDialogFragment.newInstance(game.getName(), game.getChinese());
                if (dialog1.isAdded()) return;
                dialog1.show(requireActivity().getSupportFragmentManager(), JsksResultDialogFragment.class.getSimpleName());
            } else if ("pk10".equals(game.getName())) {
                Pk10ResultDialogFragment pk = Pk10ResultDialogFragment.newInstance(game.getName(), game.getChinese());
                if (pk.isAdded()) return;
                pk.show(requireActivity().getSupportFragmentManager(), Pk10ResultDialogFragment.class.getSimpleName());
            } else if ("yflhc".equals(game.getName())) {
                YflhcResultDialogFragment yfdialog = YflhcResultDialogFragment.newInstance(game.getName(), game.getChinese());
                if (yfdialog.isAdded()) return;
                yfdialog.show(requireActivity().getSupportFragmentManager(), YflhcResultDialogFragment.class.getSimpleName());
            } else if ("sd".equals(game.getName())) {
                // This branch builds the sd dialog by hand, passing "lotteryName" and "nickName"
                // in the arguments instead of using a factory.
                String name=game.getName();
                String CnType=game.getChinese();
                SdResultDialogFragment sdResultDialogFragment = new SdResultDialogFragment ();
                Bundle args = new Bundle();
                args.putString("lotteryName", name);
                args.putString("nickName", CnType);
                sdResultDialogFragment.setArguments(args);
                if (sdResultDialogFragment.isAdded()) return;
                sdResultDialogFragment.show(requireActivity().getSupportFragmentManager(), SdResultDialogFragment.class.getSimpleName());
            }
        }

        if (id == R.id.ivWanfa) {
            // Tapping does nothing when the game has no play-method text.
            if (PlayMethodUtils.isEmpty(game.getPlayMethod()))
                return;
            PlayMethodDialogFragment dialog = PlayMethodDialogFragment.newInstance(game.getPlayMethod(), game.getChinese());
            if (dialog.isAdded()) return;
            dialog.show(requireActivity().getSupportFragmentManager(), PlayMethodDialogFragment.class.getSimpleName());
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.DialogDefault);
        LotteryPresenter.setupDialog(dialog);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dialog_se_die, container, false);
    }

    @Override
    public final void onDestroyView() {
        // The cart is a singleton, so it and isSpecialGame are reset here. Pending refresh posts
        // are removed and the IM listener is unregistered before the view is torn down.
        openButton.removeCallbacks(refreshTask);
        isSpecialGame = false;
        BetCart.Holder.INSTANCE.clear();
        AppIMManager.ins().removeMessageReceivedListener(this);
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView prizeRecycler = view.findViewById(R.id.rvOpenPrize);
        countDownText = view.findViewById(R.id.tvCountDown);
        countDownTipText = view.findViewById(R.id.tvCountDownT);
        openButton = view.findViewById(R.id.tvOpen);
        ImageView wanfaButton = view.findViewById(R.id.ivWanfa);
        // Listeners are attached before the argument checks, and any missing arguments, entity or
        // game dismisses the dialog and returns early.
        openButton.setOnClickListener(this);
        wanfaButton.setOnClickListener(this);
        goldCoinText = view.findViewById(R.id.tvGoldCoin);
        initGoldCoinView();
        TextView gameTitleText = view.findViewById(R.id.tvGameTitle);
        codeText = view.findViewById(R.id.tvCode);
        codeBackground = view.findViewById(R.id.ivCode_bg);
        codeText.setOnClickListener(this);
        codeBackground.setOnClickListener(this);
        ImageView cpIcon = view.findViewById(R.id.ivCp);
        betButton = view.findViewById(R.id.rtvBet);
        betButton.setOnClickListener(this);
        view.findViewById(R.id.rtvRecharge).setOnClickListener(this);

        if (getArguments() == null) {
            dismiss();
            return;
        }
        betEntity = getArguments().getParcelable("lottery bet key");
        if (betEntity == null) {
            dismiss();
            return;
        }
        game = betEntity.getChips();
        if (game == null) {
            dismiss();
            return;
        }
        gameName = game.getName();
        // An empty icon URL falls back to the game's bundled resId, which also serves as the
        // placeholder and error image for the remote load.
        if(TextUtils.isEmpty(game.getIcon())) {
            cpIcon.setImageResource(game.resId);
        }else{
            ImageLoader.load(requireContext(), game.getIcon(), game.resId, game.resId, false, cpIcon);
        }
        // Sets a static title shared by all MinuteTabItem instances.
        MinuteTabItem.lotteryTitle = game.getChinese();
        gameTitleText.setText(game.getChinese());
        isSpecialGame = "js11".equals(game.getName()) || "jx11".equals(game.getName());
        prizeAdapter = new PrizeShowAdapter(new ArrayList<>(), gameName);
        prizeRecycler.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        prizeRecycler.setAdapter(prizeAdapter);

        // Runs after codeText and codeBackground are bound, because it sizes and fills them.
        refreshChipView();
        HashMap<String, Object> params = HeaderManager.getCommonParams();
        params.put("name", gameName);
        fetchResults();
        // The play-list request always sends the name "sd", whatever gameName is.
        // PowerListCallback receives the root view to build the play views.
        JsonCallback<List<GetLotteryPowerBean>> jsonCallback = new PowerListCallback(this, view);
        String url = ApiConfig.getBaseUrl() + "/lottery-client/lottery/getLotteryPower";
        jsonCallback.setUrlTag("tgcp_live");
        params = HeaderManager.getCommonParams();
        params.put("name", "sd");
        HeaderManager.post("", url, params, jsonCallback);
        // Chooses the three-minute or normal bet state from the entity's flag.
        setBetState(betEntity != null && betEntity.isThreeMinute() ? DialogStyles.THREE_MINUTE_BET_STATE : DialogStyles.NORMAL_BET_STATE);
    }

}
