/*
 * Connects the views of a level screen to a MyGradeViewModel and keeps them current. Each of the
 * six LiveData fields that are read owns one bit in mDirtyFlags. The view model reference owns
 * 0x40, and 0x80 requests a full rebind. setViewModel, invalidateAll and the LiveData observers
 * only set bits and request a rebind. executeBindings then takes and clears the bits under the
 * lock, re-reads only the sources whose masks match, re-registers observers and pushes the values
 * into views. Text typed into the EditText flows back into bindProValue, and two click callbacks
 * forward taps to viewModel.onClick.
 */
package com.live.fox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.fox.BR;
import com.live.fox.R;

import adapters.TextBindingAdapter;
import callback.ClickCallback;
import androidx.lifecycle.MutableLiveData;
import live.kotlin.code.widget.recycerview.MultiRecyclerViewAdapter;
import adapter.DeviceItemType;

public class ActivityMyGradeBindingImpl extends ActivityMyGradeBinding implements ClickCallback.ClickCallbackListener {

    /**
     * No included layouts are mapped, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no binding expression, with their slot in the bindings
     * array. Slots 20, 21 and 22 hold tvTitle, ivProgressBg and btnTest, and the constructor
     * passes them to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 20);
        sViewsWithIds.put(R.id.ivProgressBg, 21);
        sViewsWithIds.put(R.id.btnTest, 22);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * These mboundViewN fields are views that carry binding expressions but have no id field in
     * the superclass. Each is taken from bindings slot N.
     */
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    /**
     * This RecyclerView is set up through MultiRecyclerViewAdapter.setup whenever bit 0x10, 0x40
     * or 0x80 is set.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView18;
    /**
     * This EditText is the two-way field: executeBindings writes bindProValue into it, and the
     * inverse listener below reads it back.
     */
    @NonNull
    private final android.widget.EditText mboundView19;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Installed as the text watcher on mboundView19, but only when bit 0x80 is set. On each change
     * it reads the text through TextBindingAdapter.getTextString. It copies mViewModel into a
     * local so that a concurrent setViewModel cannot swap it between the null check and the write.
     * Once the observer in slot 3 reports the new value, bit 0x8 is set and the next pass writes
     * the value back into the EditText.
     */
    @Nullable
    private androidx.databinding.InverseBindingListener mboundView19androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.bindProValue.get()
            //         is viewModel.bindProValue.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextBindingAdapter.getTextString(mboundView19);
            // localize variables for thread safety
            // viewModel.bindProValue != null
            boolean viewModelBindProValueJavaLangObjectNull = false;
            // viewModel.bindProValue
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBindProValue = null;
            // viewModel
            live.kotlin.code.viewmodel.MyGradeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // A null view model drops the edit, with no exception.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The LiveData is fetched again on every edit, so after a view model switch the
                // edit goes to the current view model's field.
                viewModelBindProValue = viewModel.getBindProValue();

                viewModelBindProValueJavaLangObjectNull = (viewModelBindProValue) != (null);
                if (viewModelBindProValueJavaLangObjectNull) {




                    // Writes the edited text into bindProValue by setValue. If there is no view
                    // model or no bindProValue, the edit stays in the view only and is not stored.
                    viewModelBindProValue.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    /**
     * Created in the constructor as ClickCallback ids 1 (mCallback37, for actionLeft) and 2
     * (mCallback38, for tvCopy). They reach the views only on a full rebind, and
     * _internalCallbackOnClick routes them by that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback38;

    /**
     * mapBindings walks the root and fills a 23-slot array, indices 0 to 22, using sViewsWithIds
     * for slots 20 to 22. The private constructor then casts each slot to its view type.
     */
    public ActivityMyGradeBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityMyGradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local fields. It matches slots 0 to 5 used by
        // updateLiveDataRegistration and the cases in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[22]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[21]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            );
        // Clears the tags that mapBindings used to find each view, once the view is held in a
        // field.
        this.actionLeft.setTag(null);
        this.ivBigPro.setTag(null);
        this.ivBigTri.setTag(null);
        this.ivSamllPro.setTag(null);
        this.ivSamllTri.setTag(null);
        this.layoutRoot.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (androidx.recyclerview.widget.RecyclerView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.EditText) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.profileMineAvatar.setTag(null);
        this.progressBefore.setTag(null);
        this.tvCopy.setTag(null);
        this.tvLeftLv.setTag(null);
        this.tvRightLv.setTag(null);
        // Links the root view to this binding, so the binding can be looked up from the root
        // later.
        setRootTag(root);
        // listeners
        mCallback37 = new ClickCallback(this, 1);
        mCallback38 = new ClickCallback(this, 2);
        // This runs last, after the views and both callbacks are assigned, because the first
        // executeBindings (bit 0x80) attaches those callbacks.
        invalidateAll();
    }

    /**
     * Sets only bit 0x80. Every mask in executeBindings includes 0x80, so this one bit refreshes
     * every group. For example, 0x80 & 0xc1 = 0x80, which is non-zero.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit waits for executeBindings. The constructor's invalidateAll leaves
     * 0x80 set until the first pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 6, the id that setViewModel also passes to notifyPropertyChanged, is accepted. Any
     * other id is ignored and returns false. A wrong type for id 6 fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((live.kotlin.code.viewmodel.MyGradeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference first and then sets bit 0x40, which every group mask contains. The next
     * pass therefore re-reads all six LiveData fields and re-registers each slot. A null view
     * model registers null, which drops the old observers, and leaves null or 0 in every bound
     * view.
     */
    @Override
    public void setViewModel(@Nullable live.kotlin.code.viewmodel.MyGradeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration, and slot n sets bit 1 << n.
     * For example, slot 4 (bindVipGradeData) sets 0x10. Returning true lets the base class request
     * a rebind, and an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindBigProShow((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelBindForProgessShow((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelBindSmallProShow((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelBindProValue((MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelBindVipGradeData((MutableLiveData<java.util.ArrayList<live.kotlin.code.viewmodel.VipGradeItemModel>>) object, fieldId);
            case 5 :
                return onChangeViewModelBindUserInfo((MutableLiveData<live.kotlin.code.entity.MyLevelInfoEntity>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers acts only on BR._all, which is how a LiveData value change is
     * reported. Each sets the single bit of its slot.
     */
    private boolean onChangeViewModelBindBigProShow(MutableLiveData<java.lang.Boolean> ViewModelBindBigProShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindForProgessShow(MutableLiveData<java.lang.Boolean> ViewModelBindForProgessShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindSmallProShow(MutableLiveData<java.lang.Boolean> ViewModelBindSmallProShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindProValue(MutableLiveData<java.lang.String> ViewModelBindProValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindVipGradeData(MutableLiveData<java.util.ArrayList<live.kotlin.code.viewmodel.VipGradeItemModel>> ViewModelBindVipGradeData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindUserInfo(MutableLiveData<live.kotlin.code.entity.MyLevelInfoEntity> ViewModelBindUserInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the bits and zeroes them under the lock. Any change that arrives while views are
     * updated sets fresh bits and leads to another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or 0, so a skipped group or a null source pushes null, 0 or
        // false-like values into its views.
        java.lang.ref.Reference<? extends androidx.lifecycle.LifecycleOwner> viewModelLifecycleOwner = null;
        androidx.lifecycle.LifecycleOwner viewModelLifecycleOwnerGet = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBindBigProShow = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBindForProgessShow = null;
        java.lang.Boolean viewModelBindBigProShowGet = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBindSmallProShow = null;
        java.lang.String viewModelBindUserInfoGetCoinTips = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBindProValue = null;
        long viewModelBindUserInfoGetUid = 0;
        androidx.lifecycle.LiveData<live.kotlin.code.entity.MyLevelInfoEntity> viewModelBindUserInfo = null;
        java.util.ArrayList<DeviceItemType> viewModelBindVipGradeItemType = null;
        java.lang.String viewModelBindUserInfoGetUidJavaLangStringEmpty = null;
        java.lang.Boolean viewModelBindSmallProShowGet = null;
        java.lang.Boolean viewModelBindForProgessShowGet = null;
        MutableLiveData<java.util.ArrayList<live.kotlin.code.viewmodel.VipGradeItemModel>> viewModelBindVipGradeData = null;
        live.kotlin.code.entity.MyLevelInfoEntity viewModelBindUserInfoGet = null;
        int viewModelBindUserInfoGetUserLevelRes = 0;
        java.lang.String viewModelBindUserInfoGetUserLevelShow = null;
        java.lang.String viewModelBindProValueGet = null;
        java.lang.String viewModelBindUserInfoGetNickname = null;
        java.lang.String viewModelBindUserInfoGetUserExpShow = null;
        java.lang.String viewModelBindUserInfoGetAvatar = null;
        java.lang.String viewModelBindUserInfoGetNextLevelShow = null;
        java.lang.String viewModelBindUserInfoGetUserExpProgressShow = null;
        java.util.ArrayList<live.kotlin.code.viewmodel.VipGradeItemModel> viewModelBindVipGradeDataGet = null;
        live.kotlin.code.viewmodel.MyGradeViewModel viewModel = mViewModel;
        // 0xff covers all eight bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {



                // read viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // Each group mask is its own bit plus 0x40 and 0x80. For example, 0xc1 = 0x1 | 0x40 |
            // 0x80.
            if((dirtyFlags & 0xc1L) != 0) {

                if(viewModelJavaLangObjectNull) {
                        // read viewModel.bindBigProShow
                        viewModelBindBigProShow = viewModel.getBindBigProShow();
                }
                // This is called even when the view model is null: registering null in slot 0
                // removes the observer on the previous LiveData.
                updateLiveDataRegistration(0, viewModelBindBigProShow);


                if(viewModelBindBigProShow != null) {
                        // read viewModel.bindBigProShow.get()
                        viewModelBindBigProShowGet = viewModelBindBigProShow.getValue();
                }
            }
            if((dirtyFlags & 0xc2L) != 0) {

                if(viewModelJavaLangObjectNull) {
                        // read viewModel.bindForProgessShow
                        viewModelBindForProgessShow = viewModel.getBindForProgessShow();
                }
                updateLiveDataRegistration(1, viewModelBindForProgessShow);


                if(viewModelBindForProgessShow != null) {
                        // read viewModel.bindForProgessShow.get()
                        viewModelBindForProgessShowGet = viewModelBindForProgessShow.getValue();
                }
            }
            if((dirtyFlags & 0xc4L) != 0) {

                if(viewModelJavaLangObjectNull) {
                        // read viewModel.bindSmallProShow
                        viewModelBindSmallProShow = viewModel.getBindSmallProShow();
                }
                updateLiveDataRegistration(2, viewModelBindSmallProShow);


                if(viewModelBindSmallProShow != null) {
                        // read viewModel.bindSmallProShow.get()
                        viewModelBindSmallProShowGet = viewModelBindSmallProShow.getValue();
                }
            }
            if((dirtyFlags & 0xc8L) != 0) {

                if(viewModelJavaLangObjectNull) {
                        // read viewModel.bindProValue
                        viewModelBindProValue = viewModel.getBindProValue();
                }
                updateLiveDataRegistration(3, viewModelBindProValue);


                if(viewModelBindProValue != null) {
                        // read viewModel.bindProValue.get()
                        viewModelBindProValueGet = viewModelBindProValue.getValue();
                }
            }
            // 0xd0 = 0x10 | 0x40 | 0x80. The item types, lifecycle owner and list are read
            // together because setup needs all three.
            if((dirtyFlags & 0xd0L) != 0) {


                if(viewModelJavaLangObjectNull) {
                        // read viewModel.bindVipGradeItemType
                        viewModelBindVipGradeItemType = viewModel.getBindVipGradeItemType();
                        // read viewModel.lifecycleOwner
                        viewModelLifecycleOwner = viewModel.getLifecycleOwner();
                        // read viewModel.bindVipGradeData
                        viewModelBindVipGradeData = viewModel.getBindVipGradeData();
                }
                // Only the list is observed. A change to bindVipGradeItemType or to lifecycleOwner
                // is picked up only when bit 0x10, 0x40 or 0x80 is set.
                updateLiveDataRegistration(4, viewModelBindVipGradeData);


                // lifecycleOwner is a Reference, so get() can return null once the reference is
                // cleared. setup then receives a null owner.
                if(viewModelLifecycleOwner != null) {
                        // read viewModel.lifecycleOwner.get()
                        viewModelLifecycleOwnerGet = viewModelLifecycleOwner.get();
                }
                if(viewModelBindVipGradeData != null) {
                        // read viewModel.bindVipGradeData.get()
                        viewModelBindVipGradeDataGet = viewModelBindVipGradeData.getValue();
                }
            }
            // 0xe0 = 0x20 | 0x40 | 0x80 drives every text and image that comes from the user info
            // entity.
            if((dirtyFlags & 0xe0L) != 0) {

                if(viewModelJavaLangObjectNull) {
                        // read viewModel.bindUserInfo
                        viewModelBindUserInfo = viewModel.getBindUserInfo();
                }
                updateLiveDataRegistration(5, viewModelBindUserInfo);


                if(viewModelBindUserInfo != null) {
                        // read viewModel.bindUserInfo.get()
                        viewModelBindUserInfoGet = viewModelBindUserInfo.getValue();
                }


                if((dirtyFlags & 0xe0L) != 0) {
                        // When the entity is null, every string stays null, uid stays 0 and
                        // userLevelRes stays 0.
                        if(viewModelBindUserInfoGet != null) {
                            // read viewModel.bindUserInfo.get().coinTips
                            viewModelBindUserInfoGetCoinTips = viewModelBindUserInfoGet.getCoinTips();
                            // read viewModel.bindUserInfo.get().uid
                            viewModelBindUserInfoGetUid = viewModelBindUserInfoGet.getUid();
                            // read viewModel.bindUserInfo.get().userLevelRes
                            viewModelBindUserInfoGetUserLevelRes = viewModelBindUserInfoGet.getUserLevelRes();
                            // read viewModel.bindUserInfo.get().nickname
                            viewModelBindUserInfoGetNickname = viewModelBindUserInfoGet.getNickname();
                            // read viewModel.bindUserInfo.get().userExpShow
                            viewModelBindUserInfoGetUserExpShow = viewModelBindUserInfoGet.getUserExpShow();
                            // read viewModel.bindUserInfo.get().avatar
                            viewModelBindUserInfoGetAvatar = viewModelBindUserInfoGet.getAvatar();
                            // read viewModel.bindUserInfo.get().nextLevelShow
                            viewModelBindUserInfoGetNextLevelShow = viewModelBindUserInfoGet.getNextLevelShow();
                            // read viewModel.bindUserInfo.get().userExpProgressShow
                            viewModelBindUserInfoGetUserExpProgressShow = viewModelBindUserInfoGet.getUserExpProgressShow();
                            // read viewModel.bindUserInfo.get().userLevelShow
                            viewModelBindUserInfoGetUserLevelShow = viewModelBindUserInfoGet.getUserLevelShow();
                        }
                        // read ("" + viewModel.bindUserInfo.get().uid), "0" without user info
                        viewModelBindUserInfoGetUidJavaLangStringEmpty = "" + viewModelBindUserInfoGetUid;
                }
            }
        }
        // Bit 0x80 alone attaches the click listeners and the text watcher, so a view model switch
        // does not reattach them. They read mViewModel when they fire, so they still reach the
        // current view model.
        if((dirtyFlags & 0x80L) != 0) {
            live.kotlin.code.widget.ViewBindingAdapter.setOnClick(this.actionLeft, mCallback37);
            TextBindingAdapter.setTextWatcher(this.mboundView19, mboundView19androidTextAttrChanged);
            live.kotlin.code.widget.ViewBindingAdapter.setOnClick(this.tvCopy, mCallback38);
        }
        // The Boolean may be null, when there is no view model or no value, and is passed through
        // as-is. The same flag also drives mboundView15, the text that sits with the big progress
        // marker.
        if((dirtyFlags & 0xc1L) != 0) {
            live.kotlin.code.widget.ViewBindingAdapter.setVisible(this.ivBigPro, viewModelBindBigProShowGet);
            live.kotlin.code.widget.ViewBindingAdapter.setVisible(this.ivBigTri, viewModelBindBigProShowGet);
            live.kotlin.code.widget.ViewBindingAdapter.setVisible(this.mboundView15, viewModelBindBigProShowGet);
        }
        // bindSmallProShow controls the small marker and mboundView12 the same way.
        if((dirtyFlags & 0xc4L) != 0) {
            live.kotlin.code.widget.ViewBindingAdapter.setVisible(this.ivSamllPro, viewModelBindSmallProShowGet);
            live.kotlin.code.widget.ViewBindingAdapter.setVisible(this.ivSamllTri, viewModelBindSmallProShowGet);
            live.kotlin.code.widget.ViewBindingAdapter.setVisible(this.mboundView12, viewModelBindSmallProShowGet);
        }
        // mboundView12 and mboundView15 both get userExpProgressShow, and which one is visible
        // depends on the two flags above.
        if((dirtyFlags & 0xe0L) != 0) {
            TextBindingAdapter.setText(this.mboundView12, viewModelBindUserInfoGetUserExpProgressShow);
            TextBindingAdapter.setText(this.mboundView15, viewModelBindUserInfoGetUserExpProgressShow);
            TextBindingAdapter.setText(this.mboundView16, viewModelBindUserInfoGetUserExpShow);
            TextBindingAdapter.setText(this.mboundView17, viewModelBindUserInfoGetCoinTips);
            // The level icon comes from the resource id in the third argument. It is 0 when there
            // is no user info.
            live.kotlin.code.widget.ViewBindingAdapter.loadImage(this.mboundView3, (java.lang.String) null, (java.lang.String) null, viewModelBindUserInfoGetUserLevelRes, (java.lang.Integer) null);
            TextBindingAdapter.setText(this.mboundView4, viewModelBindUserInfoGetNickname);
            TextBindingAdapter.setText(this.mboundView5, viewModelBindUserInfoGetUidJavaLangStringEmpty);
            // The avatar comes from the URL string in the second argument, and the other arguments
            // are null.
            live.kotlin.code.widget.ViewBindingAdapter.loadImage(this.profileMineAvatar, viewModelBindUserInfoGetAvatar, (java.lang.String) null, (java.lang.Integer) null, (java.lang.Integer) null);
            TextBindingAdapter.setText(this.tvLeftLv, viewModelBindUserInfoGetUserLevelShow);
            TextBindingAdapter.setText(this.tvRightLv, viewModelBindUserInfoGetNextLevelShow);
        }
        if((dirtyFlags & 0xd0L) != 0) {
            // setup receives the LiveData object itself, not its current value.
            MultiRecyclerViewAdapter.setup(this.mboundView18, viewModelBindVipGradeItemType, viewModelLifecycleOwnerGet, null, viewModelBindVipGradeData, null, null);
        }
        if((dirtyFlags & 0xc8L) != 0) {
            TextBindingAdapter.setText(this.mboundView19, viewModelBindProValueGet);
        }
        // bindForProgessShow (bit 0x2) sets the selected state of progressBefore, not its
        // visibility.
        if((dirtyFlags & 0xc2L) != 0) {
            live.kotlin.code.widget.ViewBindingAdapter.setSelected(this.progressBefore, viewModelBindForProgessShowGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        live.kotlin.code.viewmodel.MyGradeViewModel viewModel = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;




        // sourceId is the id given to ClickCallback: 1 for actionLeft and 2 for tvCopy. Both call
        // the same viewModel.onClick with the clicked view, so the view model tells them apart by
        // that view. Any other id, or a null view model, does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bindBigProShow
        flag 1 (0x2L): viewModel.bindForProgessShow
        flag 2 (0x4L): viewModel.bindSmallProShow
        flag 3 (0x8L): viewModel.bindProValue
        flag 4 (0x10L): viewModel.bindVipGradeData
        flag 5 (0x20L): viewModel.bindUserInfo
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
