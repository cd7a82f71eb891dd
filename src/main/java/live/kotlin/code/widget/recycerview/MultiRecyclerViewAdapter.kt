/*
 * Turns a LiveData of row models into a RecyclerView list. setup builds a BindingAdapter holding
 * the item types, the owner and the source. It then either subscribes that adapter's single
 * observer to the LiveData or, with no owner, submits the current value once. Every list that
 * arrives goes through submit, which registers child-click ids and replaces the adapter's data.
 * Each model picks its view type, and that type's layout is inflated by data binding and bound
 * with the model.
 */
package live.kotlin.code.widget.recycerview

import adapter.BaseItemModel
import adapter.DeviceItemType
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.fox.BR

/**
 * Binds a list LiveData of row models to a RecyclerView. Each row is inflated with data binding
 * from the layout of its model's item type, gets the model as `item` and the lifecycle owner.
 * The bindings call this under several names; each is a one-line delegate to [setup].
 */
object MultiRecyclerViewAdapter {

    /**
     * Sets up the list once per LiveData and owner (later calls with the same ones do nothing):
     * the adapter observes [data] with [owner] and shows each list it gets. [unused] is always
     * null in the bindings.
     */
    @JvmStatic
    fun setup(
        recyclerView: RecyclerView,
        itemTypes: ArrayList<DeviceItemType>?,
        owner: LifecycleOwner?,
        onItemClick: OnItemClickListener?,
        data: LiveData<out List<BaseItemModel>?>?,
        unused: Any?,
        onItemChildClick: OnItemChildClickListener?,
    ) {
        val current = recyclerView.adapter as? BindingAdapter
        // These are identity checks: a rebind with the same LiveData and owner keeps the live
        // adapter and observer, so repeated binding passes neither resubscribe nor reset the list.
        if (current != null && current.source === data && current.owner === owner) return
        // Removing the old adapter's observer before replacing it stops a previous LiveData from
        // still pushing lists into an adapter that is no longer shown.
        current?.let { it.source?.removeObserver(it.observer) }
        // A layout manager already set on the list is kept; only a missing one gets a vertical
        // LinearLayoutManager.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
        // childClicks only records whether a child listener exists; submit uses it to decide
        // whether to register the models' click ids.
        val adapter = BindingAdapter(itemTypes.orEmpty(), owner, data, onItemChildClick != null)
        onItemClick?.let { adapter.setOnItemClickListener(it) }
        onItemChildClick?.let { adapter.setOnItemChildClickListener(it) }
        recyclerView.adapter = adapter
        // Without an owner nothing observes the LiveData, so only the value present now is shown
        // and later changes are not.
        if (owner != null) data?.observe(owner, adapter.observer) else adapter.submit(data?.value)
    }

    @JvmStatic
    fun bindAdapter(
        recyclerView: RecyclerView, itemTypes: ArrayList<DeviceItemType>?, owner: LifecycleOwner?,
        onItemClick: OnItemClickListener?, data: LiveData<out List<BaseItemModel>?>?, unused: Any?,
        onItemChildClick: OnItemChildClickListener?,
    ) = setup(recyclerView, itemTypes, owner, onItemClick, data, unused, onItemChildClick)

    @JvmStatic
    fun bindItems(
        recyclerView: RecyclerView, itemTypes: ArrayList<DeviceItemType>?, owner: LifecycleOwner?,
        onItemClick: OnItemClickListener?, data: LiveData<out List<BaseItemModel>?>?, unused: Any?,
        onItemChildClick: OnItemChildClickListener?,
    ) = setup(recyclerView, itemTypes, owner, onItemClick, data, unused, onItemChildClick)

    private class BindingAdapter(
        val itemTypes: List<DeviceItemType>,
        val owner: LifecycleOwner?,
        val source: LiveData<out List<BaseItemModel>?>?,
        val childClicks: Boolean,
    ) : BaseQuickAdapter<BaseItemModel, BaseViewHolder>(0) {

        // There is one observer instance per adapter, so setup can later remove exactly this
        // subscription.
        val observer = Observer<List<BaseItemModel>?> { submit(it) }

        /** Shows list; with a child-click listener, the views each model names take clicks. */
        fun submit(list: List<BaseItemModel>?) {
            // Ids are gathered from every model in the list before setList, so they are registered
            // by the time the new rows are bound.
            if (childClicks) list?.forEach { addChildClickViewIds(*it.getClickViewIds().toIntArray()) }
            setList(list)
        }

        // The row's model chooses its view type, and the value must equal the viewType of one
        // entry in itemTypes.
        override fun getDefItemViewType(position: Int): Int = data[position].getItemType()

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            // first takes the first entry whose viewType matches, so later duplicates are ignored;
            // with no match it throws NoSuchElementException.
            val layoutId = itemTypes.first { it.viewType == viewType }.layoutId
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context), layoutId, parent, false
            )
            // Giving the binding the owner lets LiveData used in the row layout update the row
            // while the owner is active.
            binding.lifecycleOwner = owner
            return BaseViewHolder(binding.root)
        }

        override fun convert(holder: BaseViewHolder, item: BaseItemModel) {
            // A row whose view was not inflated through data binding has no binding and is left
            // unbound.
            val binding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView) ?: return
            // item is the layout variable each row layout declares; executePendingBindings applies
            // it now, so a recycled row does not briefly show its previous model.
            binding.setVariable(BR.item, item)
            binding.executePendingBindings()
        }
    }
}
