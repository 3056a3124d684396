/*
 * Shows a picture-code prompt. On creation it loads the image at picUrl plus the current uuid.
 * Tapping the image draws a fresh uuid from UuidUtils, reloads the image and clears the input. The
 * confirm button hands the trimmed input and the uuid in use to onConfirmListener.
 */
package app.login.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import app.image.glide.load
import com.privera.kingergarten.common.dialog.BaseDialog
import com.privera.kingergarten.common.network.config.ApiConfig
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.framework.utils.UuidUtils
import com.privera.kingergarten.login.R

class PicCodeDialog(
    context: Context,
    private var uuid : String,
    onConfirmListener: (String, String) -> Unit): BaseDialog(context), View.OnClickListener {

    private lateinit var picIv : ImageView
    private lateinit var picEt : EditText
    private lateinit var confirmBt : Button
    /**
     * Each time an image is loaded, the uuid is appended after the trailing '='.
     */
    private var picUrl = ApiConfig.baseUrl + "public/getPicVerificationCode?uuid="
    private var onConfirmListener: ((String, String) -> Unit)? = onConfirmListener

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.dialog_pic_iv -> {
                if (picUrl.isNotEmpty() && picUrl.isNotBlank()) {
                    uuid = UuidUtils.getUUID().also {
                        Logger.debug("RegisterActivity", "uuid: ${it}")
                    }
                    picIv.load(picUrl + uuid)
                    picEt.setText("")
                }
            }
            R.id.dialog_confrim -> {
                // Input that is empty or only whitespace shows a toast and does not call the
                // listener.
                if (picEt.text.toString().trim().isEmpty()){
                    ToastUtils.show("请输入图形验证码")
                    return
                }
                // Nothing here dismisses the dialog; closing it is left to the listener.
                onConfirmListener?.invoke(picEt.text.toString().trim(), uuid)

            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.login_pic_code_layout)
        picIv = findViewById<ImageView>(R.id.dialog_pic_iv)
        picEt = findViewById<EditText>(R.id.dialog_piv_et)
        confirmBt = findViewById<Button>(R.id.dialog_confrim)

        if (picUrl.isNotEmpty() && picUrl.isNotBlank()) {
            picIv.load(picUrl + uuid)
        }

        picIv.setOnClickListener(this)
        confirmBt.setOnClickListener(this)
    }
}
