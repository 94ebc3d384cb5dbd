package adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.google.common.collect.HashBiMap
import recycler.ItemListAdapter
import timber.log.Timber
import ui.widget.PagerListAdapter

/**
 * 모델 타입별로 자식 레이아웃(DataBinding)을 지정하는 ListAdapter입니다.
 */
class BindingModelListAdapter :
    ItemListAdapter<BindingModelListAdapter.BindingModel<*>, BindingViewHolder<*>>(),
    PagerListAdapter<BindingModelListAdapter.BindingModel<*>> {

    /**
     * 모델의 ViewType을 생성하기 위해 BindingModel의 클래스 타입과 Int 타입을 매핑합니다.
     */
    private val bindingModelTypes = HashBiMap.create<Class<*>, Int>()

    /**
     * 모델 타입에 대한 ViewType 값이 조회될 때 마다 캐싱합니다.
     */
    private val viewTypeCache: MutableMap<Class<*>, Int> = mutableMapOf()

    /**
     * BindingModel의 타입별로 DataBinding을 생성하는 block을 등록합니다.
     */
    private val bindingProviders: MutableMap<Class<*>, (parent: ViewGroup) -> ViewDataBinding> =
        mutableMapOf()

    /**
     * position에 있는 아이템의 ViewType에 등록된 모델 클래스를 반환합니다.
     */
    fun getModelClassAt(position: Int): Class<*> {
        // Throws if the item's view type has no registered model class.
        return requireNotNull(bindingModelTypes.inverse()[getItemViewType(position)])
    }

    fun registerBindingModel(
        bindingModelClass: Class<*>,
        bindingProvider: (parent: ViewGroup) -> ViewDataBinding,
    ) {
        // View types are assigned in registration order from 0; re-registering a class replaces
        // its mapping but the count may then collide with an existing value.
        bindingModelTypes[bindingModelClass] = bindingModelTypes.count()
        bindingProviders[bindingModelClass] = bindingProvider
    }

    init {
        this.setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // Adds the view type to the stable id hash so equal ids of different model types are less
        // likely to clash; distinct sums are not guaranteed.
        return getItemViewType(position).toLong() + items[position].stableId.hashCode()
    }

    interface BindingModel<BM> {
        fun getModel(): BM

        /**
         * stable한 id를 반환합니다.
         */
        val stableId: Any
    }

    /**
     * The first registered class assignable from the model's class wins, so a supertype registered
     * before a subtype hides it.
     */
    override fun getItemViewType(position: Int): Int {
        val model = items[position].getModel()!!
        // Cached per concrete class; later registrations do not change an already cached type.
        return viewTypeCache.getOrPut(model.javaClass) {
            // Throws if no registered class matches the model.
            requireNotNull(
                bindingModelTypes.entries
                    .firstOrNull { (bindingModelClass, _) ->
                        bindingModelClass.isAssignableFrom(model.javaClass)
                    }
            ).value
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        val modelClass = bindingModelTypes.inverse()[viewType]
        // Throws when no provider exists for the view type.
        return requireNotNull(bindingProviders[modelClass]).let {
            val binding = it(parent)
            BindingViewHolder(binding)
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<*>,
        position: Int,
    ) {
        val binder: BindingViewHolder<*> = holder
        // Releases the holder's previous listeners before binding the new model.
        binder.binding.unbind()
        val model = items[position].getModel()
        val h = binder.binding
        h.setVariable(MODEL_VARIABLE_ID, model)
        h.executePendingBindings()
        // A detached view may have no owner yet; onViewAttachedToWindow sets it then.
        binder.itemView.findViewTreeLifecycleOwner()?.also {
            h.lifecycleOwner = it
        }
    }

    /**
     * Re-sets the lifecycle owner on each attach, since it may be absent at bind time.
     */
    override fun onViewAttachedToWindow(holder: BindingViewHolder<*>) {
        super.onViewAttachedToWindow(holder)
        val owner = holder.itemView.findViewTreeLifecycleOwner()
        if (owner != null) {
            holder.binding.lifecycleOwner = owner
        } else {
            Timber.tag("BindingModelListAdapter")
            Timber.d("lifecycleOwner not provided")
        }
    }

    override fun onViewRecycled(holder: BindingViewHolder<*>) {
        super.onViewRecycled(holder)

        // 리스너를 해제한다.
        holder.binding.unbind()
    }

    /**
     * Items with the same stable id are the same row.
     */
    override fun areItemsTheSame(oldItem: BindingModel<*>, newItem: BindingModel<*>): Boolean =
        oldItem.stableId == newItem.stableId

    private companion object {
        /**
         * The id of the one variable an item binding takes: the item bindings' setVariable stores
         * the model and notifies this id (notifyPropertyChanged(7)).
         */
        const val MODEL_VARIABLE_ID = 7
    }
}
