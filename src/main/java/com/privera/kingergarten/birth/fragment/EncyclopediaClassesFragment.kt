/*
 * initView fits a three-column grid with the adapter, createObserver subscribes to the view
 * model's childList, and lazyLoadData asks for the children of the id kept in the arguments. When
 * the result arrives, parseState sends a success to the mapping that builds title nodes with
 * content-node children. A failure goes to a toast with its message.
 */
package com.privera.kingergarten.birth.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import bean.EncyclopediaBean
import birth.encyclopedia.entity.EncyclopediaContentNode
import birth.encyclopedia.entity.EncyclopediaTitleNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.privera.kingergarten.birth.R
import com.privera.kingergarten.birth.adapter.EncyclopediaClassesAdapter
import com.privera.kingergarten.birth.databinding.BirthEncyclopediaClassesLayoutBinding
import com.privera.kingergarten.birth.viewmodel.request.RequestEncyclopediaViewModel
import com.privera.kingergarten.common.base.fragment.BaseFragment
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.utils.ToastUtils

/**
 * One class tab of the encyclopedia: each topic of the class as a title row with its sub-topics as
 * cells (three a row); a cell opens its article list.
 */
class EncyclopediaClassesFragment : BaseFragment<BaseViewModel, BirthEncyclopediaClassesLayoutBinding>() {
    /**
     * viewModels() scopes the view model to this fragment, so each tab instance loads and holds
     * its own list.
     */
    private val requestViewModel: RequestEncyclopediaViewModel by viewModels()
    private val classesAdapter by lazy { EncyclopediaClassesAdapter() }

    override fun getLayoutId(): Int = R.layout.birth_encyclopedia_classes_layout

    override fun initView(savedInstanceState: Bundle?) {
        mDataBind.recyclerView.layoutManager = GridLayoutManager(context, 3)
        mDataBind.recyclerView.adapter = classesAdapter
    }

    override fun createObserver() {
        // Bound to viewLifecycleOwner, so the observer stops when the fragment's view is
        // destroyed. A topic whose children is null becomes a title node with null children. The
        // explicit BaseNode type lets the content nodes form the list the title node takes.
        requestViewModel.childList.observe(viewLifecycleOwner) { state ->
            parseState(state, { topics ->
                classesAdapter.setList(topics.map { topic ->
                    EncyclopediaTitleNode(topic.typeName,
                        topic.children?.map<EncyclopediaBean, BaseNode> { EncyclopediaContentNode(it.typeName, it.id) }?.toMutableList())
                })
            }, { ToastUtils.showToast(it.errorMsg) })
        }
    }

    /**
     * Missing arguments and a missing key both give 0.
     */
    override fun lazyLoadData() = requestViewModel.loadChildList(arguments?.getInt("encyclopedia_id") ?: 0)

    companion object {
        /** [bean] is the tab's class; [id] its id, whose topics the page shows. */
        fun newInstance(bean: EncyclopediaBean, id: Int) = EncyclopediaClassesFragment().apply {
            arguments = Bundle().apply {
                // This is the same key that lazyLoadData reads back.
                putInt("encyclopedia_id", id)
            }
        }
    }
}
