/*
 * Downloads one image off the main thread with AsyncTask. doInBackground decodes the first URL
 * into a Bitmap and returns null on any error; onPostExecute puts the result in the ImageView.
 */
package com.quameto.autoclosing.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import android.view.View
import android.widget.ImageView

import java.net.URL

class DownloadImageTask(var bmImage: ImageView) : AsyncTask<String, Void, Bitmap>() {

    override fun doInBackground(vararg urls: String): Bitmap? {
        val urlDisplay = urls[0]
        var bitmap: Bitmap? = null
        try {
            URL(urlDisplay).openStream().use { `in` ->
                bitmap = BitmapFactory.decodeStream(`in`)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return bitmap
    }

    override fun onPostExecute(result: Bitmap?) {
        bmImage.setImageBitmap(result)
        // The view is made visible even when result is null, so a failed download shows an empty
        // image.
        bmImage.setVisibility(View.VISIBLE)
    }
}
