package com.ironsource.sdk.utils.image

import java.io.IOException
import java.io.InputStream
import java.net.URL

internal class UrlStreamOpener : StreamOpener {

    @Throws(IOException::class)
    override fun openStream(url: String): InputStream {
        // Throws MalformedURLException, an IOException, when the string is not a valid URL.
        val imageUrl = URL(url)
        return imageUrl.openStream()
    }

    companion object {
        val instance = UrlStreamOpener()
    }
}
