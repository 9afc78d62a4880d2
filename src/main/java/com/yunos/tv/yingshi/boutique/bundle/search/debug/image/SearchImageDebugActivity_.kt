/*
 * Provides a debug screen that loads one image at once and a second image after a delay. The first
 * image goes through ImageLoader into image1, and the resulting ticket is kept. A one-slot ticket
 * array is shared with a DelayedImageLoader, posted on the LegoApp handler, and with the click
 * listener of the shutdown view, which also receives the first ticket.
 */
package com.yunos.tv.yingshi.boutique.bundle.search.debug.image

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.calbetra.agileplugin.component.AgilePluginActivity
import com.yunos.lego.LegoApp
import com.yunos.tv.bitmap.ImageLoader
import com.yunos.tv.bitmap.Ticket

class SearchImageDebugActivity_: AgilePluginActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.search_image_debug_activity_)

        val view1: ImageView = findViewById(R.id.image1)
        val view2: ImageView = findViewById(R.id.image2)

        val ticket1 = ImageLoader.create().into(ImageViewTarget(view1))
            .load("https://cdn.example/product/image/2023-10-11/9101d46584b58e88aa696b7c909343cf.jpg").start()

        // The array starts holding null and is passed by reference to both the runnable and the
        // click listener.
        val ticket2s = arrayOfNulls<Ticket>(1)

        val runnable = DelayedImageLoader(ticket2s, view2)
        // The runnable runs 1000 ms after onCreate, on the LegoApp handler.
        LegoApp.handler().postDelayed(runnable, 1000)

        val shutdown = findViewById<TextView>(R.id.shutdown)
        shutdown.setOnClickListener(TicketClickListener(ticket2s, ticket1))
    }
}
