/*
 * Connects Unity scripts to GameCombSDK. Each public SDK call runs on the UI thread of Unity's
 * current activity, records which Unity method should receive its result, and hands one of the
 * Callback fields to the SDK. When the SDK finishes, that callback packs status, message and data
 * into JSON and sends it with UnityPlayer.UnitySendMessage to the registered game object. The
 * lifecycle methods pass the host activity's events on to the SDK, and onCreate also opens the
 * logo splash when the SDK has any logos. Results reach Unity only after registerGameObject has
 * set a non-empty name.
 */
package com.bw.gamecomb;

import android.app.Activity;
import android.content.Intent;

import com.bw.gamecomb.stub.Callback;
import com.bw.gamecomb.stub.GameCombSDK;
import com.bw.gamecomb.stub.LogoBitmap;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GCSDKLiteUnityProxy implements IGCSDKLiteLifecycle {
	public static final String ImagesExtraKey = "images";
	
	/**
	 * Creates the proxy lazily, checking twice under the class lock; this builds a new instance
	 * after dispose has cleared the old one.
	 */
	public static GCSDKLiteUnityProxy getInstance() {
		if (sInstance == null) {
            synchronized (GCSDKLiteUnityProxy.class) {
                if (sInstance == null) {
                	sInstance = new GCSDKLiteUnityProxy();
                }
            }
        }
		return sInstance;
	}
	
	private GCSDKLiteUnityProxy() {}
	
	/**
	 * Created when the class loads, so the null branch in getInstance is taken only after dispose.
	 */
	private static GCSDKLiteUnityProxy sInstance = new GCSDKLiteUnityProxy();
	
	private enum SDKLiteMethod {
		INITIALIZE,
		SHOW_LOGO_IMAGES,
		LOGIN,
		CHANGEUSER,
		LOGOUT,
		PAY,
		GET_CHANNEL_ID,
		EXIT
	}
	
	/**
	 * Holds one Unity method name for each kind of call. A second call of the same kind replaces
	 * the name, so a result goes to whichever name was registered last.
	 */
	private Map<SDKLiteMethod, String> mUnityCallbackMethodsMap = new HashMap<SDKLiteMethod, String>();
	
	/**
	 * Name of the game object created in Unity. For communicating between android and unity. 
	 */
    private String mUnityObjectName;
    
    /**
     * With a null or empty name, SendUnityMessage drops every result.
     */
    public void registerGameObject(String objectName) {
    	mUnityObjectName = objectName;
    }
	
	/**
	 * Caches the last id parsed by getChannelId.
	 */
	private int mChannelId;
	
	/**
	 * The SDK calls this when init completes, and the result goes to the name registered for
	 * INITIALIZE.
	 */
	Callback initializeCallback = new Callback() {
		@Override
		public void onFinished(int status, String message, String data) {		
			System.out.println("ZBDEBUG + unity gc sdk init end");
			SendUnityMessage(SDKLiteMethod.INITIALIZE, status, message, data);
		}
	};
	
	
    /**
     *  Initialize GCSDK
     */
	public void initialize(final String gameId, final int orientation, final String callbackMethodName) {	
		UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
			
        	@Override
        	public void run() {

        		// Stored before init starts, so the name is already in the map when the callback
        		// fires.
        		AddUnityCallbackMethod(SDKLiteMethod.INITIALIZE, callbackMethodName);
        		
        		System.out.println("ZBDEBUG + unity gc sdk init begin");
        		GameCombSDK.getInstance().init(UnityPlayer.currentActivity, 
        				gameId, 
        				orientation,
        				initializeCallback);
        	}
		});
	}
	
	public int getChannelId(){
		// Read on the calling thread, so Unity gets the SDK's id from any thread.
		// parseInt throws if the SDK returns a non-numeric id.
		String channelIdString=GameCombSDK.getInstance().getChannelId();
		mChannelId=Integer.parseInt(channelIdString);
		return mChannelId;
	}
	
	
	/**
	 * Reports the login result under LOGIN.
	 */
	Callback loginCallback = new Callback() {
		@Override
		public void onFinished(int status, String message, String data) {		
			SendUnityMessage(SDKLiteMethod.LOGIN, status, message, data);
		}
	};
    /**
     *   Login GCSDK  
     */	
	public void login(final String callbackMethodName) {			
		UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
        	@Override
        	public void run() {
        		AddUnityCallbackMethod(SDKLiteMethod.LOGIN, callbackMethodName);
        		
        		GameCombSDK.getInstance().startLogin(UnityPlayer.currentActivity, 
        				loginCallback);
        	}
		});
    }
    
	
	/**
	 * Reports under CHANGEUSER because changeUser installs it as the SDK's logout callback.
	 */
	Callback changeUserCallback = new Callback() {
		@Override
		public void onFinished(int status, String message, String data) {		
			System.out.println("ZBDEBUG + status:"+status);
			SendUnityMessage(SDKLiteMethod.CHANGEUSER, status, message, data);
		}
	};
    /**
     *  ChangeUser GCSDK 
     */
	public void changeUser(final String callbackMethodName)
    {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
			
        	@Override
        	public void run() {
        		AddUnityCallbackMethod(SDKLiteMethod.CHANGEUSER, callbackMethodName);

        		// Nothing is started here. Only a later logout raised by the SDK fires this
        		// callback.
        		GameCombSDK.getInstance().setLogoutCallback(changeUserCallback);
        	}
		});	
    }
	
	
	/**
	 * Reports the result of an explicit startLogout under LOGOUT.
	 */
	Callback logoutCallback = new Callback() {
		@Override
		public void onFinished(int status, String message, String data) {		
			SendUnityMessage(SDKLiteMethod.LOGOUT, status, message, data);
		}
	};
    /**
     * Logout GCSDK 
     */
	public void logout(final String callbackMethodName)
    {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
			
        	@Override
        	public void run() {
        		AddUnityCallbackMethod(SDKLiteMethod.LOGOUT, callbackMethodName);
        		
        		// Unlike changeUser, this starts the logout and passes its own callback.
        		GameCombSDK.getInstance().startLogout(UnityPlayer.currentActivity, logoutCallback);
        	}
		});
    }
	
	/**
	 * Logs the full result before it is sent to Unity under PAY.
	 */
	Callback payCallback = new Callback() {
		@Override
		public void onFinished(int status, String message, String data) {		
			System.out.println("ZBDEBUG + unity payCallback onFinished begin" + 
		"status:" + status + "\n" +
		"message:" + message + "\n" +
		"data:" + data);
			SendUnityMessage(SDKLiteMethod.PAY, status, message, data);
		}	
	};
    /**
     *  SDK Payment
	 *  @param paymentAmount payment amount
	 *  @param productName product name
	 *  @param orderId order id
	 *  @param extraData extra data
	 */
	public void pay(final int paymentAmount, final String productName, final String orderId, 
			final String extraData, final int paymentMethod, final String callbackMethodName)
    {
		// Logged on the calling thread before the work moves to the UI thread.
		System.out.println("paymentAmount: " + paymentAmount+
				", productName: " + productName +
				", paymentMethod: " + paymentMethod );
		UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
        	@Override
        	public void run() {
        		AddUnityCallbackMethod(SDKLiteMethod.PAY, callbackMethodName);
        		System.out.println("ZBDEBUG + unity + pay");
        		// All arguments pass through to the SDK unchanged, together with paymentMethod and
        		// payCallback.
        		GameCombSDK.getInstance().startPayment(
        			UnityPlayer.currentActivity, 
        			paymentAmount, productName, orderId, extraData, paymentMethod, payCallback);
        	}
		});
    }
	
	/**
	 * Call this at onCreate of the your first activity before calling initialize
	 */
	@Override
	public void onCreate(Activity context) {
		System.out.println(getClass().getName() + "::onCreate");
		
		UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
        	@Override
        	public void run() {
        		// context is the activity passed in, while the thread comes from Unity's current
        		// activity.
        		GameCombSDK.getInstance().onCreate(context);
        		
        	}
		});		
		
		// Both runnables go to the same UI thread in the order they are posted, so the SDK's
		// onCreate runs before the logos are fetched.
		showLogoImages();
	}
	
	@Override
	public void onStart(Activity context) {
		System.out.println(getClass().getName() + "::onStart");
		// Like every lifecycle hook here, this hands the event to the SDK on the UI thread and
		// returns at once.
		UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
        	@Override
        	public void run() {
        		GameCombSDK.getInstance().onStart(context);
        		
        	}
		});
	}		
	
	@Override
	public void onRestart(Activity context) {
		System.out.println(getClass().getName() + "::onRestart");
		UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
        	@Override
        	public void run() {
        		GameCombSDK.getInstance().onRestart(context);
        		
        	}
		});
	}		
	
	@Override
	public void onResume(Activity context) {
		System.out.println(getClass().getName() + "::onResume");
		UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
        	@Override
        	public void run() {
        		GameCombSDK.getInstance().onResume(context);
        		
        	}
		});
	}		
	
	@Override
	public void onPause(Activity context) {
		System.out.println(getClass().getName() + "::onPause");
		UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
        	@Override
        	public void run() {
        		GameCombSDK.getInstance().onPause(context);
        		
        	}
		});
	}		
	
	@Override
	public void onStop(Activity context) {
		System.out.println(getClass().getName() + "::onStop");
		UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
        	@Override
        	public void run() {
        		GameCombSDK.getInstance().onStop(context);
        		
        	}
		});
	
	}		
	
	@Override
	public void onDestory(Activity context) {
		System.out.println(getClass().getName() + "::onDestory");
		UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
        	@Override
        	public void run() {
        		// The SDK method carries the same spelling as this interface method.
        		GameCombSDK.getInstance().onDestory(context);
        		
        	}
		});
	}
	
	@Override
	public void onNewIntent(Activity context, Intent intent) {
		System.out.println(getClass().getName() + "::onNewIntent");
		UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
        	@Override
        	public void run() {
        		// The intent is captured and passed on unchanged.
        		GameCombSDK.getInstance().onNewIntent(context,intent);
        		
        	}
		});		
	}	
	
	@Override
	public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) {
		System.out.println(getClass().getName() + "::onActivityResult");
		UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
        	@Override
        	public void run() {
        		// The request code, result code and data are forwarded as received.
        		GameCombSDK.getInstance().onActivityResult(context, requestCode, resultCode, data);
        		
        	}
		});		
	}
	
	public void dispose() {
		// Clears only the static reference. The next getInstance builds a proxy with an empty
		// callback map and no game object, so registerGameObject and each callback name must be
		// set again.
		sInstance = null;
	}   	
    
    // remember which unity method receives the result of each SDK call
   private void AddUnityCallbackMethod(SDKLiteMethod method, String callbackMethodName) {
    	
    	// Keeps at most one name per method, and the newest name wins.
    	if(mUnityCallbackMethodsMap.containsKey(method)) {
    		mUnityCallbackMethodsMap.remove(method);
    	}
    	
    	mUnityCallbackMethodsMap.put(method, callbackMethodName); 
    }
    
    // send unity message back
    private void SendUnityMessage(SDKLiteMethod method, int status, String message, String data) {
    	System.out.println("unity ZBDEBUG : SendUnityMessage start");
    	
    	// Results are dropped silently until a game object name is registered.
    	if( mUnityObjectName != null && !mUnityObjectName.isEmpty()){
    		JSONObject jsonObject = new JSONObject();
			// org.json drops a key whose value is null, so a null message or data is left out of
			// the JSON.
			try {
				jsonObject.put("status", status);
				jsonObject.put("message", message);
				jsonObject.put("data",data);
				System.out.println("status: " + status +", message: " + message + ", data: " + data);
			} catch (JSONException e) {
				// If put fails, the object may be only partly filled, and it is still sent below.
				e.printStackTrace();
			} 
			
			System.out.println ("ZBDEBUG method : " + method );
			
			// The name is looked up when the result arrives, not when the call was made, so a
			// newer call of the same kind redirects a pending result.
			String unityCallbackMethodNameString = mUnityCallbackMethodsMap.get(method);
			System.out.println ("ZBDEBUG +2:" + unityCallbackMethodNameString );
			
			// An empty callback name means the caller wants no reply.
			if(!unityCallbackMethodNameString.isEmpty()){
				System.out.println("ZBDEBUG MethodName:" + 
						unityCallbackMethodNameString);
				
				// The payload is one JSON string, for example
				// {"status":0,"message":"ok","data":"x"} when status is 0.
				UnityPlayer.UnitySendMessage(mUnityObjectName, 
						unityCallbackMethodNameString, 
						jsonObject.toString());
			}
    	}
    }
    
    /**
     * Fetches the logos only to check that at least one exists. The splash activity fetches its
     * own fresh iterator in onStart.
     */
    private void showLogoImages(){
    	
    	UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
			
        	@Override
        	public void run() {
        		//start GCSDKLiteSplashActivity
        		Iterator<LogoBitmap> logoImages = GameCombSDK.getInstance()
    					.getLogoBitmap(UnityPlayer.currentActivity);
        		
        		if(null != logoImages && logoImages.hasNext()){
        			
        			// Started from Unity's activity, so the splash opens on top of the game.
        			UnityPlayer.currentActivity.startActivity(
        	         new Intent(UnityPlayer.currentActivity, GCSDKLiteSplashActivity.class));
        		}else{
        			System.out.println("No logo images to show!");
        		}
        	}
		});
    }
    /**
     * Opens the SDK's exit popup, and its result goes back through exitCallback.
     */
    public void exit(final String callbackMethodName){
    	 UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
			
        	@Override
        	public void run() {

				 AddUnityCallbackMethod(SDKLiteMethod.EXIT, callbackMethodName);
				 GameCombSDK.getInstance().openExitPopup(UnityPlayer.currentActivity, exitCallback);
        	}
		});
    }
    
    /**
     * Reports the exit popup's outcome under EXIT.
     */
    Callback exitCallback = new Callback(){
		@Override
		public void onFinished(int status, String message,String data) {
			SendUnityMessage(SDKLiteMethod.EXIT, status, message, data);
		}	
	};
}
