/*
 * Binds the message screen layout to a MessageViewModel and keeps three included container
 * layouts, a tab row, unread badges and edit controls in step with the model's LiveData. Changes
 * arrive through onFieldChange or setViewModel. These set bits in mDirtyFlags and request a
 * rebind, and executeBindings later takes and clears those bits under the lock and updates only
 * the views whose inputs changed. The tab position picks which container is visible and which tab
 * text is highlighted, while six click callbacks route clicks back to the view model's onClick.
 * The view model and lifecycle owner are handed down to the included bindings, which are flushed
 * at the end of each pass.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.live.fox.R;

import androidx.lifecycle.MutableLiveData;
import adapters.TextBindingAdapter;

import live.kotlin.code.entity.MsgUnReadInfo;
import live.kotlin.code.viewmodel.MessageViewModel;
import live.kotlin.code.widget.ViewBindingAdapter;
import callback.ClickCallback;

/**
 * The constructor passes this binding to each ClickCallback as its listener, together with a
 * source id that _internalCallbackOnClick switches on.
 */
public class ActivityMsgBindingImpl extends ActivityMsgBinding implements ClickCallback.ClickCallbackListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * These views sit at slots 0, 3, 4, 7, 8, 11, 12, 13, 14 and 16. The constructor or
     * executeBindings touches them, but the super constructor does not receive them.
     */
    private final LinearLayout mboundView0;
    private final TextView mboundView11;
    private final View mboundView12;
    private final FrameLayout mboundView13;
    private final LinearLayout mboundView14;
    private final ImageView mboundView16;
    private final TextView mboundView3;
    private final View mboundView4;
    private final TextView mboundView7;
    private final View mboundView8;
    /**
     * The source ids are 5, 6, 2, 1, 3 and 4 in declaration order. The listeners are created once
     * in the constructor and attached to views only on a full invalidate.
     */
    private final View.OnClickListener mCallback35;
    private final View.OnClickListener mCallback36;
    private final View.OnClickListener mCallback32;
    private final View.OnClickListener mCallback31;
    private final View.OnClickListener mCallback33;
    private final View.OnClickListener mCallback34;
    /**
     * Bits 0x1, 0x2, 0x4, 0x8, 0x10, 0x20 and 0x40 mark changes of local fields 0 to 6: system
     * container, bindEdit, notice container, user letter container, bindSelectAll, bindTabPos and
     * bindUnReadInfo. Bit 0x80 marks a new view model and 0x100 a full invalidate. Starting at -1
     * sets every bit, though the constructor's invalidateAll overwrites it with 0x100.
     */
    private long mDirtyFlags = -1L;

    static {
        // 23 is the number of binding slots. It must match the count passed to mapBindings and
        // cover the highest index used, 22.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // Slot 13, the FrameLayout, holds three included layouts. Their bindings go to slots 19,
        // 20 and 21, in the same order as the names and layout ids.
        sIncludes.setIncludes(13, new String[]{"layout_msg_notice_container", "layout_msg_system_container",
                        "layout_msg_user_container"}, new int[]{19, 20, 21},
                new int[]{R.layout.layout_msg_notice_container,
                        R.layout.layout_msg_system_container,
                        R.layout.layout_msg_user_container});
        sViewsWithIds = new SparseIntArray();
        // btnSystem has an id but no expression, so it is found by id and stored at slot 22, which
        // the constructor passes to the base class as a Button.
        sViewsWithIds.put(R.id.btnSystem, 22);
    }

    public ActivityMsgBindingImpl(final DataBindingComponent bindingComponent,
            final View root) {
        // mapBindings walks the inflated tree and returns an Object array of 23 slots, indexed as
        // sIncludes and sViewsWithIds describe.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ActivityMsgBindingImpl(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // 7 is the number of local fields, matching the ids 0 to 6 handled in onFieldChange. Each
        // slot is cast to the view or binding type the base class stores.
        super(bindingComponent, root, 7, (Button) bindings[22], (LinearLayout) bindings[18],
                (ConstraintLayout) bindings[1], (LayoutMsgNoticeContainerBinding) bindings[19],
                (ConstraintLayout) bindings[9], (LinearLayout) bindings[15],
                (ConstraintLayout) bindings[5], (LayoutMsgSystemContainerBinding) bindings[20],
                (LayoutMsgUserContainerBinding) bindings[21], (TextView) bindings[17],
                (TextView) bindings[2], (TextView) bindings[10], (TextView) bindings[6]);
        // Each bound view's tag is reset to null, replacing the marker data binding placed there
        // during inflation to locate the view.
        this.llDelete.setTag(null);
        this.llNotice.setTag(null);
        // Makes this binding the container of the included one, so a rebind the included binding
        // requests goes through this binding.
        setContainedBinding(this.llNoticeContainer);
        this.llPrivate.setTag(null);
        this.llSelectAll.setTag(null);
        this.llSystem.setTag(null);
        setContainedBinding(this.llSystemContainer);
        setContainedBinding(this.llUserLetterContainer);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (FrameLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.tvMarkRead.setTag(null);
        this.tvNotice.setTag(null);
        this.tvPrivate.setTag(null);
        this.tvSystem.setTag(null);
        // Links the root view to this binding so the library can look the binding up from the
        // view.
        setRootTag(root);
        // Ids by view, as attached in executeBindings: 1 llNotice, 2 llSystem, 3 llPrivate, 4
        // llSelectAll, 5 tvMarkRead, 6 llDelete.
        this.mCallback35 = new ClickCallback(this, 5);
        this.mCallback36 = new ClickCallback(this, 6);
        this.mCallback32 = new ClickCallback(this, 2);
        this.mCallback31 = new ClickCallback(this, 1);
        this.mCallback33 = new ClickCallback(this, 3);
        this.mCallback34 = new ClickCallback(this, 4);
        // Sets the dirty bits to 0x100 and schedules the first pass, which attaches the click
        // listeners and computes every value.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        // All six ids forward the clicked View to the view model's onClick, which must tell the
        // sources apart by the View. With no view model set, the click is dropped. mViewModel is
        // read at click time, so a later setViewModel takes effect without reattaching listeners.
        switch (sourceId) {
            case 1: {
                final MessageViewModel mViewModel = this.mViewModel;
                final boolean viewModelNotNull12 = mViewModel != null;
                if (viewModelNotNull12) {
                    mViewModel.onClick(callbackArg_0);
                }
                return;
            }
            case 2: {
                final MessageViewModel mViewModel2 = this.mViewModel;
                final boolean viewModelNotNull13 = mViewModel2 != null;
                if (viewModelNotNull13) {
                    mViewModel2.onClick(callbackArg_0);
                }
                return;
            }
            case 3: {
                final MessageViewModel mViewModel3 = this.mViewModel;
                final boolean viewModelNotNull14 = mViewModel3 != null;
                if (viewModelNotNull14) {
                    mViewModel3.onClick(callbackArg_0);
                }
                return;
            }
            case 4: {
                final MessageViewModel mViewModel4 = this.mViewModel;
                final boolean viewModelNotNull15 = mViewModel4 != null;
                if (viewModelNotNull15) {
                    mViewModel4.onClick(callbackArg_0);
                }
                return;
            }
            case 5: {
                final MessageViewModel mViewModel5 = this.mViewModel;
                final boolean viewModelNotNull16 = mViewModel5 != null;
                if (viewModelNotNull16) {
                    mViewModel5.onClick(callbackArg_0);
                }
                return;
            }
            case 6: {
                final MessageViewModel mViewModel6 = this.mViewModel;
                final boolean viewModelNotNull17 = mViewModel6 != null;
                if (viewModelNotNull17) {
                    mViewModel6.onClick(callbackArg_0);
                }
                return;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        // The pending bits are copied and cleared under the lock. A change arriving during this
        // pass sets new bits and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once so every block in this pass uses the same view model, even if setViewModel
        // runs meanwhile.
        final MessageViewModel mViewModel = this.mViewModel;
        // These defaults stand when the view model, a LiveData or its value is null: null text and
        // false flags.
        String mViewModelNoticeUnreadNumUI = null;
        Boolean mBindEditGetValue = null;
        Boolean mBindSelectAllGetValue = null;
        String mViewModelSystemLetterUnreadNumUI = null;
        boolean mViewModelUserLetterUnreadNumShow = false;
        boolean mViewModelNoticeUnreadNumShow = false;
        boolean mViewModelSystemLetterUnreadNumShow = false;
        String mViewModelUserLetterUnreadNumUI = null;
        boolean mBindTabPosGetValueInt = false;
        boolean androidDatabindingViewDataBindingSafeUnboxBindTabPosGetValue8 = false;
        boolean androidDatabindingViewDataBindingSafeUnboxBindTabPosGetValue9 = false;
        int androidDatabindingViewDataBindingSafeUnboxBindTabPosGetValue10 = 0;
        int androidDatabindingViewDataBindingSafeUnboxBindTabPosGetValue11 = 0;
        int androidDatabindingViewDataBindingSafeUnboxBindTabPosGetValue12 = 0;
        // 0x1f2 joins 0x100, 0x80 and the four LiveData bits 0x2, 0x10, 0x20 and 0x40, so values
        // are read only when one of them is set.
        if ((dirtyFlags & 0x1f2L) != 0x0L) {
            LiveData<Boolean> mBindEdit = null;
            // 0x182 re-reads bindEdit on a full invalidate, a new view model or a change of local
            // field 1.
            if ((dirtyFlags & 0x182L) != 0x0L) {
                if (mViewModel != null) {
                    mBindEdit = mViewModel.getBindEdit();
                }
                // Registration ties local field 1 to the current view model's LiveData, so a new
                // value calls onFieldChange with id 1 and sets bit 0x2. It also runs for null,
                // which drops any earlier registration on that id.
                updateLiveDataRegistration(1, mBindEdit);
                if (mBindEdit != null) {
                    mBindEditGetValue = (Boolean) mBindEdit.getValue();
                }
            }
            LiveData<Boolean> mBindSelectAll = null;
            // 0x190 follows the same pattern for bindSelectAll, on local field 4 and bit 0x10.
            if ((dirtyFlags & 0x190L) != 0x0L) {
                if (mViewModel != null) {
                    mBindSelectAll = mViewModel.getBindSelectAll();
                }
                updateLiveDataRegistration(4, mBindSelectAll);
                if (mBindSelectAll != null) {
                    mBindSelectAllGetValue = (Boolean) mBindSelectAll.getValue();
                }
            }
            LiveData<Integer> mBindTabPos = null;
            Integer mBindTabPosGetValue = 0;
            // 0x1a0 covers a bindTabPos change (bit 0x20) plus a new view model or a full
            // invalidate.
            if ((dirtyFlags & 0x1a0L) != 0x0L) {
                if (mViewModel != null) {
                    mBindTabPos = mViewModel.getBindTabPos();
                }
                // Local field id 5 pairs with bit 0x20. A null LiveData or value leaves
                // mBindTabPosGetValue at 0 or null. safeUnbox makes both 0, so the notice tab
                // is shown.
                updateLiveDataRegistration(5, mBindTabPos);
                if (mBindTabPos != null) {
                    mBindTabPosGetValue = mBindTabPos.getValue();
                }
                // Tab 0 shows notices, tab 1 system letters, tab 2 user letters.
                final int bindTabPosGetValueInt = ViewDataBinding.safeUnbox(mBindTabPosGetValue);
                mBindTabPosGetValueInt = (bindTabPosGetValueInt == 1);
                androidDatabindingViewDataBindingSafeUnboxBindTabPosGetValue8 = (bindTabPosGetValueInt == 2);
                androidDatabindingViewDataBindingSafeUnboxBindTabPosGetValue9 = (bindTabPosGetValueInt == 0);
                if ((dirtyFlags & 0x1a0L) != 0x0L) {
                    dirtyFlags |= (mBindTabPosGetValueInt ? 4096L : 2048L);
                }
                if ((dirtyFlags & 0x1a0L) != 0x0L) {
                    dirtyFlags |= (androidDatabindingViewDataBindingSafeUnboxBindTabPosGetValue8 ? 1024L : 512L);
                }
                if ((dirtyFlags & 0x1a0L) != 0x0L) {
                    dirtyFlags |= (androidDatabindingViewDataBindingSafeUnboxBindTabPosGetValue9 ? 16384L : 8192L);
                }
                // For example, tab position 2 hides system and notices and shows user letters.
                androidDatabindingViewDataBindingSafeUnboxBindTabPosGetValue10 = (mBindTabPosGetValueInt ? View.VISIBLE : View.GONE);
                androidDatabindingViewDataBindingSafeUnboxBindTabPosGetValue11 = (androidDatabindingViewDataBindingSafeUnboxBindTabPosGetValue8 ? View.VISIBLE : View.GONE);
                // A position outside 0 to 2, such as 3, leaves all three flags false. Every
                // container then gets View.GONE, and no tab text is highlighted or selected.
                androidDatabindingViewDataBindingSafeUnboxBindTabPosGetValue12 = (androidDatabindingViewDataBindingSafeUnboxBindTabPosGetValue9 ? View.VISIBLE : View.GONE);
            }
            // 0x1c0 reads all three unread counts from one MsgUnReadInfo on local field 6. A null
            // value leaves every badge with false and null text.
            if ((dirtyFlags & 0x1c0L) != 0x0L) {
                LiveData<MsgUnReadInfo> mBindUnReadInfo = null;
                if (mViewModel != null) {
                    mBindUnReadInfo = mViewModel.getBindUnReadInfo();
                }
                updateLiveDataRegistration(6, mBindUnReadInfo);
                MsgUnReadInfo mBindUnReadInfoGetValue = null;
                if (mBindUnReadInfo != null) {
                    mBindUnReadInfoGetValue = mBindUnReadInfo.getValue();
                }
                if (mBindUnReadInfoGetValue != null) {
                    mViewModelNoticeUnreadNumUI = mBindUnReadInfoGetValue.getNoticeUnreadNumUI();
                    mViewModelUserLetterUnreadNumShow = mBindUnReadInfoGetValue.getUserLetterUnreadNumShow();
                    mViewModelNoticeUnreadNumShow = mBindUnReadInfoGetValue.getNoticeUnreadNumShow();
                    mViewModelSystemLetterUnreadNumShow = mBindUnReadInfoGetValue.getSystemLetterUnreadNumShow();
                    mViewModelUserLetterUnreadNumUI = mBindUnReadInfoGetValue.getUserLetterUnreadNumUI();
                    mViewModelSystemLetterUnreadNumUI = mBindUnReadInfoGetValue.getSystemLetterUnreadNumUI();
                }
            }
        }
        // Listeners are attached only when bit 0x100 is set, as after the constructor's
        // invalidateAll. The callbacks are final and read the view model at click time, so a new
        // view model needs no reattach.
        if ((dirtyFlags & 0x100L) != 0x0L) {
            ViewBindingAdapter.setClickListener(this.llDelete, this.mCallback36);
            ViewBindingAdapter.setClickListener(this.llNotice, this.mCallback31);
            ViewBindingAdapter.setClickListener(this.llPrivate, this.mCallback33);
            ViewBindingAdapter.setClickListener(this.llSelectAll, this.mCallback34);
            ViewBindingAdapter.setClickListener(this.llSystem, this.mCallback32);
            ViewBindingAdapter.setClickListener(this.tvMarkRead, this.mCallback35);
        }
        // Each tab drives its container's visibility, an indicator view, and its tab text's
        // highlighted and selected state. Tab 0 pairs with mboundView4 and tvNotice, tab 1 with
        // mboundView8 and tvSystem, and tab 2 with mboundView12 and tvPrivate.
        if ((dirtyFlags & 0x1a0L) != 0x0L) {
            ViewBindingAdapter.setVisibility(androidDatabindingViewDataBindingSafeUnboxBindTabPosGetValue12, this.llNoticeContainer.getRoot());
            ViewBindingAdapter.setVisibility(androidDatabindingViewDataBindingSafeUnboxBindTabPosGetValue10, this.llSystemContainer.getRoot());
            ViewBindingAdapter.setVisibility(androidDatabindingViewDataBindingSafeUnboxBindTabPosGetValue11, this.llUserLetterContainer.getRoot());
            ViewBindingAdapter.setVisible(this.mboundView12, androidDatabindingViewDataBindingSafeUnboxBindTabPosGetValue8);
            ViewBindingAdapter.setVisible(this.mboundView4, androidDatabindingViewDataBindingSafeUnboxBindTabPosGetValue9);
            ViewBindingAdapter.setVisible(this.mboundView8, mBindTabPosGetValueInt);
            ViewBindingAdapter.setHighlighted(this.tvNotice, androidDatabindingViewDataBindingSafeUnboxBindTabPosGetValue9);
            ViewBindingAdapter.setSelected(this.tvNotice, androidDatabindingViewDataBindingSafeUnboxBindTabPosGetValue9);
            ViewBindingAdapter.setHighlighted(this.tvPrivate, androidDatabindingViewDataBindingSafeUnboxBindTabPosGetValue8);
            ViewBindingAdapter.setSelected(this.tvPrivate, androidDatabindingViewDataBindingSafeUnboxBindTabPosGetValue8);
            ViewBindingAdapter.setHighlighted(this.tvSystem, mBindTabPosGetValueInt);
            ViewBindingAdapter.setSelected(this.tvSystem, mBindTabPosGetValueInt);
        }
        // The included containers receive the view model only when it is replaced or on a full
        // invalidate, so they hold the same model as this binding.
        if ((dirtyFlags & 0x180L) != 0x0L) {
            this.llNoticeContainer.setViewModel(mViewModel);
            this.llSystemContainer.setViewModel(mViewModel);
            this.llUserLetterContainer.setViewModel(mViewModel);
        }
        // Each badge text view takes both its visible flag and its text from the MsgUnReadInfo
        // values read above: mboundView3 for notices, mboundView7 for system letters, mboundView11
        // for user letters.
        if ((dirtyFlags & 0x1c0L) != 0x0L) {
            ViewBindingAdapter.setVisible(this.mboundView11, mViewModelUserLetterUnreadNumShow);
            TextBindingAdapter.setText(this.mboundView11, mViewModelUserLetterUnreadNumUI);
            ViewBindingAdapter.setVisible(this.mboundView3, mViewModelNoticeUnreadNumShow);
            TextBindingAdapter.setText(this.mboundView3, mViewModelNoticeUnreadNumUI);
            ViewBindingAdapter.setVisible(this.mboundView7, mViewModelSystemLetterUnreadNumShow);
            TextBindingAdapter.setText(this.mboundView7, mViewModelSystemLetterUnreadNumUI);
        }
        if ((dirtyFlags & 0x182L) != 0x0L) {
            // mboundView14 gets bindEdit's value as its visible flag.
            ViewBindingAdapter.setVisible(this.mboundView14, mBindEditGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0x0L) {
            // mboundView16's selected state follows bindSelectAll.
            ViewBindingAdapter.setSelected(this.mboundView16, mBindSelectAllGetValue);
        }
        // Runs after the view model was handed down above, so the included bindings apply their
        // pending changes, including a new model, in this same pass.
        executeBindingsOn(this.llNoticeContainer);
        executeBindingsOn(this.llSystemContainer);
        executeBindingsOn(this.llUserLetterContainer);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has dirty bits or any of the three included
        // bindings does. The lock guards only the read of mDirtyFlags.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.llNoticeContainer.hasPendingBindings()) {
            return true;
        }
        if (this.llSystemContainer.hasPendingBindings()) {
            return true;
        }
        if (this.llUserLetterContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x100 rather than OR-ing it in. Every mask in executeBindings contains
            // 0x100, so the next pass recomputes everything and older bits add nothing.
            this.mDirtyFlags = 256L;
        }
        // The included bindings are invalidated as well, and requestRebind then schedules the
        // pass.
        this.llNoticeContainer.invalidateAll();
        this.llSystemContainer.invalidateAll();
        this.llUserLetterContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object,
            final int fieldId) {
        // localFieldId is the id given at registration. Ids 1, 4, 5 and 6 come from
        // updateLiveDataRegistration in executeBindings, and 0, 2 and 3 belong to the included
        // bindings. Any other id returns false, meaning nothing to rebind.
        switch (localFieldId) {
            case 0: {
                return this.onChangeLlSystemContainer(
                        (LayoutMsgSystemContainerBinding) object, fieldId);
            }
            case 1: {
                return this.onChangeViewModelBindEdit((MutableLiveData<Boolean>) object,
                        fieldId);
            }
            case 2: {
                return this.onChangeLlNoticeContainer(
                        (LayoutMsgNoticeContainerBinding) object, fieldId);
            }
            case 3: {
                return this.onChangeLlUserLetterContainer(
                        (LayoutMsgUserContainerBinding) object, fieldId);
            }
            case 4: {
                return this.onChangeViewModelBindSelectAll(
                        (MutableLiveData<Boolean>) object, fieldId);
            }
            case 5: {
                return this.onChangeViewModelBindTabPos((MutableLiveData<Integer>) object,
                        fieldId);
            }
            case 6: {
                return this.onChangeViewModelBindUnReadInfo(
                        (MutableLiveData<MsgUnReadInfo>) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeLlNoticeContainer(final LayoutMsgNoticeContainerBinding object,
            final int fieldId) {
        // Only fieldId 0 marks a change, here bit 0x4, and returns true. Any other field id
        // returns false and sets no bit.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeLlSystemContainer(final LayoutMsgSystemContainerBinding object,
            final int fieldId) {
        // Bit 0x1 makes hasPendingBindings report true until the next executeBindings clears the
        // flags.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeLlUserLetterContainer(final LayoutMsgUserContainerBinding object,
            final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeViewModelBindEdit(final MutableLiveData<Boolean> object,
            final int fieldId) {
        // Bit 0x2 selects the 0x182 blocks, so the next pass re-reads bindEdit and updates
        // mboundView14.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeViewModelBindSelectAll(final MutableLiveData<Boolean> object,
            final int fieldId) {
        // Bit 0x10 lets the 0x190 blocks re-read bindSelectAll and reselect mboundView16.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeViewModelBindTabPos(final MutableLiveData<Integer> object,
            final int fieldId) {
        // Bit 0x20 reruns the 0x1a0 blocks, recomputing the tab flags, container visibilities and
        // tab highlights.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeViewModelBindUnReadInfo(final MutableLiveData<MsgUnReadInfo> object,
            final int fieldId) {
        // Bit 0x40 reruns the 0x1c0 blocks that refresh the three unread badges.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x40L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // The owner is passed to each included binding too, so their LiveData observation follows
        // the same lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        this.llNoticeContainer.setLifecycleOwner(lifecycleOwner);
        this.llSystemContainer.setLifecycleOwner(lifecycleOwner);
        this.llUserLetterContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId,
            final Object variable) {
        boolean variableSet = true;
        // Variable id 6 is the view model, the same id setViewModel passes to
        // notifyPropertyChanged. Any other id returns false.
        switch (variableId) {
            case 6: {
                setViewModel((MessageViewModel) variable);
                break;
            }
            default: {
                variableSet = false;
                break;
            }
        }
        return variableSet;
    }

    @Override
    public void setViewModel(final MessageViewModel viewModel) {
        // Bit 0x80 is in every value mask, so the next pass re-reads all four LiveData from the
        // new model and hands it to the included bindings. Click listeners are not reattached.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        // Listeners on this binding learn that the view model changed before the rebind is
        // requested.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
}
