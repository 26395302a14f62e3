/*
 * Adapts a user-account SDK to the plugin's InterfaceUser contract. The constructor stores the
 * host Activity and this instance in static fields and registers a listener that forwards each
 * Activity lifecycle event to the shared SDK API object. Init, login, logout, role reporting and
 * exit are delegated to GPWrapper. Init, login and logout are posted to the main thread through
 * PluginWrapper. Login outcomes decided locally are reported through UserWrapper.onActionResult.
 */
package org.cocos2dx.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.veltevio.sdk.access.GPApiFactory;
import com.veltevio.sdk.access.IGPApi;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserGP implements InterfaceUser {

    private static String TAG = "UserGP";
    private static boolean isInited = false;
    private static boolean isDebug = false;
    private static boolean isLogined = false;
    /**
     * Static, so constructing another UserGP replaces the Activity and adapter seen by every
     * listener, runnable and callback.
     */
    private static Activity mContext = null;
    private static InterfaceUser mAdapter = null;
    private static String session;
    private static String uid;
	
	/**
	 * Obtained once when the class loads and shared by all instances and by the lifecycle
	 * listener.
	 */
	private static IGPApi Api = GPApiFactory.getGPApi();

    protected static void LogE(String msg, Exception e) {
        Log.e(TAG, msg, e);
        e.printStackTrace();
    }

    /**
     * Prints only after setDebugMode(true); LogE logs regardless of the debug flag.
     */
    protected static void LogD(String msg) {
        if(isDebug) {
            Log.d(TAG, msg);
        }
    }

    public UserGP(Context context) {
        // The context must be an Activity, or this cast throws ClassCastException.
        mContext = (Activity)context;
        mAdapter = this;
		
		// Without this listener the SDK would not receive the host Activity's lifecycle and result
		// events.
		PluginWrapper.getActivityEventListener().addListener(new GPListener());
    }
	
	
	/**
	 * Each override runs the base handler first, then passes the stored Activity to the matching
	 * SDK call; onNewIntent forwards only the Activity, not the intent.
	 */
	class GPListener extends ActivityEventListener { 
		public void onNewIntent(Intent intent) {
			super.onNewIntent(intent);
			Api.onNewIntent(mContext);
		}

		public void onActivityStart() {
			super.onActivityStart();
			Api.onStart(mContext);
		}

		public void onActivityRestart() {
			super.onActivityRestart();
			Api.onRestart(mContext);
		}

		public void onActivityResume() {
			super.onActivityResume();
			Api.onResume(mContext);
		}

		public void onActivityPause() {
			super.onActivityPause();

			Api.onPause(mContext);
		}

		public void onActivityStop() {
			super.onActivityStop();
			Api.onStop(mContext);
		}

		public void onActivityDestroy() {
			super.onActivityDestroy();
			Api.onDestroy(mContext);
		}

		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			// Request code, result code and intent data are passed through unchanged so the SDK
			// can match its own requests.
			Api.onActivityResult(mContext, requestCode, resultCode, data);
		}

		public void onActivityCreate(Bundle savedInstanceState) {
			super.onActivityCreate(savedInstanceState);
			Api.onCreate(mContext);
		}
	}

    @Override
    public void configDeveloperInfo(final Hashtable<String, String> curInfo) {
        // Skips initialisation when GPWrapper already reports init, so repeated config calls do
        // not re-run initSDK. Otherwise the developer info table is handed over on the main
        // thread.
        if(this.isInit() == false) {
            PluginWrapper.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    GPWrapper.initSDK(mContext,mAdapter,curInfo);

                }

            });
        }
    }

    @Override
    public String getPluginVersion() {
        return GPWrapper.getPluginVersion();
    }

    @Override
    public String getSDKVersion() {
        return GPWrapper.getSDKVersion();
    }

    @Override
    public String getSessionID() {
        return GPWrapper.getSession();
    }

    @Override
    public String getUId() {

        return GPWrapper.getUID();
    }

    public boolean isInit() {
        return GPWrapper.isInit();
    }

    @Override
    public boolean isLogined() {
        return GPWrapper.isLogin();
    }

    @Override
    public void login() {
       PluginWrapper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Both checks run inside the runnable, so they see the state at the time it
                // executes on the main thread. Code 1 means not initialised and code 0 means
                // already logged in. Only when neither applies is GPWrapper.login started, and its
                // result is not reported here.
                if(false == isInit()) {
                    UserWrapper.onActionResult(mAdapter, 1, "SDK init failed");
                    return;
                }
                if(isLogined()){
                    UserWrapper.onActionResult(mAdapter, 0, "SDK Already Logined");
                    return;
                }
                GPWrapper.login();
            }
        });
    }

    @Override
    public void logout() {
        // Unlike login, this check runs on the calling thread before anything is posted.
        if (!isLogined()) {
            LogD("User not logined!");
            return;
        }

        PluginWrapper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
				GPWrapper.logout();
            }
        });
    }

	 
	public void submitRoleData(JSONObject role_info) {

		try{

			// getString throws JSONException when any of the six keys is missing. The catch below
			// then logs the error, so the upload is reached only when all six keys were read.
			String role_id =  role_info.getString("aoneRoleId");
			String role_name = role_info.getString("aoneRoleName");
			String role_level = role_info.getString("aoneRoleLevel");
			String group_id = role_info.getString("aoneGroupId");
			String group_name = role_info.getString("aoneGroupName");
			String role_vip = role_info.getString("aoneRoleVip");

			JSONObject json = new JSONObject();
            json.put("roleId",role_id);
            json.put("roleName", role_name);
            json.put("roleLevel", role_level);
            json.put("zoneId", group_id);
            json.put("zoneName", group_name);
            json.put("roleVip", role_vip);
			GPWrapper.uploadPlayerInfo(role_info);

		}catch(JSONException e){
			Log.e("UserKY-submitRoleData", "json fromat  error");

		}
	}
	 
	 
	public void createRole(JSONObject  role_info) {

		try{

			// As in submitRoleData, createPlayerInfo is reached only when all six keys are present
			// in role_info.
			String role_id =  role_info.getString("aoneRoleId");
			String role_name = role_info.getString("aoneRoleName");
			String role_level = role_info.getString("aoneRoleLevel");
			String group_id = role_info.getString("aoneGroupId");
			String group_name = role_info.getString("aoneGroupName");
			String role_vip = role_info.getString("aoneRoleVip");

			JSONObject json = new JSONObject();
            json.put("roleId",role_id);
            json.put("roleName", role_name);
            json.put("roleLevel", role_level);
            json.put("zoneId", group_id);
            json.put("zoneName", group_name);
            json.put("roleVip", role_vip);
			GPWrapper.createPlayerInfo(role_info);

		}catch(JSONException e){
			Log.e("UserKY-submitRoleData", "json fromat  error");

		}

	}

    @Override
    public void setDebugMode(boolean debug) {
        // The flag is static, so it changes LogD output for every instance.
        this.isDebug = debug;
    }

    public boolean hasExitUI()
    {
        // Always true, whatever the SDK state.
        return true;
    }
    
    public void exit()
    {
        // Called directly on the caller's thread, with no main-thread posting and no init or login
        // check.
        GPWrapper.exit();
    }

}
