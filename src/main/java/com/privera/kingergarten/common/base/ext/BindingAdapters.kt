/*
 * Binding adapters that let layout XML attributes load images and web content, set selection
 * state, style text and attach listeners. Each is a @JvmStatic function on an object so generated
 * binding code can call it without an instance. The image and web adapters other than
 * loadCircleImage return without touching the view on null, and the fit-width and web ones also on
 * an empty string.
 */
package com.privera.kingergarten.common.base.ext

import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView

import androidx.databinding.BindingAdapter

import imageloader.load

import com.privera.kingergarten.common.R
import com.privera.kingergarten.common.web.widget.KingerWebView
import com.privera.kingergarten.framework.logger.Logger

/**
 * DataBinding 绑定适配器
 */
object BindingAdapters {

    /**
     * setOnCheckedChangeListener replaces any listener set earlier, so the bound one is the only
     * one on the group.
     */
    @JvmStatic
    @BindingAdapter("checkChange")
    fun setCheckChangeListener(radioGroup: RadioGroup, listener: RadioGroup.OnCheckedChangeListener) =
        radioGroup.setOnCheckedChangeListener(listener)

    @JvmStatic
    @BindingAdapter("goodUrl")
    fun loadGoodUrl(view: ImageView, url: Any?) {
        // url stays Any? and is handed on as is; only null is skipped, and one default drawable
        // serves as both placeholder and error image.
        if (null != url) {
            load(view, url) {
                val defaultRec = R.drawable.bga_pp_ic_plus
                placeholder(defaultRec)
                error(defaultRec)
                centerCrop(true)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("imageFitWidth")
    fun loadFitWidthImage(view: ImageView, url: String?) {
        if(url.isNullOrEmpty().not())
            // The cast cannot fail, because the check above has already excluded null.
            load(view, url as String){
                fitWidth()
            }
    }

    @JvmStatic
    @BindingAdapter(value = ["image_select"])
    fun setImageSelected(view: View, select: Boolean) {
        // The selected state drives any state_selected entries in the view's drawables.
        view.isSelected = select
    }

    @JvmStatic
    @BindingAdapter("loadCircleImage")
    fun loadCircleImage(view: ImageView, url: Any?) {
        // Unlike loadGoodUrl, there is no null check, so url reaches load even when null.
        load(view, url) {
            circleCrop(true)
            val defaultRes = R.drawable.bga_pp_ic_holder_light
            placeholder(defaultRes)
            error(defaultRes)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["loadDataWithBaseURL"])
    fun loadDataWithBaseUrl(view: KingerWebView, url: String?) {
        if (url?.isNotEmpty() == true) {
            Logger.e("loadWebViewUrl", "url: $url")
            view.loadHtmlData(url)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["loadDataWithFormatUrl"])
    fun loadDataWithFormatUrl(view: KingerWebView, url: String?) {
        if (url?.isNotEmpty() == true) {
            view.loadHtmlBody(url)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["svg_load"])
    fun setSvgImage(view: ImageView, id: Int) {
        view.setImageResource(id)
    }

    @JvmStatic
    @BindingAdapter(value = ["loadWebViewUrl"])
    fun loadWebViewUrl(view: KingerWebView, url: String?) {
        if (url?.isNotEmpty() == true) {
            Logger.e("loadWebViewUrl", "url: $url")
            view.loadUrl(url)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["hintText", "hintSize", "hintStyle"])
    fun setHintStyledText(view: TextView, hint: String, hintSize: Int, hintStyle: Int) {
        val myHint = SpannableString(hint)
        // Both spans cover the whole hint, 0 to its length, and SPAN_EXCLUSIVE_EXCLUSIVE keeps
        // text later inserted at either edge unstyled. The true flag reads hintSize as
        // density-independent pixels, so hint "Name" with hintSize 14 shows at 14dp.
        myHint.setSpan(StyleSpan(hintStyle), 0, hint.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        myHint.setSpan(AbsoluteSizeSpan(hintSize, true), 0, hint.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        view.hint = myHint
    }


    /**
     * With requireAll, the adapter runs only when a layout sets all four attributes.
     */
    @JvmStatic
    @BindingAdapter(value = ["textString", "textSize", "textColor", "textStyle"], requireAll = true)
    fun setStyledText(
        view: TextView,
        text: String,
        textSize: Int,
        color: Int,
        textStyle: Int
    ) {
        val myText = SpannableString(text)
        myText.setSpan(StyleSpan(textStyle), 0, text.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        myText.setSpan(AbsoluteSizeSpan(textSize, true), 0, text.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        // ForegroundColorSpan takes a color value, so color must be a resolved color, not a
        // resource id.
        myText.setSpan(ForegroundColorSpan(color), 0, text.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        view.text = myText
    }

    @JvmStatic
    @BindingAdapter("textWatcher")
    fun addTextWatcher(view: EditText?, watcher: TextWatcher?) {
        if (null != view && null != watcher)
            view.addTextChangedListener(watcher)
    }
}
