// Stand-in for BRV's BindingAdapter (com.drake.brv): typed rows with view bindings, headers, clicks.
package com.drake.brv

import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drake.brv.utils.BRV

/** A RecyclerView adapter whose rows are models; each model class maps to a layout by [addType]. */
open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** Model class to the block that gives the row's layout (the model is the receiver, the position the argument). */
    val typePool = LinkedHashMap<Class<*>, Any?.(Int) -> Int>()
    private var onBind: (BindingViewHolder.() -> Unit)? = null

    /** Told the position of each row bound (a PageRefreshLayout loads its next page ahead through it). */
    val onBindViewHolders = ArrayList<BindingAdapter.(Int) -> Unit>()
    private val clickListeners = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()
    private val longClickListeners = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()
    private var lastClickTime = Long.MIN_VALUE / 2

    /** Taps on one adapter's rows closer together than this (ms) are dropped. */
    var clickThrottle: Long = BRV.clickThrottle

    private val headers = ArrayList<Any?>()
    private var _data: MutableList<Any?>? = null

    inline fun <reified M> addType(layout: Int) {
        typePool[M::class.java] = { layout }
    }

    @Suppress("UNCHECKED_CAST")
    inline fun <reified M> addType(noinline block: M.(Int) -> Int) {
        typePool[M::class.java] = block as Any?.(Int) -> Int
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    fun onClick(vararg id: Int, block: BindingViewHolder.(Int) -> Unit) {
        id.forEach { clickListeners[it] = block }
    }

    fun onLongClick(vararg id: Int, block: BindingViewHolder.(Int) -> Unit) {
        id.forEach { longClickListeners[it] = block }
    }

    /** The models (headers excluded). An ArrayList is kept as it is, so its owner's later edits show after a notify. */
    var models: List<Any?>?
        get() = _data
        set(value) {
            _data = when (value) {
                null -> null
                is ArrayList<Any?> -> value
                else -> value.toMutableList()
            }
            notifyDataSetChanged()
        }

    /** The models as a list to edit in place (created when there is none). */
    val mutable: MutableList<Any?>
        get() = _data ?: ArrayList<Any?>().also { _data = it }

    fun addModels(list: List<Any?>?) {
        if (list.isNullOrEmpty()) return
        val data = mutable
        if (data === list) return
        val start = headerCount + data.size
        data.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun addHeader(model: Any?) {
        headers.add(model)
        notifyItemInserted(headers.size - 1)
    }

    val headerCount: Int get() = headers.size
    val modelCount: Int get() = _data?.size ?: 0

    override fun getItemCount(): Int = headerCount + modelCount

    /** The header or model shown at an adapter position. */
    fun getModelAt(position: Int): Any? =
        if (position < headerCount) headers[position] else _data!![position - headerCount]

    override fun getItemViewType(position: Int): Int {
        val model = getModelAt(position)
        val block = model?.let { m -> typePool[m.javaClass] ?: typePool.entries.firstOrNull { it.key.isInstance(m) }?.value }
            ?: throw IllegalStateException("no addType for ${model?.javaClass?.name} at $position")
        return model.block(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = BindingViewHolder(itemView)
        clickListeners.forEach { (id, block) ->
            itemView.findViewById<View>(id)?.setOnClickListener {
                val now = SystemClock.elapsedRealtime()
                if (clickThrottle > 0 && now - lastClickTime < clickThrottle) return@setOnClickListener
                lastClickTime = now
                holder.block(id)
            }
        }
        longClickListeners.forEach { (id, block) ->
            itemView.findViewById<View>(id)?.setOnLongClickListener {
                holder.block(id)
                true
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.model = getModelAt(position)
        onBind?.invoke(holder)
        onBindViewHolders.forEach { it(position) }
    }

    /** A row: its model, its view binding (made on first [getBinding]) and its model position. */
    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context get() = itemView.context
        val adapter: BindingAdapter get() = this@BindingAdapter

        /** The model bound to this row. */
        @get:JvmName("model")
        var model: Any? = null
            internal set

        var viewBinding: ViewBinding? = null

        /** Position in the models (headers excluded); -1 when the row is no longer bound. */
        val modelPosition: Int
            get() = bindingAdapterPosition.let { if (it == RecyclerView.NO_POSITION) -1 else it - headerCount }

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = model as M

        inline fun <reified B : ViewBinding> getBinding(): B {
            val current = viewBinding
            if (current is B) return current
            val made = B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B
            viewBinding = made
            return made
        }

        fun <V : View> findView(id: Int): V = itemView.findViewById(id)
    }
}
