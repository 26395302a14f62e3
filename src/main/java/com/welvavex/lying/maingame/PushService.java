/*
 * Runs a background service that, about once a minute, compares the local clock with fixed times
 * of day and weekdays and posts a system notification for each match. Each notification's title is
 * a key of noticeContents and its text is that key's value. onCreate starts the polling thread,
 * and onDestroy sets the shared volatile flag that ends its loop. NoticeStr builds each
 * notification, and tapping one opens PushShowUqeeActivity.
 */
package com.welvavex.lying.maingame;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.ld.wly.android.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class PushService extends Service {
	
	/**
	 * Written by onDestroy and read by the polling thread, hence volatile; the loop checks it only
	 * after its current sleep, so the thread can run up to a minute after the service is
	 * destroyed.
	 */
	private volatile Boolean isStopThread;
	/**
	 * Id for the next notification, incremented on each post so every notification gets its own id
	 * and none replaces an earlier one.
	 */
	private int noticeIndex = 0;
	/**
	 * Body text for each notification title; NoticeStr looks the title up here.
	 */
	private Map<String, String> noticeContents = new HashMap<String, String>() {{
		put("抗击海盗", "一大波海盗正在靠近，点击前往抵抗！");
		put("擂台赛", "谁是三国无双猛将，今日擂台见真章！点击前往！");
		put("精英刷新", "免费军令准备就绪、副本军团已经刷新，点击即可征战天下！");
		put("国王争夺战", "新一轮王位之争即将拉开序幕，点击前往！");
		put("国战", "东汉末年分三国，烽火连天战不休！点击进入，今晚为荣誉而战！");
		put("测试", "测试一下弹出！嘿嘿嘿！");
	}};
	
	@Override
	public IBinder onBind(Intent intent)
	{
		// Binding is not supported, so the service runs only when started.
		return null;
	}
	
	@Override
	public void onCreate()
	{
		super.onCreate();
		Log.i("push_service", "alex push_service onCreate");
		
		isStopThread = false;
		new Thread(new Runnable(){
			
			@Override
			public void run()
			{
				while (isStopThread != true)
				{
					try
					{
						// The time is read once per pass, so every check in the pass sees the same
						// day, hour and minute.
						Calendar c = Calendar.getInstance();
						
						int day = c.get(Calendar.DAY_OF_WEEK);
						int hour = c.get(Calendar.HOUR_OF_DAY);
						int minute = c.get(Calendar.MINUTE);
						
						// At most one branch of this chain fires per pass: 15:00 picks the second
						// branch and 15:55 the third, while 21:00 reaches only the last branch,
						// which posts two notifications.
						if (hour == 9 && minute == 30
							|| hour == 12 && minute == 30
							|| hour == 19 && minute == 0)
							NoticeStr("精英刷新");
						else
							if (hour == 10 && minute == 0
								|| hour == 15 && minute == 0)
								NoticeStr("擂台赛");
						else
								if (hour == 15 && minute == 55
									|| hour == 21 && minute == 25)
									NoticeStr("抗击海盗");
						else
									if (hour == 21 && minute == 00)
									{
										NoticeStr("精英刷新");
										NoticeStr("擂台赛");
									}
						
						// The weekday checks run independently of the daily chain above, so they
						// can add a notification in the same pass.
						if (day == Calendar.SATURDAY)
						{
							if (hour == 19 && minute == 30)
								NoticeStr("国战");
						}
						else if (day == Calendar.SUNDAY)
						{
							if (hour == 20 && minute == 0)
								NoticeStr("国王争夺战");
						}
						
						// An interrupt during this wait is only printed, and the loop carries on.
						Thread.sleep(60000);
					}
					catch (InterruptedException e)
					{
						e.printStackTrace();
					}
				}
			}
		}).start();
	}
	
	@Override
	public void onStart(Intent intent, int startId)
	{
		super.onStart(intent, startId);
		Log.i("push_service", "push_service start");
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		Log.i("push_service", "push_service destroy");
		
		// This only signals the polling thread, which stops at its next loop check rather than at
		// once.
		isStopThread = true;
	}
	
	private void NoticeStr(String title)
	{
		NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		int icon = R.drawable.icon;
		CharSequence tickerText = getString(R.string.app_name);
		long when = System.currentTimeMillis();
		Notification notification = new Notification(icon, tickerText, when);
		notification.defaults = Notification.DEFAULT_ALL;
		Intent notificationIntent = new Intent(getApplicationContext(), PushShowUqeeActivity.class);
		PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, notificationIntent, 0);
		// A title missing from noticeContents gets a null body text.
		notification.setLatestEventInfo(getApplicationContext(), title, noticeContents.get(title), contentIntent);
		if (notification != null)
			mNotificationManager.notify(noticeIndex++, notification);
	}
	
}
