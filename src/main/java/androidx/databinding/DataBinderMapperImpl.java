// App-side generated class (written by the data-binding compiler in real builds): which binding
// class each binding layout has. The table is empty until the bindings join the build.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps binding layouts to binding classes through a plain list. Each lookup scans entries in the
 * order they were added, so the first entry with a given layout id or tag wins.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /** Makes the binding of a layout for its inflated root view (an Impl's public constructor). */
    public interface Factory {
        /**
         * Each entry's factory is a constructor reference such as ActivityMyGradeBindingImpl::new,
         * taking the component and the inflated root view.
         */
        ViewDataBinding create(DataBindingComponent bindingComponent, View root);
    }

    /**
     * One binding layout: its resource id, its layout file name, and the tag its root view must
     * carry.
     */
    private static final class Entry {
        final int layoutId;
        final String name;
        final String tag;
        final Factory factory;

        Entry(int layoutId, String name, Factory factory) {
            this.layoutId = layoutId;
            this.name = name;
            // The tag is built from the name: "activity_msg" gives "layout/activity_msg_0".
            // getDataBinder and getLayoutId both match against it, so name must equal the layout
            // file's name.
            this.tag = "layout/" + name + "_0";
            this.factory = factory;
        }
    }

    /**
     * Indexed by BR id, so BR_NAMES[1] is "item" and BR_NAMES[6] is "viewModel". The nulls fill
     * ids that have no variable, so the table must grow along with BR.
     */
    private static final String[] BR_NAMES = {"_all", "item", null, null, "v", null, "viewModel"};

    /**
     * Filled once in the constructor and only read afterwards.
     */
    private final List<Entry> entries = new ArrayList<>();

    /**
     * Each binding layout needs one add call here. A layout without one makes getDataBinder return
     * null and getLayoutId return 0.
     */
    public DataBinderMapperImpl() {
        // One line per binding layout:
        // add(com.live.fox.R.layout.item_fans_new, "item_fans_new", com.live.fox.databinding.ItemFansNewBindingImpl::new);
        add(com.live.fox.R.layout.activity_my_grade, "activity_my_grade", com.live.fox.databinding.ActivityMyGradeBindingImpl::new);
        add(com.live.fox.R.layout.item_vip_grade, "item_vip_grade", com.live.fox.databinding.ItemVipGradeBindingImpl::new);
        add(com.live.fox.R.layout.activity_login_device_manger, "activity_login_device_manger", com.live.fox.databinding.ActivityLoginDeviceMangerBindingImpl::new);
        add(com.live.fox.R.layout.item_device_manger_info, "item_device_manger_info", com.live.fox.databinding.ItemDeviceMangerInfoBindingImpl::new);
        add(com.live.fox.R.layout.main_activity_new, "main_activity_new", com.live.fox.databinding.MainActivityNewBindingImpl::new);
        add(com.live.fox.R.layout.activity_account_security, "activity_account_security", com.live.fox.databinding.ActivityAccountSecurityBindingImpl::new);
        add(com.live.fox.R.layout.item_fb_ball, "item_fb_ball", com.live.fox.databinding.ItemFbBallBindingImpl::new);
        add(com.live.fox.R.layout.dailog_select_photo, "dailog_select_photo", com.live.fox.databinding.DailogSelectPhotoBindingImpl::new);
        add(com.live.fox.R.layout.bottom_layout_lianmai_voice_types, "bottom_layout_lianmai_voice_types", com.live.fox.databinding.BottomLayoutLianmaiVoiceTypesBindingImpl::new);
        add(com.live.fox.R.layout.item_lianmai_voice_type, "item_lianmai_voice_type", com.live.fox.databinding.ItemLianmaiVoiceTypeBindingImpl::new);
        add(com.live.fox.R.layout.dialog_big_spin_records, "dialog_big_spin_records", com.live.fox.databinding.DialogBigSpinRecordsBindingImpl::new);
        add(com.live.fox.R.layout.item_big_spin_record, "item_big_spin_record", com.live.fox.databinding.ItemBigSpinRecordBindingImpl::new);
        add(com.live.fox.R.layout.activity_fans_with_follow, "activity_fans_with_follow", com.live.fox.databinding.ActivityFansWithFollowBindingImpl::new);
        add(com.live.fox.R.layout.layout_follow_container, "layout_follow_container", com.live.fox.databinding.LayoutFollowContainerBindingImpl::new);
        add(com.live.fox.R.layout.layout_fans_container, "layout_fans_container", com.live.fox.databinding.LayoutFansContainerBindingImpl::new);
        add(com.live.fox.R.layout.item_follow_new, "item_follow_new", com.live.fox.databinding.ItemFollowNewBindingImpl::new);
        add(com.live.fox.R.layout.item_fans_new, "item_fans_new", com.live.fox.databinding.ItemFansNewBindingImpl::new);
        add(com.live.fox.R.layout.activity_msg, "activity_msg", com.live.fox.databinding.ActivityMsgBindingImpl::new);
        add(com.live.fox.R.layout.activity_msg_detail, "activity_msg_detail", com.live.fox.databinding.ActivityMsgDetailBindingImpl::new);
        add(com.live.fox.R.layout.layout_msg_notice_container, "layout_msg_notice_container", com.live.fox.databinding.LayoutMsgNoticeContainerBindingImpl::new);
        add(com.live.fox.R.layout.layout_msg_system_container, "layout_msg_system_container", com.live.fox.databinding.LayoutMsgSystemContainerBindingImpl::new);
        add(com.live.fox.R.layout.layout_msg_user_container, "layout_msg_user_container", com.live.fox.databinding.LayoutMsgUserContainerBindingImpl::new);
        add(com.live.fox.R.layout.item_msg_notice_et, "item_msg_notice_et", com.live.fox.databinding.ItemMsgNoticeEtBindingImpl::new);
        add(com.live.fox.R.layout.item_msg_system, "item_msg_system", com.live.fox.databinding.ItemMsgSystemBindingImpl::new);
        add(com.live.fox.R.layout.item_msg_system_edit, "item_msg_system_edit", com.live.fox.databinding.ItemMsgSystemEditBindingImpl::new);
        add(com.live.fox.R.layout.item_msg_user, "item_msg_user", com.live.fox.databinding.ItemMsgUserBindingImpl::new);
        add(com.live.fox.R.layout.item_msg_user_edit, "item_msg_user_edit", com.live.fox.databinding.ItemMsgUserEditBindingImpl::new);
        add(com.live.fox.R.layout.activity_chat_detail, "activity_chat_detail", com.live.fox.databinding.ActivityChatDetailBindingImpl::new);
    }

    private void add(int layoutId, String name, Factory factory) {
        entries.add(new Entry(layoutId, name, factory));
    }

    /**
     * Linear search that returns null when the layout id was never added.
     */
    private Entry find(int layoutId) {
        for (Entry entry : entries) {
            if (entry.layoutId == layoutId) {
                return entry;
            }
        }
        return null;
    }

    /** The binding for view, whose tag must be "layout/<name>_0" of layoutId; null if unknown. */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        Entry entry = find(layoutId);
        // An unknown layout id returns before the tag is read, so an untagged view of an unknown
        // layout does not throw.
        if (entry == null) {
            return null;
        }
        // The tag check stops a view from another layout being bound. For example, a root tagged
        // "layout/item_msg_user_0" passed with item_msg_system's id throws.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (!entry.tag.equals(tag)) {
            throw new IllegalArgumentException("The tag for " + entry.name + " is invalid. Received: " + tag);
        }
        // The layout's Impl constructor builds the binding on the root that is already inflated.
        return entry.factory.create(bindingComponent, view);
    }

    /** No layout here has a merge root. */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag, or a tag that matches no entry, gives 0, which stands for no layout because
        // resource ids are never 0.
        if (tag != null) {
            for (Entry entry : entries) {
                if (entry.tag.equals(tag)) {
                    return entry.layoutId;
                }
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Negative ids, ids past 6, and the gaps all give null. For example, id 4 gives "v" and id
        // 2 gives null.
        return id >= 0 && id < BR_NAMES.length ? BR_NAMES[id] : null;
    }
}
