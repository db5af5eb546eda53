package com.ironsource.sdk.utils.image

import android.graphics.drawable.Drawable
import android.webkit.URLUtil
import java.io.File

class DrawableLoader(
    private val connectionFactory: StreamOpener = UrlStreamOpener.instance
) : DrawableSource {

    override fun load(url: String): Result<Drawable> {
        // Exceptions from either branch are returned as failures instead of being thrown.
        return try {
            // Only https goes through the stream opener; plain http is treated as a file path.
            if (URLUtil.isHttpsUrl(url)) {
                loadFromStream(url)
            } else {
                val file = File(url)
                if (file.exists()) {
                    val drawable = Drawable.createFromPath(file.path)
                    if (drawable != null) {
                        Result.success(drawable)
                    } else {
                        Result.failure(Exception("failed to create a drawable"))
                    }
                } else {
                    Result.failure(Exception("file does not exists"))
                }
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * No catch here, so exceptions from the opener or from decoding reach the caller.
     */
    fun loadFromStream(url: String): Result<Drawable> {
        val inputStream = connectionFactory.openStream(url)
        // use closes the stream even if decoding throws.
        val drawable = inputStream.use { Drawable.createFromStream(it, File(url).name) }
        return if (drawable != null) {
            Result.success(drawable)
        } else {
            Result.failure(Exception("failed to create a drawable"))
        }
    }
}
