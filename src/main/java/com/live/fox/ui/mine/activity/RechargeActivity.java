/*
 * Runs the recharge screen, where the user picks a payment channel, enters an amount or transfer
 * details, and confirms a deposit. onCreate wires the views and then starts two request chains:
 * adverts, which fill the cache and the marquee, and the VIP channel list, which then requests the
 * pay config. selectChannel rebuilds the screen for the chosen channel type, inflating the
 * bank/USDT and scratch-card panels from their ViewStubs on first use. onClick validates the input
 * against the selected channel's limits before it opens a confirm, gold-coin or payment dialog.
 * Most methods index channelList by selectedChannelIndex, so the selected channel must already be
 * in that list when they run.
 */
package com.live.fox.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.Advert;
import com.live.fox.data.entity.BankHistory;
import com.live.fox.data.entity.BankInfo;
import com.live.fox.data.entity.BankInfoList;
import com.live.fox.data.entity.LanguageUtilsEntity;
import com.live.fox.data.entity.RechargeChannel;
import com.live.fox.data.entity.SupportBankEntity;
import com.live.fox.data.entity.User;
import com.live.fox.data.entity.cp.UrlHelper;
import com.live.fox.data.entity.response.AgentInfoVO;
import com.live.fox.manager.AppIMManager;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.adapter.MoneyAdapter;
import com.live.fox.ui.adapter.RechargeBankCardAdapter;
import com.live.fox.ui.adapter.RechargeChannelAdapter;
import com.live.fox.ui.adapter.RechargeTransferAccountHistoryAdapter;
import com.live.fox.ui.adapter.SupportBankAdapter;
import com.live.fox.ui.view.EditTextMoney;
import com.live.fox.utils.CacheUtils;
import com.live.fox.utils.ClickUtils;
import com.live.fox.utils.MoneyTextWatcher;
import com.live.fox.utils.MoneyUtils;
import com.live.fox.utils.ScreenUtils;
import com.live.fox.utils.ScreenUtilsKt;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.StringUtils;
import com.live.fox.utils.ToastUtils;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.base.Request;
import com.marquee.dingrui.marqueeviewlib.MarqueeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import advert.AdvertHelper;
import api.ApiClient;
import api.ApiHelper;
import recharge.AdvertRefreshListener;
import recharge.ChannelCallback;
import recharge.DialogCallback;
import recharge.InitCallback;
import recharge.ItemClickListener;
import recharge.PayCallback;
import recharge.PayConfigCallback;
import recharge.QrCodeTask;
import recharge.TransferConfirmListener;
import recharge.ViewClickListener;
import decoration.SpaceItemDecoration;
import listener.HistoryItemClickListener;
import dialog.AppTipDialog;
import dialog.BankPickerDialog;
import dialog.ConfirmDialog;
import dialog.GoldCoinDialog;
import dialog.PaymentLauncher;
import callback.ItemSelectListener;
import tip.TipCallback;
import config.AppConfigFlags;
import config.CoroutineUtils;
import config.CurrencyConfig;
import http.HeaderManager;
import watcher.SimpleTextWatcher;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class RechargeActivity extends BaseHeadActivity implements AppIMManager.MessageListener {

    public ConstraintLayout rechargeLayout;
    public EditTextMoney rechargeInput;
    public EditTextMoney rechargeMoneyInput;
    public MarqueeView adMarquee;
    public TextView rechargeRewardText;
    public EditText bankNameInput;
    public EditText transferAccountInput;
    public MoneyTextWatcher moneyWatcher;
    public User currentUser;
    public RecyclerView supportBankView;
    public RelativeLayout supportBankLayout;
    public int bankTabIndex = 0;
    public List<BankInfo> bankInfoList;
    /**
     * Index of the chosen amount in moneyAdapter. selectChannel resets it to 0 and copies it into
     * moneyAdapter.selectedPosition.
     */
    public int selectedMoneyIndex = 0;
    /**
     * Index into the comma-separated supportBank list of the current channel. Reset to 0 on every
     * channel switch.
     */
    public int selectedBankIndex = 0;
    /**
     * Replaced in selectChannel by the checked entry of the parsed support-bank list.
     * updateUsdtNotice reads its bank name.
     */
    public SupportBankEntity selectedSupportBank = new SupportBankEntity();
    public TextView usdtAddressText;
    public EditText usdtOrderEdit;
    public ImageView usdtQrImage;
    /**
     * Formatted rate of the selected type 29 channel, set in selectChannel. The USDT amount
     * watcher strips its commas before parsing it.
     */
    public String exchangeRate;
    public TextView usdtAboutText;
    /**
     * Latest non-empty text of usdtOrderEdit, used in the USDT notice. Clearing the field leaves
     * the previous value in place.
     */
    public String usdtAmount = "0";
    public String cachedPrefix;
    public String cachedSuffix;
    public TextView usdtExchangeRateText;
    public ArrayList pendingList;
    public TextView usdtAttentionText;
    public TextView usdtDepositText;
    /**
     * Cleared and refilled with the VIP channel response in loadVipChannels.
     */
    public final ArrayList payConfigList = new ArrayList<>();
    public static final int DEFAULT_CHANNEL_TYPE = 0;
    /**
     * Raw list of RechargeChannel objects, cast at each use. loadVipChannels clears it; every
     * lookup reads it at selectedChannelIndex.
     */
    public final ArrayList channelList = new ArrayList<>();
    public TextView goldCoinText;
    /**
     * Type of the selected channel. 29 selects the USDT branch in onClick and in updateBankViews.
     */
    public int channelType;
    public GridLayoutManager gridLayoutManager;
    /**
     * Inflated once from bankUsdtStub by setupUsdtPanel. Until then it and every input field
     * looked up inside it (rechargeMoneyInput, bankNameInput, transferAccountInput, the USDT
     * views) are null.
     */
    public View bankPanel;
    /**
     * Scratch-card panel, inflated once from ggkStub when a type 19 channel is first selected.
     */
    public View ggkPanel;
    public ViewStub bankUsdtStub;
    public ViewStub ggkStub;
    public String tipText;
    public RecyclerView moneyRecycler;
    public RecyclerView channelRecycler;
    public SmartRefreshLayout refreshLayout;
    /**
     * Single instance that showSubmitDialog reconfigures and shows each time.
     */
    public ConfirmDialog confirmDialog;
    public EditText usdtPayAddressInput;
    public TextView usdtPayOrderText;
    public TextView protocolText;
    public MoneyAdapter moneyAdapter;


    public RechargeBankCardAdapter bankCardAdapter;
    public EditText transferNameInput;
    public RechargeChannelAdapter channelAdapter;
    public ImageView bankNameIcon;
    public ImageView transferHistoryIcon;
    public SupportBankAdapter supportBankAdapter;
    public int selectedChannelIndex = 0;

    /**
     * Sets AppConfigFlags.fromRecharge before launching, so the flag is already true when the
     * activity starts.
     */
    public static void start(Context context) {
        AppConfigFlags.fromRecharge = true;
        Intent i = new Intent(context,
                RechargeActivity.class);
        context.startActivity(i);
    }

    @Override
    public final void onMessageReceived(int messageType, String bodyContent) {
        try {
            // Malformed JSON throws here and is caught and printed below, so a bad message never
            // stops the listener.
            JSONObject jsonObject = new JSONObject(bodyContent);
            if (messageType == 12) {
                // optLong and optDouble return -1 instead of throwing when a key is absent.
                long uid = jsonObject.optLong("uid", -1);
                double goldCoin = jsonObject.optDouble("goldCoin", -1);
                if (uid == currentUser.getUid()) {
                    // Writes the balance into the UserManager's user object as well as into the
                    // label on this screen.
                    UserManager.getInstance().getUser().setGoldCoin(goldCoin);
                    goldCoinText.setText(ClickUtils.formatAmount(goldCoin));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Sets up the views, adapters and listeners first, then shows the loading indicator and
        // fires the advert, channel and ApiClient.init requests. The adapters exist before any
        // response can fill them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recharge_activity);
        confirmDialog = new ConfirmDialog();
        goldCoinText = findViewById(R.id.tv_mymoney);
        channelRecycler = findViewById(R.id.rv_channel);
        moneyRecycler = findViewById(R.id.rv_money);
        bankUsdtStub = findViewById(R.id.recharge_view_stub_bank_ustd);
        ggkStub = findViewById(R.id.ggk);
        rechargeLayout = findViewById(R.id.llRecharge);
        rechargeInput = findViewById(R.id.recharge_input_edit);


        adMarquee = findViewById(R.id.adRoundTextView);
        supportBankLayout = findViewById(R.id.reSupportBank);
        supportBankView = findViewById(R.id.rv_supportBank);

        // The quick-recharge button goes through onClick, in the tvaRecharge branch.
        findViewById(R.id.tvaRecharge).setOnClickListener(this);

        refreshLayout = findViewById(R.id.recharge_refresh_layout);
        // This watcher has no limit set. The range check for this field happens in onClick.
        rechargeInput.addTextChangedListener(new MoneyTextWatcher(rechargeInput));

        // The same ItemClickListener class serves several lists here. They are told apart by the
        // second argument: 0 for refresh, 1 for channels, 2 for amounts, 3 for support banks.
        refreshLayout.setOnRefreshListener(new ItemClickListener(RechargeActivity.this, 0));

        StatusBarUtils.setup(this);
        ScreenUtils.setStatusBarMode(this, false);
        setHeadTitle(getString(R.string.charge), true);
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setImageResource(R.drawable.kefua);
        rightImage.setOnClickListener(new ViewClickListener(this, 0));

        currentUser = UserManager.getInstance().getUser();
        // A signed-out user has no User object, so the balance shows the zero string instead.
        if (currentUser != null) {
            goldCoinText.setText(ClickUtils.formatAmount(currentUser.getGoldCoin()));
        } else {
            goldCoinText.setText(getString(R.string.number_zero));
        }
        protocolText = findViewById(R.id.recharge_protocol);
        TextView textView = findViewById(R.id.recharge_input_symbol);
        textView.setText(CurrencyConfig.getSymbol());
        TextView exchangeRatioText = findViewById(R.id.recharge_exchange_ratio);
        // Fills the exchange-ratio text with the configured rate and currency symbol.
        String exchange_ratio = String.format(getString(R.string.chongfuPayStr), CurrencyConfig.getRate(), CurrencyConfig.getSymbol());
        exchangeRatioText.setText(exchange_ratio);
        // Paired with the removal in onDestroy; both calls must stay in place so the registration
        // stays balanced.
        AppIMManager.Holder.instance.addMessageListener(this);

        channelAdapter = new RechargeChannelAdapter();
        channelRecycler.setNestedScrollingEnabled(false);
        // Channels are laid out four per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        channelRecycler.setLayoutManager(layoutManager);
        channelRecycler.addItemDecoration(new SpaceItemDecoration(ScreenUtilsKt.dp2px(6)));
        channelRecycler.setAdapter(channelAdapter);
        channelAdapter.setOnItemClickListener(new ItemClickListener(this, 1));

        supportBankAdapter = new SupportBankAdapter();
        supportBankView.setNestedScrollingEnabled(false);
        // Horizontal grid with two rows. selectChannel replaces the layout manager, using three
        // rows for type 29.
        GridLayoutManager supportbankLayoutManager = new GridLayoutManager(this, 2, LinearLayoutManager.HORIZONTAL, false);
        supportBankView.setLayoutManager(supportbankLayoutManager);
        supportBankView.addItemDecoration(new SpaceItemDecoration(ScreenUtilsKt.dp2px(6)));
        supportBankView.setAdapter(supportBankAdapter);
        supportBankAdapter.setOnItemClickListener(new ItemClickListener(this, 3));

        moneyRecycler.setNestedScrollingEnabled(false);
        gridLayoutManager = new GridLayoutManager(this, 3, LinearLayoutManager.HORIZONTAL, false);
        moneyRecycler.setLayoutManager(gridLayoutManager);
        moneyRecycler.addItemDecoration(new SpaceItemDecoration(ScreenUtilsKt.dp2px(6)));
        // Starts empty. selectChannel fills it with the selected channel's products.
        moneyAdapter = new MoneyAdapter(new ArrayList());
        moneyRecycler.setAdapter(moneyAdapter);
        moneyAdapter.setOnItemClickListener(new ItemClickListener(this, 2));
        loadAdverts();
        // The indicator stays up until a request callback hides it; loadVipChannels hides it when
        // its request fails.
        showLoading(getString(R.string.baseLoading), false, false);

        loadVipChannels();
        ApiClient.init(new InitCallback(RechargeActivity.this));
    }


    @Override
    public void onClick(View view) {
        // The checks below are independent. The bank-icon and history branches are an if/else-if
        // pair, while tvRecharge and tvaRecharge are each tested separately afterwards.
        super.onClick(view);
        if (view.getId() == R.id.iv_bank_name) {
            // Disabled while the request runs and re-enabled in onFinish, so repeated taps cannot
            // stack bank-list requests.
            bankNameIcon.setEnabled(false);
            ApiClient.loadBankList(new JsonCallback<List<BankInfoList>>() {
                @Override
                public void onFinish() {
                    bankNameIcon.setEnabled(true);
                }

                @Override
                public void onSuccess(int code, String msg, List<BankInfoList> data) {
                    hideLoading();
                    // A non-zero code or an empty list shows the server message and no picker.
                    if (code != 0 || data.size() <= 0) {
                        showMessage(msg, false);
                        return;
                    }
                    // Builds one picker item per bank in response order. The listener receives the
                    // same list, so item positions match list positions.
                    BankPickerDialog dialog = new BankPickerDialog(RechargeActivity.this, 2);
                    List<BankPickerDialog.BankItem> firstItems = new ArrayList<>();
                    for (BankInfoList bank : data) {
                        BankPickerDialog.BankItem bankItem = new BankPickerDialog.BankItem();
                        bankItem.name = bank.getBankName();
                        bankItem.icon = bank.getImg();
                        firstItems.add(bankItem);
                    }
                    dialog.setItems(firstItems);
                    dialog.setEventListener(new BankSelectListener(RechargeActivity.this, data));
                    dialog.show();
                }
            });
        } else if (view.getId() == R.id.recharge_transfer_account_history) {
            // Same disable-until-finish pattern as the bank icon.
            transferHistoryIcon.setEnabled(false);
            ApiHelper.loadTransferHistory(new JsonCallback<List<String>>() {
                @Override
                public void onFinish() {
                    transferHistoryIcon.setEnabled(true);
                }

                @Override
                public void onSuccess(int code, String msg, List<String> data) {
                    // Merges two sources in order. Card numbers from bankInfoList come first as
                    // type 0, then non-empty server card numbers as type 1. Duplicates are kept.
                    List<BankHistory> histories = new ArrayList<>();
                    if (RechargeActivity.this.bankInfoList != null && RechargeActivity.this.bankInfoList.size() > 0) {
                        for (BankInfo bank : RechargeActivity.this.bankInfoList) {
                            BankHistory history = new BankHistory();
                            history.setType(0);
                            history.setCardNo(bank.getCardNo());
                            histories.add(history);
                        }
                    }

                    if (data != null && data.size() > 0) {
                        for (String cardNo : data) {
                            if (!TextUtils.isEmpty(cardNo)) {
                                BankHistory history = new BankHistory();
                                history.setType(1);
                                history.setCardNo(cardNo);
                                histories.add(history);
                            }
                        }
                    }
                    if (histories.size() > 0) {
                        // Each row gets 40dp, capped at 200dp. For example, 3 entries give 120dp,
                        // 5 give 200dp, and 8 also give 200dp, with the list scrolling.
                        int height = histories.size() > 5 ? 200 : histories.size() * 40;
                        int altHeight = ScreenUtilsKt.dp2px(height);
                        View contentView = LayoutInflater.from(RechargeActivity.this).inflate(R.layout.recharge_account_history, null);
                        BaseQuickAdapter<BankHistory, BaseViewHolder> historyAdapter = new RechargeTransferAccountHistoryAdapter(histories);
                        RecyclerView rv_history = contentView.findViewById(R.id.rv_recharge_transfer_account_history);
                        rv_history.setLayoutManager(new LinearLayoutManager(RechargeActivity.this));
                        rv_history.setAdapter(historyAdapter);
                        // A 120dp-wide popup anchored below the account field at its end edge.
                        // Outside touches plus focus let a tap elsewhere dismiss it.
                        PopupWindow pop = new PopupWindow(contentView, ScreenUtilsKt.dp2px(120), altHeight);
                        pop.setOutsideTouchable(true);
                        pop.setFocusable(true);
                        pop.showAsDropDown(RechargeActivity.this.transferAccountInput, 0, 0, Gravity.END);
                        // The listener gets the merged list and the popup itself.
                        historyAdapter.setOnItemClickListener(new HistoryItemClickListener(RechargeActivity.this, 1, histories, pop));
                    } else {
                        // Shown only when neither source produced a card number.
                        ToastUtils.show(R.string.no_bank_card);
                    }
                }
            });
        }
        if (view.getId() == R.id.tvRecharge) {
            // USDT deposits need an amount within the channel range, a paying address and an order
            // number.
            if (channelType == 29) {//USDT
                String orderInput = usdtOrderEdit.getText().toString();
                if (TextUtils.isEmpty(orderInput)) {
                    showMessage(getString(R.string.deposit_amount_hint), false);
                    usdtOrderEdit.requestFocus();
                    return;
                }

                RechargeChannel channel =
                        (RechargeChannel) channelList.get(selectedChannelIndex);
                double orderAmount = Double.parseDouble(orderInput);
                // Both bounds are inclusive. With lowest 10 and highest 1000, 10 and 1000 pass
                // while 9.5 and 1000.5 fail.
                if (orderAmount < channel.getLowest() || orderAmount > channel.getHighest()) {
                    showMessage(getString(R.string.recharge_usdt_deposit_tip), false);
                    return;
                }

                if (TextUtils.isEmpty(usdtPayAddressInput.getText().toString())) {
                    showMessage(getString(R.string.recharge_usdt_address_empty), false);
                    usdtPayAddressInput.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(usdtPayOrderText.getText().toString())) {
                    showMessage(getString(R.string.recharge_usdt_address_empty_number), false);
                    usdtPayOrderText.requestFocus();
                    return;
                }
                showSubmitDialog();
            } else {
                // Bank-transfer path. The amount must be a whole number within the channel range,
                // and the bank name and account are required.
                String moneyInput = rechargeMoneyInput.getText().toString();
                if (TextUtils.isEmpty(moneyInput)) {
                    showMessage(getString(R.string.deposit_amount_hint), false);
                    rechargeMoneyInput.requestFocus();
                    return;
                }
                // Removes the thousands separators the formatted input may carry, so "1,500"
                // parses as 1500.
                if (moneyInput.contains(",")) {
                    moneyInput = moneyInput.replaceAll(",", "");
                }
                long lowestAmount = ((RechargeChannel) channelList.get(selectedChannelIndex)).getLowest();
                // An amount under the minimum rewrites the field to the minimum. With lowest 100
                // and input 50, the message is shown and the field becomes the formatted 100.
                if (Long.parseLong(moneyInput) < lowestAmount) {
                    showMessage(String.format(getString(R.string.recharge_money_pay_less), String.valueOf(lowestAmount), CurrencyConfig.getSymbol()), false);
                    rechargeMoneyInput.setText(MoneyUtils.formatNumberInteger(((RechargeChannel) channelList.get(selectedChannelIndex)).getLowest()));
                    return;
                }
                long mostAmount = ((RechargeChannel) channelList.get(selectedChannelIndex)).getHighest();
                // An amount over the maximum is clamped the same way, to the formatted highest.
                if (Long.parseLong(moneyInput) > mostAmount) {
                    showMessage(String.format(getString(R.string.recharge_money_pay_most), String.valueOf(mostAmount), CurrencyConfig.getSymbol()), false);
                    rechargeMoneyInput.setText(MoneyUtils.formatNumberInteger(mostAmount));
                    return;
                }
                // These two checks report through showTip, unlike the amount checks, which use
                // showMessage.
                if (TextUtils.isEmpty(String.valueOf(bankNameInput.getText()))) {
                    showTip(getString(R.string.please_input_bank_name));
                    bankNameInput.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(String.valueOf(transferAccountInput.getText()))) {
                    showTip(getString(R.string.recharge_account_empty));
                    transferAccountInput.requestFocus();
                    return;
                }
                showSubmitDialog();
            }
        }
        // Quick-recharge box, used by channels that show rechargeLayout.
        if (view.getId() == R.id.tvaRecharge && rechargeInput.getText() != null) {
            String str = rechargeInput.getText().toString().replace(",", "");
            if (StringUtils.isEmpty(str)) {
                showMessage(getString(R.string.recharge_usdt_empty), false);
                return;
            }
            // Adds the channel's reward percentage to the amount and divides by the currency rate.
            // For example, money 1000, reward 5 and rate "10" give total 1050 and goldCoin 105.
            long money = Long.parseLong(str);
            double reward  = ((RechargeChannel) channelList.get(selectedChannelIndex)).getReward();
            double total;
            if (reward > 0){
                total = (money * (reward / 100)) + money;
            } else {
                total = money;
            }
            double goldCoin = total / Double.parseDouble(CurrencyConfig.getRate());
            long most = ((RechargeChannel) channelList.get(selectedChannelIndex)).getHighest();
            // Type 6 confirms through GoldCoinDialog. Other types confirm through PaymentLauncher.
            if (((RechargeChannel) channelList.get(selectedChannelIndex)).getType() == 6) {
                GoldCoinDialog goldCoinDialog = new GoldCoinDialog();
                // Out-of-range input stops here. Only an amount over the maximum rewrites the
                // field, to the plain maximum; an amount under the minimum is left as typed.
                if (money < ((RechargeChannel) channelList.get(selectedChannelIndex)).getLowest() || money > most) {
                    showMessage(getString(R.string.recharge_usdt_deposit_tip), false);
                    if (money > most) {
                        rechargeInput.setText(String.valueOf(most));
                    }
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putDouble("goldCoin", goldCoin);
                goldCoinDialog.setArguments(bundle);
                goldCoinDialog.show(getSupportFragmentManager(), GoldCoinDialog.class.getSimpleName());
                // The callback is attached after show; DialogCallback receives the dialog itself.
                goldCoinDialog.listener = new DialogCallback(RechargeActivity.this, goldCoinDialog, 0);
            } else {
                if (StringUtils.isEmpty(str)) {
                    showMessage(getString(R.string.recharge_usdt_empty), false);
                    return;
                }
                if (money < ((RechargeChannel) channelList.get(selectedChannelIndex)).getLowest() || money > most) {
                    if (money > most) {
                        rechargeInput.setText(String.valueOf(most));
                    }
                    showMessage(getString(R.string.recharge_usdt_deposit_tip), false);
                    return;
                }

                String gold = ClickUtils.formatAmount(goldCoin);
                // The title reads as the amount to spend followed by the gold it buys, both
                // formatted with ClickUtils.formatAmount.
                String title = getString(R.string.sureCost) + ClickUtils.formatAmount(money) + getString(R.string.yuanCharge) + gold + getString(R.string.gold);
                // PaymentLauncher gets a no-op options action.
                Runnable options = () -> { };
                // The amount and computed gold are handed to the payment callback.
                PayCallback payCallback = new PayCallback(RechargeActivity.this, money, goldCoin, 0);
                PaymentLauncher.launch(RechargeActivity.this, title, options, payCallback);
            }
        }
    }

    public final ChannelCallback channelCallback = new ChannelCallback(this, 0);

    /**
     * position indexes channelList and type is that channel's type. The amount and bank selections
     * reset to the first entry on every switch. The support-bank layout defaults to 2 rows; only type 29
     * switches it to 3, and it is applied at the end.
     */
    public final void selectChannel(int position, int type) {
        // Every switch stores the new type and index and returns the amount and bank selections to
        // the first entry.
        int channelType = type;
        this.channelType = channelType;
        this.selectedChannelIndex = position;
        this.selectedMoneyIndex = 0;
        this.selectedBankIndex = 0;
        // Two-row support-bank grid unless a case replaces it.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, LinearLayoutManager.HORIZONTAL, false);
        switch (channelType) {
            case 7:
                // Type 7 hides the support banks, the scratch-card panel and quick recharge, and
                // shows the bank/USDT panel. The amount list's visibility is left as it was.
                protocolText.setText(getString(R.string.choose_bank));
                supportBankView.setVisibility(View.GONE);
                supportBankLayout.setVisibility(View.GONE);
                if (ggkPanel != null) {
                    ggkPanel.setVisibility(View.GONE);
                }
                rechargeLayout.setVisibility(View.GONE);
                setupUsdtPanel();
                break;
            case 19:
                // Type 19 hides the bank panel and shows the scratch-card panel.
                if (bankPanel != null) {
                    bankPanel.setVisibility(View.GONE);
                }
                if (ggkPanel == null) {
                    // Inflated only on the first type 19 selection. The remark tip is set only
                    // here, so later type 19 selections keep the remark of the first one.
                    this.ggkPanel = this.ggkStub.inflate();
                    EditText etXuleihao = findViewById(R.id.etXuleihao);
                    EditText etGgkNum = findViewById(R.id.etGgkNum);
                    RadioGroup rgroup = findViewById(R.id.rgroup);
                    TextView tvKSure = findViewById(R.id.tvKSure);
                    TextView tv_ggk_tip = findViewById(R.id.tv_ggk_tip);
                    tv_ggk_tip.setText(((RechargeChannel) this.channelList.get(selectedChannelIndex)).getRemark());

                    // The radio group and confirm button use code 4 and code 0. The confirm
                    // listener receives both input fields.
                    rgroup.setOnCheckedChangeListener(new ItemSelectListener(RechargeActivity.this, 4));
                    tvKSure.setOnClickListener(new TransferConfirmListener(RechargeActivity.this, 0, etXuleihao, etGgkNum));
                } else {
                    ggkPanel.setVisibility(View.VISIBLE);
                }
                rechargeLayout.setVisibility(View.GONE);
                moneyRecycler.setVisibility(View.VISIBLE);
                break;
            case 29://USDT
                // Type 29 uses three rows of support banks and hides quick recharge and the amount
                // list.
                layoutManager = new GridLayoutManager(this, 3, LinearLayoutManager.HORIZONTAL, false);
                protocolText.setText(getString(R.string.recharge_money_pay_channel));

                if (ggkPanel != null) {
                    ggkPanel.setVisibility(View.GONE);
                }
                rechargeLayout.setVisibility(View.GONE);
                moneyRecycler.setVisibility(View.GONE);

                setupUsdtPanel();
                // Stored formatted. showUsdtQrCode and the amount watcher read it later.
                exchangeRate = ClickUtils.formatAmount(((RechargeChannel) this.channelList.get(position)).getRate());
                supportBankView.setVisibility(View.VISIBLE);
                break;
            default:
                // Other types show the amount list and support banks and hide both stub panels.
                moneyRecycler.setVisibility(View.VISIBLE);
                supportBankView.setVisibility(View.VISIBLE);
                layoutManager = new GridLayoutManager(this, 2, LinearLayoutManager.HORIZONTAL, false);
                protocolText.setText(getString(R.string.choose_bank));
                // sizeStatus 1 enables free input. The hint states the channel range, for example
                // the formatted 100 and 50,000 followed by the currency symbol.
                if (((RechargeChannel) this.channelList.get(position)).getSizeStatus() == 1) {
                    rechargeLayout.setVisibility(View.VISIBLE);
                    String tip = String.format(getString(R.string.tip_hint_range), MoneyUtils.formatNumberInteger(((RechargeChannel) this.channelList.get(position)).getLowest()),
                            MoneyUtils.formatNumberInteger(((RechargeChannel) this.channelList.get(position)).getHighest()), CurrencyConfig.getSymbol());
                    rechargeInput.setHint(tip);
                } else {
                    rechargeLayout.setVisibility(View.GONE);
                }
                if (bankPanel != null) {
                    bankPanel.setVisibility(View.GONE);
                }
                if (ggkPanel != null) {
                    ggkPanel.setVisibility(View.GONE);
                }
                break;
        }

        // An empty supportBank hides the bank list for every type. Type 7 never rebuilds the list,
        // even when the value is non-empty.
        if (StringUtils.isEmpty(((RechargeChannel) this.channelList.get(position)).getSupportBank())) {
            // Hides both the layout and the list.
            supportBankLayout.setVisibility(View.GONE);
            supportBankView.setVisibility(View.GONE);
        } else {
            if (channelType != 7) {
                String supportBank = ((RechargeChannel) this.channelList.get(position)).getSupportBank();
                // supportBank is a comma-separated list of bank names. The entry at
                // selectedBankIndex is marked checked and becomes selectedSupportBank.
                String[] bankList = supportBank.split(",");
                // One entity per comma-separated name, kept in order; "A,B,C" gives three entries.
                LinkedList list = new LinkedList();
                for (String bank : bankList) {
                    SupportBankEntity entity = new SupportBankEntity();
                    entity.setBank(bank);
                    list.add(entity);
                }
                // selectedBankIndex was reset to 0 above, so the first name is always the one
                // checked after a switch.
                SupportBankEntity entity = (SupportBankEntity) list.get(selectedBankIndex);
                entity.setCheck(true);
                supportBankAdapter.setNewData(list);
                selectedSupportBank = (SupportBankEntity) list.get(selectedBankIndex);
            }
        }

        // The selection index is set before the new products arrive, so the first amount shows as
        // selected.
        this.moneyAdapter.selectedPosition = selectedMoneyIndex;
        this.moneyAdapter.setNewData(((RechargeChannel) channelList.get(position)).getProducts());
        // Applied last, after the switch has picked two or three rows.
        supportBankView.setLayoutManager(layoutManager);
    }

    /**
     * First posts for the VIP channels. On success it stores them, resets the selection, clears
     * channelList and then requests the pay config for the current user, which PayConfigCallback
     * handles. A non-zero code or null data hides the loading indicator and toasts the message.
     */
    public final void loadVipChannels() {
        JsonCallback<List<RechargeChannel>> callback = new JsonCallback<List<RechargeChannel>>() {
            @Override
            public void onSuccess(int code, String msg, List<RechargeChannel> data) {
                if (code == 0 && data != null) {
                    payConfigList.clear();
                    payConfigList.addAll(data);
                    // The old index may not fit the new data, so selection returns to the first
                    // channel.
                    selectedChannelIndex = 0;
                    if (channelList.size() > 0) {
                        channelList.clear();
                    }
                    JsonCallback payConfigCallback = new PayConfigCallback(RechargeActivity.this);
                    // Signed out, there is no user and the uid is left empty.
                    User user = UserManager.getInstance().getUser();
                    String url = CoroutineUtils.getBaseUrl() + "/config-client/config/pay?uid=" + (user == null ? "" : user.getUid());
                    // The tag tells this request apart from the earlier vip/channel one.
                    payConfigCallback.setUrlTag("/pay");
                    HttpHeaders headers = HeaderManager.getCommonHeaders();
                    Request request = UrlHelper.createGet(url, "");
                    request.headers(headers);
                    request.execute(payConfigCallback);
                } else {
                    hideLoading();
                    ToastUtils.show(msg);
                }
            }
        };
        // Posted with the common parameters and tagged "vip/channel".
        String url = UrlHelper.appendBaseUrl(new StringBuilder(), "/order/pay/vip/channel");
        callback.setUrlTag("vip/channel");
        HeaderManager.post("", url, HeaderManager.getCommonParams(), callback);
    }

    /**
     * Fetches adverts with a GET and the common headers. It sorts them by type, rewrites the
     * advert caches and sets the marquee text.
     */
    public final void loadAdverts() {
        JsonCallback<List<Advert>> callback = new JsonCallback<List<Advert>>() {
            @Override
            public void onSuccess(int code, String msg, List<Advert> data) {
                if (data != null) {
                    ArrayList bannerAds = new ArrayList();
                    ArrayList textAds = new ArrayList();
                    ArrayList liveroomTxtAds = new ArrayList();
                    ArrayList liveroomPPAds = new ArrayList();
                    ArrayList liveroomBannerAds = new ArrayList();
                    ArrayList gameBannerAds = new ArrayList();
                    ArrayList liveroomImageAds = new ArrayList();
                    ArrayList tixianAdAds = new ArrayList();
                    ArrayList firstDepositBannerAds = new ArrayList();
                    // Types 2 to 10 each go to their own list; any other type is dropped.
                    for (Advert ad : data) {
                        switch (ad.getType()) {
                            case 2:
                                bannerAds.add(ad);
                                break;
                            case 3:
                                textAds.add(ad);
                                break;
                            case 4:
                                liveroomTxtAds.add(ad);
                                break;
                            case 5:
                                liveroomPPAds.add(ad);
                                break;
                            case 6:
                                liveroomBannerAds.add(ad);
                                break;
                            case 7:
                                liveroomImageAds.add(ad);
                                break;
                            case 8:
                                gameBannerAds.add(ad);
                                break;
                            case 9:
                                tixianAdAds.add(ad);
                                break;
                            case 10:
                                firstDepositBannerAds.add(ad);
                                break;
                            default:
                                break;
                        }
                    }
                    // Nine entries are cleared before writing. "tixianAd" is not among them, so
                    // with no type 9 adverts its earlier content stays and still drives the
                    // marquee below.
                    CacheUtils.get("ad_banner").clear();
                    CacheUtils.get("ad_banner2").clear();
                    CacheUtils.get("ad_gonggao").clear();
                    CacheUtils.get("ad_liveroomTxt").clear();
                    CacheUtils.get("ad_liveroomPP").clear();
                    CacheUtils.get("ad_liveroomBanner").clear();
                    CacheUtils.get("ad_liveroomImage").clear();
                    CacheUtils.get("ad_gameBanner").clear();
                    CacheUtils.get("ad_firstDepositBanner").clear();
                    if (bannerAds.size() > 0) {
                        // Type 2 adverts are written to "ad_banner2"; "ad_banner" is only cleared.
                        // Each list is stored under the key "content".
                        AdvertHelper.bindAdverts(bannerAds, CacheUtils.get("ad_banner2"), "content");
                    }
                    if (textAds.size() > 0) {
                        AdvertHelper.bindAdverts(textAds, CacheUtils.get("ad_gonggao"), "content");
                    }
                    if (liveroomTxtAds.size() > 0) {
                        AdvertHelper.bindAdverts(liveroomTxtAds, CacheUtils.get("ad_liveroomTxt"), "content");
                    }
                    if (liveroomPPAds.size() > 0) {
                        AdvertHelper.bindAdverts(liveroomPPAds, CacheUtils.get("ad_liveroomPP"), "content");
                    }
                    if (liveroomBannerAds.size() > 0) {
                        AdvertHelper.bindAdverts(liveroomBannerAds, CacheUtils.get("ad_liveroomBanner"), "content");
                    }
                    if (liveroomImageAds.size() > 0) {
                        AdvertHelper.bindAdverts(liveroomImageAds, CacheUtils.get("ad_liveroomImage"), "content");
                    }
                    if (gameBannerAds.size() > 0) {
                        AdvertHelper.bindAdverts(gameBannerAds, CacheUtils.get("ad_gameBanner"), "content");
                    }
                    if (tixianAdAds.size() > 0) {
                        AdvertHelper.bindAdverts(tixianAdAds, CacheUtils.get("tixianAd"), "content");
                    }
                    if (firstDepositBannerAds.size() > 0) {
                        AdvertHelper.bindAdverts(firstDepositBannerAds, CacheUtils.get("ad_firstDepositBanner"), "content");
                    }


                    // The marquee shows the first stored type 9 advert. A content value that looks
                    // like a JSON object is read as LanguageUtilsEntity and resolved to the
                    // current language.
                    String ad_txt_string = CacheUtils.get("tixianAd").getString("content", "");
                    if (!StringUtils.isEmpty(ad_txt_string)) {

                        List adTextjson = ClickUtils.parseJson(Advert[].class, ad_txt_string);
                        String txt = ((Advert) adTextjson.get(0)).getContent();
                        if (txt.startsWith("{") && txt.endsWith("}")) {
                            txt = LanguageUtilsEntity.getLanguage(new Gson().fromJson(txt, LanguageUtilsEntity.class));
                        }
                        adMarquee.setContent(txt);
                    }
                }
            }
        };
        // Same GET pattern with common headers as the pay config request.
        String url = CoroutineUtils.getBaseUrl() + "/config-client/config/advert";
        callback.setUrlTag("advert");
        HttpHeaders headers = HeaderManager.getCommonHeaders();
        Request request = UrlHelper.createGet(url, "");
        request.headers(headers);
        request.execute(callback);
    }

    // Switches between the bank transfer and the USDT views of the panel
    public final void updateBankViews() {
        // The bank and third-bank groups always share one visibility, which is the opposite of the
        // USDT group's.
        Group bankGroup = findViewById(R.id.recharge_bank);
        Group bankThirdGroup = findViewById(R.id.recharge_bank_thi);
        Group usdtGroup = findViewById(R.id.recharge_usdt);
        if (channelType == 29) {
            bankGroup.setVisibility(View.GONE);
            usdtGroup.setVisibility(View.VISIBLE);
            bankThirdGroup.setVisibility(View.GONE);
            // The USDT views are looked up only once, on the first USDT display. showUsdtQrCode
            // and the tvRecharge checks need them, so they require this branch to have run.
            if (usdtAddressText == null) {
                usdtAddressText = findViewById(R.id.recharge_usdt_address);
                usdtQrImage = findViewById(R.id.recharge_usdt_address_qr);
                usdtOrderEdit = findViewById(R.id.recharge_usdt_address_order_edit);
                usdtAboutText = findViewById(R.id.recharge_usdt_about);
                usdtExchangeRateText = findViewById(R.id.recharge_usdt_exchange_rate);
                usdtPayAddressInput = findViewById(R.id.recharge_usdt_pay_address_detail);
                usdtPayOrderText = findViewById(R.id.recharge_usdt_pay_order_number);
                usdtAttentionText = findViewById(R.id.recharge_usdt_attention_detail);
                usdtDepositText = findViewById(R.id.recharge_usdt_deposit);
                // The copy button uses ViewClickListener code 3.
                findViewById(R.id.recharge_usdt_address_copy).setOnClickListener(new ViewClickListener(this, 3));
            }
        } else {
            bankGroup.setVisibility(View.VISIBLE);
            usdtGroup.setVisibility(View.GONE);
            bankThirdGroup.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The first call inflates the bank/USDT stub and wires all its inputs. Later calls only show
     * the panel and re-run updateBankViews. Every call refreshes the range text and requests
     * adverts.
     */
    public final void setupUsdtPanel() {
        if (bankPanel == null) {
            this.bankPanel = bankUsdtStub.inflate();
            // Must run after inflation, since the groups it looks up live inside the inflated
            // panel.
            updateBankViews();
            TextView tvRecharge = bankPanel.findViewById(R.id.tvRecharge);
            TextView sysmol = bankPanel.findViewById(R.id.tvSysmol);
            sysmol.setText(CurrencyConfig.getSymbol());
            TextView stepTip = bankPanel.findViewById(R.id.tvDes);
            rechargeRewardText = bankPanel.findViewById(R.id.rtGift);
            rechargeMoneyInput = bankPanel.findViewById(R.id.recharge_back_money);
            transferNameInput = bankPanel.findViewById(R.id.recharge_transfer_money_name);
            bankNameInput = bankPanel.findViewById(R.id.et_bank_name);
            bankNameIcon = bankPanel.findViewById(R.id.iv_bank_name);
            bankNameIcon.setOnClickListener(this);
            transferAccountInput = bankPanel.findViewById(R.id.recharge_transfer_account);
            transferHistoryIcon = bankPanel.findViewById(R.id.recharge_transfer_account_history);
            transferHistoryIcon.setOnClickListener(this);
            // Comes after the rtGift lookup because updateRewardText writes to rechargeRewardText.
            updateRewardText("0");
            tvRecharge.setOnClickListener(this);
            // Taken from the channel selected when the panel is first inflated. The watcher is
            // added only once, so later channel switches do not change its limit.
            long highest = ((RechargeChannel) channelList.get(selectedChannelIndex)).getHighest();
            if (moneyWatcher == null) {
                // Reports text changes through ItemClickListener code 4.
                moneyWatcher = new MoneyTextWatcher(rechargeMoneyInput, new ItemClickListener(RechargeActivity.this, 4));
                moneyWatcher.limit = highest;
                rechargeMoneyInput.addTextChangedListener(moneyWatcher);
            }
            // The step detail is formatted with an empty argument and shown as HTML below a title
            // heading.
            String recharge_step_detail = String.format(getString(R.string.recharge_step_detail), "");
            String istip = "<h3>" + getString(R.string.recharge_step_title) + "</h3>\n" + recharge_step_detail;
            stepTip.setText(Html.fromHtml(istip));
            RecyclerView rvBank = bankPanel.findViewById(R.id.rvBank);
            rvBank.setNestedScrollingEnabled(false);
            LinearLayoutManager bankLayoutManager = new LinearLayoutManager(this);
            bankLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvBank.setLayoutManager(bankLayoutManager);
            rvBank.addItemDecoration(new SpaceItemDecoration(ScreenUtilsKt.dp2px(6)));
            bankCardAdapter = new RechargeBankCardAdapter();
            rvBank.setAdapter(bankCardAdapter);
            // Row clicks use code 6 and child-view clicks use code 7.
            bankCardAdapter.setOnItemClickListener(new ItemClickListener(RechargeActivity.this, 6));
            bankCardAdapter.setOnItemChildClickListener(new ItemClickListener(RechargeActivity.this, 7));
        } else {
            bankPanel.setVisibility(View.VISIBLE);
            updateBankViews();
        }

        TextView tvLowHigh = bankPanel.findViewById(R.id.tvLowHigh);
        // Shows the selected channel's lowest and highest as formatted integers.
        tvLowHigh.setText(String.format(getString(R.string.recharge_money_scope),
                MoneyUtils.formatNumberInteger(((RechargeChannel) channelList.get(selectedChannelIndex)).getLowest()),
                MoneyUtils.formatNumberInteger(((RechargeChannel) channelList.get(selectedChannelIndex)).getHighest())));
        ApiHelper.refreshAdverts(new AdvertRefreshListener(this));
    }


    public final void updateRewardText(String money) {
        // Computes the bonus from the typed amount and the channel reward percentage. Input
        // "1,000" with reward 5 gives 50; empty input counts as 0. The percentage is shown
        // truncated, so 5.5 appears as 5.
        double reward = ((RechargeChannel) channelList.get(selectedChannelIndex)).getReward();
        String commission = ClickUtils.formatAmount(Double.parseDouble((TextUtils.isEmpty(money) ? "0" : money).replace(",", "")) * reward / 100);
        String tips = getString(R.string.rechargeReward) + (long) reward + getString(R.string.nijianghuode) + commission + CurrencyConfig.getSymbol();
        rechargeRewardText.setText(tips);
    }

    public final void updateUsdtNotice() {
        // The selected support bank's name fills two placeholders and usdtAmount fills the third;
        // the result is rendered as HTML.
        String notice = String.format(getString(R.string.recharge_usdt_noti_info), selectedSupportBank.getBank(),
                selectedSupportBank.getBank(), usdtAmount);
        CharSequence noticeCharacter = Html.fromHtml(notice);
        usdtAttentionText.setText(noticeCharacter);
    }

    /**
     * Needs the USDT views found by updateBankViews in type 29 mode. It shows the wallet address,
     * builds its QR image off the main thread, and updates the rate and arrival texts.
     */
    public final void showUsdtQrCode(BankInfo bank) {
        supportBankLayout.setVisibility(View.VISIBLE);
        usdtAddressText.setText(bank.getCardNo());
        String path;
        File externalFilesDir;
        // Uses the app's external files directory when storage is mounted and the directory
        // exists. Otherwise it uses internal files.
        if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)
                && (externalFilesDir = getExternalFilesDir(null)) != null) {
            path = externalFilesDir.getAbsolutePath();
        } else {
            path = getFilesDir().getAbsolutePath();
        }
        // The timestamp gives each QR image a new file name, so earlier images are never
        // overwritten.
        String qrPath = path + File.separator + "qr_usdt" + System.currentTimeMillis() + ".jpg";
        int size = ScreenUtilsKt.dp2px(138);
        QrCodeTask qrCodeTask = new QrCodeTask(RechargeActivity.this,
                bank, size, qrPath);
        // QrCodeTask runs on a plain background thread with a 138dp target size.
        new Thread(qrCodeTask).start();
        String ut = String.format(getString(R.string.recharge_usdt_exchange_rate),exchangeRate);
        usdtExchangeRateText.setText(ut);

        updateUsdtNotice();
        // Each call attaches one more watcher; watchers added by earlier calls stay attached.
        usdtOrderEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {

                    usdtAmount = s.toString();
                    // The arrival estimate is the USDT amount times the rate, rounded. For
                    // example, "12.5" at "25,000" gives 312500.
                    double money = Double.parseDouble(s.toString());
                    money = money * Double.parseDouble(exchangeRate.replace(",", ""));
                    String arrive = getString(R.string.recharge_usdt_about_arrive);
                    String str = String.format(arrive, String.valueOf(Math.round(money)));
                    usdtAboutText.setText(str);
                    usdtAmount = s.toString();
                    updateUsdtNotice();
                } else {
                    // An empty field shows 0 and leaves usdtAmount and the notice unchanged.
                    String arrive  = getString(R.string.recharge_usdt_about_arrive);
                    String str = String.format(arrive, String.valueOf(0));
                    usdtAboutText.setText(str);
                }
            }
        });
    }
    public final ArrayList pendingAdvertList = new ArrayList();

    public final void showSubmitDialog() {
        // Reuses the single confirmDialog instance. The listeners with codes 1 and 2 are passed in
        // the same order as the cancel and confirm labels.
        confirmDialog.configure(getString(R.string.recharge_usdt_submit_dialog_title),
                getString(R.string.recharge_usdt_submit_dialog_content),
                getString(R.string.recharge_usdt_submit_dialog_cancel),
                getString(R.string.recharge_usdt_submit_dialog_confirm), new ViewClickListener(RechargeActivity.this, 1)
                , new ViewClickListener(RechargeActivity.this, 2));
        confirmDialog.show(getSupportFragmentManager(), "bank dialog");
    }

    public final void showTipDialog(int amount, AgentInfoVO vipInfo) {
        // The amount and agent info are forwarded to TipCallback with code 3. The listener is set
        // after show.
        AppTipDialog appTipDialog = AppTipDialog.newInstance(getString(R.string.substituteReminder),
                getString(R.string.paySubmit), getString(R.string.thirdStep));
        appTipDialog.show(getSupportFragmentManager(), "AppTipDialog");
        appTipDialog.listener = new TipCallback(RechargeActivity.this, amount, vipInfo, 3);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Undoes the onCreate registration so the IM manager no longer holds this activity or
        // delivers messages to it.
        AppIMManager.Holder.instance.removeMessageReceivedListener(this);
    }


}
