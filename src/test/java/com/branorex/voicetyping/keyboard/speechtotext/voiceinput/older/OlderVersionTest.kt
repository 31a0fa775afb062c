package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.older

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.Constants
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.waitUntil
import com.lantavel.hindikeyboard.FirebaseNotifications.MyFirebaseInstanceIdService
import com.lantavel.hindikeyboard.R
import com.lantavel.hindikeyboard.newActivities.FavouriteActivity
import com.lantavel.hindikeyboard.utils.ExFuns.markAsFavourite
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The older version's push handler and its Room favourites. */
@RunWith(AndroidJUnit4::class)
class OlderVersionTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun pushMessagePostsItsNotification() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        val push = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
            .putExtra("gcm.notification.body", "New themes are here")
        val service = app.packageManager.queryIntentServices(push, 0).single().serviceInfo
        assertEquals(MyFirebaseInstanceIdService::class.java.name, service.name)

        Robolectric.buildService(MyFirebaseInstanceIdService::class.java, push).create().startCommand(0, 1)

        val manager = app.getSystemService(NotificationManager::class.java)
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("New themes are here", posted.extras.getString(Notification.EXTRA_TEXT))
        assertNotNull(manager.getNotificationChannel(posted.channelId))
    }

    @Test
    fun favouriteIsSavedListedAndDeleted() {
        val first = Robolectric.buildActivity(FavouriteActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.bgNoFavs)!!.visibility)
        first.markAsFavourite("hello", "नमस्ते", Constants.flags[1], Constants.flags[0])

        val screen = Robolectric.buildActivity(FavouriteActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.favRecycleView)!!
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("नमस्ते", row.findViewById<android.widget.TextView>(R.id.favOutputText)!!.text.toString())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.bgNoFavs)!!.visibility)

        row.findViewById<View>(R.id.favDelete)!!.performClick()
        assertEquals(0, screen.favouriteRepository.retriveAll().size)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.bgNoFavs)!!.visibility)
    }
}
