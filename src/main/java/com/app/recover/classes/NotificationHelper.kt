/*
 * Puts a service into the foreground. showForegroundNotification registers a low-importance
 * channel, builds a notification on it whose tap opens MainActivity, and passes it to
 * startForeground. The shared ForegroundNotifier instance keeps no state, so repeated calls
 * re-register the same channel and replace the same notification.
 */
package com.app.recover.classes

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import com.app.recover.activities.MainActivity
import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R

object NotificationHelper {

	@JvmField
	val instance = ForegroundNotifier()

	class ForegroundNotifier {

		/**
		 * Moves the service to the foreground with a notification on a low-importance
		 * channel. Tapping the notification opens [MainActivity].
		 *
		 * @param service Context
		 */
		fun showForegroundNotification(service: Service) {
			val intent = Intent(service, MainActivity::class.java)
			// The activity is launched from a service context rather than an activity, which
			// requires this flag.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			val pendingIntent: PendingIntent = PendingIntent.getActivity(
				service, 112, intent,
				PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
			)

			val notificationManager =
				service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
			notificationManager.createNotificationChannel(
				NotificationChannel(
					"10101",
					"background task ",
					NotificationManager.IMPORTANCE_LOW
				)
			)
			val builder: Notification.Builder = Notification.Builder(service)
			builder.setSmallIcon(R.mipmap.ic_launcher)
			// This must match the channel id registered above; on channel-based systems a
			// notification on an unregistered channel is not shown.
			builder.setChannelId("10101")
			builder.setContentTitle("Detecting Media")
			builder.setContentText("We are detecting media to backup!").setAutoCancel(false)
				.setContentIntent(pendingIntent)
			service.startForeground(145, builder.build())

		}
	}
}
