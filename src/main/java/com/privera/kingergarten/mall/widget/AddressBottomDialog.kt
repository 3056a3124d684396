/*
 * Shows the given addresses in a bottom sheet and closes itself after any action on them. Tapping
 * a row passes that AddressBean to onChooseListener, which may be null. A child-view click in a
 * row opens UpdateAddressActivity in edit mode for that address. The add view opens the same
 * screen in create mode. The list, the adapter and both click listeners are wired in
 * onViewCreated, so the dialog works only after its view exists.
 */
package com.privera.kingergarten.mall.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.common.base.ext.setupRecyclerView
import com.privera.kingergarten.common.dialog.BaseBottomSheetDialog
import com.privera.kingergarten.mall.R
import com.privera.kingergarten.mall.adapter.AddressAdapter

import model.AddressBean

class AddressBottomDialog(
    private val addressList: List<AddressBean>,
    private val onChooseListener: ((AddressBean) -> Unit)? = null
) : BaseBottomSheetDialog(),View.OnClickListener {

    /**
     * 获取对话框高度
     */
    override fun getDialogHeight(): Int {
        // The height is in raw pixels, not dp: a 2340 px tall screen gives a 1740 px sheet.
        return resources.displayMetrics.heightPixels - 600
    }

    private val adapterLazy by lazy {
        AddressAdapter()
    }

    private var selectedPosition = -1

    val addressAdapter: AddressAdapter
        get() = adapterLazy

    private lateinit var addressAdd: TextView

    private lateinit var dialogRecyclerView: RecyclerView

    /**
     * Only addressAdd registers this listener, so every click here means "add": is_update is false
     * and no address is sent.
     */
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/mall/UpdateAddressActivity")
            .withBoolean("is_update",false)
            .navigation()
        dismiss()
    }

    /**
     * 加载布局
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.mall_address_bottom_dialog, container)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addressAdd = view.findViewById(R.id.address_add)
        dialogRecyclerView = view.findViewById(R.id.dialog_recyclerView)
        // With an empty list, setList is skipped and the adapter keeps whatever data it was
        // created with.
        if (addressList.isNotEmpty()){
            addressAdapter.setList(addressList)
        }
        addressAdd.setOnClickListener(this)
        dialogRecyclerView.setupRecyclerView(LinearLayoutManager(context),addressAdapter)
        // In the edit route, is_delete is false only when the adapter holds exactly one address
        // (size 1), and true for two or more.
        addressAdapter.setOnItemChildClickListener { adapter, view, position ->
            selectedPosition = position
            val addressBean = adapter.data[position] as AddressBean
            ARouter.getInstance().build("/mall/UpdateAddressActivity")
                .withBoolean("is_update",true)
                .withBoolean("is_delete",adapter.data.size!=1)
                .withSerializable("update_bean",addressBean)
                .navigation()
            dismiss()
        }
        // Tapping the row itself (not a child view) hands back the chosen address, or only
        // dismisses if no listener was given.
        addressAdapter.setOnItemClickListener { adapter, view, position ->
            onChooseListener?.invoke(adapter.data[position] as AddressBean)
            dismiss()
        }

    }
}
