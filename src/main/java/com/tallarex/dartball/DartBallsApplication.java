/*
 * Application subclass that stores itself in a static field in onCreate, configures StatService
 * analytics, and lazily provides one shared main-thread Handler.
 */
package com.tallarex.dartball;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mobstat.SendStrategyEnum;
import com.baidu.mobstat.StatService;

public class DartBallsApplication extends Application {


	private static DartBallsApplication instance = null;
	private Handler handler = null;

	public static DartBallsApplication getInstance()
	{
		if (instance == null)
			instance = new DartBallsApplication();
		return instance;
	}

	@Override
    public void onCreate() {
		super.onCreate();
		instance = this;
		StatService.setAppKey("YOUR_BAIDU_APP_KEY");
		StatService.setOn(this, 1);
		StatService.setSendLogStrategy(this, SendStrategyEnum.APP_START, 1, false);
		StatService.setSessionTimeOut(30);
	}
	
	public Handler getHandler()
	{
		// Created once on first call and bound to the main looper, so tasks posted through it run
		// on the UI thread.
		if (handler == null)
			handler = new Handler(Looper.getMainLooper());
		return handler;
	}
	
}
