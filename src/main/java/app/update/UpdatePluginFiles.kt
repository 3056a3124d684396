/*
 * Gives the update framework file locations for an Update: the plugin file and the daemon file
 * both sit in the updatePlugin directory under app storage and are named by versionName.
 */
package app.update

import com.privera.kingergarten.framework.base.BaseApplication
import com.privera.kingergarten.update.base.FileCreator
import com.privera.kingergarten.update.model.Update
import util.FileUtils

import java.io.File

/**
 * 更新的version文件存储
 */
class UpdatePluginFiles : FileCreator() {

    override fun getPluginFile(update: Update): File {
        val pluginFile = File(FileUtils.getDirPath(BaseApplication.getContext(), "updatePlugin"))
        // mkdirs returns false without throwing when the folder already exists, so calling it on
        // each request is harmless.
        pluginFile.mkdirs()
        // For example, versionName 2.1.0 gives UpdatePlugin_2.1.0, and the daemon file is
        // UpdatePlugin_daemon_2.1.0.
        return File(pluginFile, "UpdatePlugin_${update.versionName}")
    }

    override fun getDaemonFile(update: Update): File {
        val pluginFile = File(FileUtils.getDirPath(BaseApplication.getContext(), "updatePlugin"))
        pluginFile.mkdirs()
        return File(pluginFile, "UpdatePlugin_daemon_${update.versionName}")
    }

}
