/*
 * Lets the user create a new shipping address, or edit or delete an existing one, depending on
 * router extras injected into the activity's fields. Form text lives in observable fields of
 * stateViewModel, which the layout binds to along with a ClickHandler. The city picker fills in
 * both the region text and the list of area ids. Saving checks the fields in a fixed order, then
 * calls addAddress or updateAddress on the request view model, and deleting goes through a
 * confirmation dialog. Each request's result is observed in initListener.
 */
package com.privera.kingergarten.mall.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.citychoose.CityChooseListener
import model.AddressBean
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.dialog.BaseDialog
import com.privera.kingergarten.common.dialog.TwoButtonDialog2
import com.privera.kingergarten.common.third.skip.ActivityStack
import com.privera.kingergarten.common.view.citychoose.CityPicker
import com.privera.kingergarten.common.view.citychoose.bean.CityBean
import com.privera.kingergarten.common.view.citychoose.bean.DistrictBean
import com.privera.kingergarten.common.view.citychoose.bean.ProvinceBean
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.privera.kingergarten.mall.R
import com.privera.kingergarten.mall.databinding.ActivityUpdateAddressBinding
import com.privera.kingergarten.mall.viewmodel.request.RequestAddressViewModel
import com.privera.kingergarten.mall.viewmodel.state.AddressViewModel
import org.greenrobot.eventbus.EventBus

@Route(path = "/mall/UpdateAddressActivity")
class UpdateAddressActivity : BaseActivity<AddressViewModel, ActivityUpdateAddressBinding>() {
    /**
     * Sends the add, update and delete requests whose results initListener observes; the form
     * values themselves live in stateViewModel from BaseActivity.
     */
    private val viewModel: RequestAddressViewModel by viewModels()

    /**
     * Switches the screen between edit and create mode: the title text, which request saving
     * sends, what the dialog buttons do and whether back asks to save.
     */
    @Autowired(name = "is_update")
    @JvmField
    var isUpdate: Boolean = false

    /**
     * Supplies the record id for update and delete, and the values that prefill the form in edit
     * mode.
     */
    @Autowired(name = "update_bean")
    @JvmField
    var addressItem: AddressBean? = null

    /**
     * When this equals "order", pressing back also closes OrderBuyActivity.
     */
    @Autowired(name = "from_where")
    @JvmField
    var fromWhere: String? = ""

    /**
     * Together with isUpdate, decides whether defaultFlag is VISIBLE or GONE.
     */
    @Autowired(name = "is_delete")
    @JvmField
    var isDelete: Boolean = true

    /**
     * 定义area id的集合.
     */
    private var areaIdList: MutableList<Int> = ArrayList()
    /**
     * Built lazily by initCityPicker; onCityClick only shows it when it is not null.
     */
    private var cityPicker: CityPicker? = null

    /**
     * 初始化cityPicker.
     */
    private fun initCityPicker() {
        // The picker is built and attached only on the first call, but the listener is set on
        // every call and replaces any earlier one.
        if (cityPicker == null) {
            cityPicker = CityPicker()
            cityPicker!!.attach(this)
        }
        cityPicker!!.setOnCityItemClickListener(object : CityChooseListener {
            override fun onSelected(
                provice: ProvinceBean?,
                city: CityBean?,
                district: DistrictBean?
            ) {
                // Clearing first makes each pick replace the ids rather than add to them. Null
                // levels are skipped, so province "A"/1, city "B"/2 and no district give region
                // "AB" and ids [1, 2].
                areaIdList.clear()
                val name = StringBuilder()
                if (provice != null) {
                    name.append(provice.label)
                    areaIdList.add(provice.value)
                }
                if (city != null) {
                    name.append(city.label)
                    areaIdList.add(city.value)
                }
                if (district != null) {
                    name.append(district.label)
                    areaIdList.add(district.value)
                }
                stateViewModel.region.set(name.toString())
            }

            override fun onCancel() {}
        })
    }

    private fun applyStatusBarPadding() {
        val contentFrame = binding.contentFrame
        // Top padding equal to the status bar height keeps the content out from under the status
        // bar.
        contentFrame.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
    }

    /**
     * 保存地址.
     */
    private fun submitAddress() {
        Logger.logMessage(TAG, "save")
        // The first check that fails shows a toast and returns, so no request is sent until every
        // field has text and detail passes isMobileNumber.
        if (stateViewModel.phone.get().isEmpty()) {
            ToastUtils.showToast("请填写收货人姓名")
            return
        }

        if (stateViewModel.detail.get().isEmpty()) {
            ToastUtils.showToast("请填写手机号码")
            return
        }

        if (!ClickUtils.isMobileNumber(stateViewModel.detail.get())) {
            ToastUtils.showToast("请填写正确的手机号码")
            return
        }

        Logger.logMessage(
            TAG,
            stateViewModel.region.get().isEmpty().toString() + ",, " + areaIdList.isEmpty()
        )
        // Both the text and the ids are required, so a region string with no ids from the picker
        // is rejected.
        if (stateViewModel.region.get().isEmpty() || areaIdList.isEmpty()) {
            ToastUtils.showToast("请选择选择地区")
            return
        }

        if (stateViewModel.zipCode.get().isEmpty()) {
            ToastUtils.showToast("请填写详细地址，如街道、门牌号等")
            return
        }

        // In edit mode the existing record's id goes with the request; if addressItem is null, the
        // ?. call passes a null id.
        if (isUpdate) {
            viewModel.updateAddress(
                addressItem?.id,
                stateViewModel.phone.get(),
                stateViewModel.detail.get(),
                areaIdList,
                stateViewModel.zipCode.get()
            )
        } else {
            viewModel.addAddress(
                stateViewModel.phone.get(),
                stateViewModel.detail.get(),
                areaIdList,
                stateViewModel.zipCode.get()
            )
        }
    }

    /**
     * 删除/退出的弹框.
     */
    private var dialog: TwoButtonDialog2? = null

    private fun showConfirmDialog(label: String, cancel: String, save: String) {
        // A new dialog is built on every call and stored in dialog, replacing the reference to the
        // previous one.
        dialog = TwoButtonDialog2(this, label, cancel, save, true,
            object : BaseDialog.DialogButtonListener {
                override fun onLeftClick() {
                    // In edit mode the left button does nothing here; in create mode it leaves the
                    // screen without saving.
                    if (!isUpdate) {
                        finish()
                    }
                }

                override fun onRightClick() {
                    // In edit mode the right button confirms the delete; in create mode it saves,
                    // which can still stop at a failed check.
                    if (ClickUtils.isFastClick()) return
                    if (isUpdate) {
                        viewModel.deleteAddress(addressItem?.id)
                    } else {
                        submitAddress()
                    }
                }
            })
        dialog?.show()
    }

    override fun onBackPressed() {
        // Back is held only in create mode, and only when any form field has text, so the user can
        // save first; in edit mode back goes straight through.
        if (!isUpdate) {
            if (stateViewModel.phone.get().isNotEmpty() ||
                stateViewModel.detail.get().isNotEmpty() ||
                stateViewModel.region.get().isNotEmpty() ||
                stateViewModel.zipCode.get().isNotEmpty()
            ) {
                showConfirmDialog("是否保存本次修改的信息？", "不保存", "保存")
                return
            }
        }
        // When the screen was opened from the order flow, the order screen is closed as well
        // before this one.
        if (fromWhere != null && fromWhere?.isNotEmpty()!! && fromWhere == "order") {
            ActivityStack.instance?.finishActivityOfClass(OrderBuyActivity::class.java)
        }
        super.onBackPressed()
    }

    inner class ClickHandler {
        /**
         * Does nothing until setStatusBar has run initCityPicker.
         */
        fun onCityClick() {
            if (ClickUtils.isFastClick()) return
            if (cityPicker != null) {
                cityPicker!!.showPicker()
            }
        }

        fun onDeleteClick() {
            showConfirmDialog("是否删除该地址", "取消", "删除地址")
        }

        fun onBackClick() {
            // Unlike the system back button, this finishes at once, with no save prompt and
            // without closing OrderBuyActivity.
            finish()
        }

        /**
         * 保存地址.
         */
        fun onSaveClick() {
            if (ClickUtils.isFastClick()) return
            submitAddress()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_update_address
    }

    override fun initListener() {
        super.initListener()
        // On success, each result toasts its message, passes "add", "del" or "update" to EventBus,
        // and closes the screen. On failure, the screen stays open for another try.
        viewModel.apply {
            //监听添加数据返回的结果
            addResult.observe(this@UpdateAddressActivity) { resultState ->
                parseState(resultState, {
                    ToastUtils.showToast(it)
                    EventBus.getDefault().post("add")
                    finish()
                }, {
                    ToastUtils.showToast(it.errorMsg)
                    Logger.logMessage(TAG, "addAddress failed, errorCode: " + it.errCode + ", errorMsg: " + it.errorMsg);
                })
            }

            //监听删除地址返回的结果
            deleteResult.observe(this@UpdateAddressActivity) { resultState ->
                parseState(resultState, {
                    ToastUtils.showToast(it)
                    EventBus.getDefault().post("del")
                    finish()
                }, {
                    ToastUtils.showToast(it.errorMsg)
                    Logger.logMessage(TAG, "delAddress failed, errorCode: " + it.errCode + ", errorMsg: " + it.errorMsg);
                })
            }


            //监听更新地址返回的结果
            updateResult.observe(this@UpdateAddressActivity) { resultState ->
                parseState(resultState, {
                    ToastUtils.showToast(it)
                    EventBus.getDefault().post("update")
                    finish()
                }, {
                    ToastUtils.showToast(it.errorMsg)
                    Logger.logMessage(TAG, "updateAddress failed, errorCode: " + it.errCode + ", errorMsg: " + it.errorMsg);
                })
            }
        }
    }

    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)
        // Binding the handler and stateViewModel here lets the layout call ClickHandler and show
        // the form fields; initCityPicker must run before onCityClick can show the picker.
        binding.handler = ClickHandler()
        binding.viewModel = stateViewModel
        initCityPicker()
        stateViewModel.name.set(
            if (isUpdate) resources.getString(R.string.mall_update_address_tips) else resources.getString(
                R.string.mall_create_address_tips
            )
        )
        stateViewModel.defaultFlag.set(if (isUpdate && isDelete) View.VISIBLE else View.GONE)

        // The form is prefilled only when in edit mode and a bean was passed; otherwise it starts
        // empty even in edit mode.
        if (isUpdate && addressItem != null) {//表明是编辑状态
            stateViewModel.phone.set(addressItem?.contacts)
            stateViewModel.detail.set(addressItem?.cellphone)
            stateViewModel.region.set(addressItem?.province + "" + addressItem?.city + addressItem?.district)
            // The bean's own list is assigned without a copy, so a later pick in the city picker
            // clears and refills that same list.
            areaIdList = (addressItem?.asyncArea!!)
            stateViewModel.zipCode.set(addressItem?.mapDetail)
        }

        applyStatusBarPadding()
    }

    companion object {
        private const val TAG = "UpdateAddressActivity"
    }
}
